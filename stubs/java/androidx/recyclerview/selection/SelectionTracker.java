/*
 * Stand-in for androidx.recyclerview:recyclerview-selection's SelectionTracker (not served). A tap
 * on an item (ItemDetailsLookup finds it and the touch is in its hotspot) selects its key, as the
 * library's single-tap handling does; the predicate decides what may change, and without multiple
 * selection a new key replaces the old one. Observers hear each key's change; the adapter rebinds
 * the changed rows.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>(recyclerView.getAdapter(), keyProvider, predicate);
            GestureDetector taps = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                    if (details == null || details.getSelectionKey() == null || !details.inSelectionHotspot(e)) return false;
                    tracker.select(details.getSelectionKey());
                    return true;
                }
            });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    taps.onTouchEvent(e);
                    return false;
                }
            });
            return tracker;
        }
    }

    private final RecyclerView.Adapter<?> adapter;
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(RecyclerView.Adapter<?> adapter, ItemKeyProvider<K> keyProvider, SelectionPredicate<K> predicate) {
        this.adapter = adapter;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    /** Selects the key; returns false when it was selected already or the predicate refuses. */
    public boolean select(K key) {
        if (selection.contains(key) || !allowed(key, true)) return false;
        if (predicate != null && !predicate.canSelectMultiple()) {
            for (K old : new ArrayList<>(selection.keys)) change(old, false);
        }
        change(key, true);
        notifySelectionChanged();
        return true;
    }

    public boolean deselect(K key) {
        if (!selection.contains(key) || !allowed(key, false)) return false;
        change(key, false);
        notifySelectionChanged();
        return true;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) return false;
        for (K old : new ArrayList<>(selection.keys)) change(old, false);
        notifySelectionChanged();
        return true;
    }

    private boolean allowed(K key, boolean next) {
        if (predicate == null) return true;
        int position = keyProvider.getPosition(key);
        return predicate.canSetStateForKey(key, next) && (position < 0 || predicate.canSetStateAtPosition(position, next));
    }

    private void change(K key, boolean selected) {
        if (selected) selection.keys.add(key); else selection.keys.remove(key);
        int position = keyProvider.getPosition(key);
        if (adapter != null && position >= 0) adapter.notifyItemChanged(position);
        for (SelectionObserver<K> observer : observers) observer.onItemStateChanged(key, selected);
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : observers) observer.onSelectionChanged();
    }
}
