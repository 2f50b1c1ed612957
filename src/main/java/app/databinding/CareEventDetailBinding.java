/*
 * Binds the care event detail screen: an included title header, a goods container shown only while
 * the ListModel reports loading, and subtitle and title texts whose visibility flips on a
 * BriteVex-active flag; the title text also carries the ListModel's button text. Setting either
 * model marks a dirty bit and requests a rebind, and observed LiveData and ObservableBoolean
 * values report changes through onFieldChange, which marks their own bits. executeBindings
 * snapshots and clears the bits, recomputes only the values whose masks match, applies them, and
 * then runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.R;

import checkin.CareEventViewModel;
import britevex.viewmodel.ListModel;
import ui.HeaderBinding;

public class CareEventDetailBinding extends ContentBinding {
    /**
     * There are 19 binding slots in total; slot 0, the root, includes layout_title_header into
     * slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * These views are found by id. The remaining slots 0 to 4 come from the layout's binding tags,
     * which the constructor clears afterwards.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits 0 to 3 match observer ids 0 to 3: button text, BriteVex flag, header and loading flag.
     * Bit 4 is the ListModel, bit 5 the settings model and bit 6 a full invalidate; higher bits
     * record the chosen branches.
     */
    public long dirtyFlags;
    public final ConstraintLayout goodsContainer;

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(0,
                new String[]{"layout_title_header"},
                new int[]{6},
                new int[]{R.layout.layout_title_header}
        );

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_share, 5);
        viewsWithIds.put(R.id.nested_scroll_view, 7);
        viewsWithIds.put(R.id.goods_container, 8);
        viewsWithIds.put(R.id.event_img, 9);
        viewsWithIds.put(R.id.target_title, 10);
        viewsWithIds.put(R.id.target, 11);
        viewsWithIds.put(R.id.duration_title, 12);
        viewsWithIds.put(R.id.duration, 13);
        viewsWithIds.put(R.id.detail_title, 14);
        viewsWithIds.put(R.id.detail, 15);
        viewsWithIds.put(R.id.notification, 16);
        viewsWithIds.put(R.id.action_container, 17);
        viewsWithIds.put(R.id.loading_view, 18);
    }

    /**
     * DataBindingUtil creates the binding registered for fragment_event_catch_care. attachToParent
     * decides whether the view is added to parent.
     */
    public static CareEventDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_catch_care, parent, attachToParent);
    }

    public CareEventDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private CareEventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer ids that onFieldChange handles. btn_share is wrapped as
        // a HeaderBinding only when the layout contains it; otherwise null is passed.
        super(bindingComponent, root, 4,
                (ConstraintLayout) bindings[17], // action_container
                (TextView) bindings[3],
                (TextView) bindings[2],
                (HeaderBinding) (bindings[5] != null ? HeaderBinding.bind((View) bindings[5]) : null), // btn_share
                (ConstraintLayout) bindings[1],
                (TextView) bindings[15], // detail
                (TextView) bindings[14], // detail_title
                (TextView) bindings[13], // duration
                (TextView) bindings[12], // duration_title
                (ImageView) bindings[9], // event_img
                (ConstraintLayout) bindings[8], // goods_container
                (ProgressBar) bindings[18], // loading_view
                (NestedScrollView) bindings[7], // nested_scroll_view
                (TextView) bindings[16], // notification
                (TextView) bindings[11], // target
                (TextView) bindings[10], // target_title
                (TitleHeaderBinding) bindings[6] // layout_title_header
        );
        // -1 keeps every bit set until invalidateAll, at the end of the constructor, replaces it
        // with bit 6.
        this.dirtyFlags = -1L;

        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);

        this.goodsContainer = (ConstraintLayout) bindings[4];
        this.goodsContainer.setTag(null);

        // Making this binding the header's container routes the header's rebind requests through
        // this binding.
        setContainedBinding(this.titleHeader);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes LiveData too, so it needs the same owner to receive updates.
        this.titleHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSettingsModel(@Nullable CareEventViewModel viewModel) {
        this.mSettingsModel = viewModel;
        // The flags are also changed from observer callbacks, so every read or write happens under
        // this lock.
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public void setListModel(@Nullable ListModel listModel) {
        this.mListModel = listModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ListModel listModel = this.mListModel;
        CareEventViewModel settingsModel = this.mSettingsModel;
        String data = null;
        boolean isShow = false;
        int visibility = 0;
        int productVisibility = 0;
        int loadingVisibility = 0;

        // Mask 89 is the ListModel, button text, loading flag or a full invalidate. For example,
        // calling setListModel on a settled binding gives flags 16, which re-reads both ListModel
        // values but skips the settings block (16 & 98 == 0).
        if ((dirtyFlags & 89L) != 0L) {
            if ((dirtyFlags & 81L) != 0L) {
                LiveData<String> name = (listModel != null) ? listModel.getButtonText() : null;
                // Moves observer slot 0 to the new LiveData, or drops it when there is none, so
                // later value changes arrive as onFieldChange id 0.
                updateLiveDataRegistration(0, name);
                data = name != null ? name.getValue() : null;
            }

            if ((dirtyFlags & 0x58L) != 0L) {
                ObservableBoolean show = listModel != null ? listModel.get_isLoading() : null;
                updateRegistration(3, show);
                isShow = show != null ? show.get() : false;

                if ((dirtyFlags & 0x58L) != 0L)
                    dirtyFlags |= isShow ? 4096L : 2048L;

                // A missing model or a false flag hides the container; only true leaves visibility
                // at 0, which is VISIBLE.
                if (!isShow)
                    visibility = View.GONE;
            }
        }

        if ((dirtyFlags & 98L) != 0L) {
            LiveData<Boolean> visible = (settingsModel != null) ? settingsModel.getBriteVexActiveLiveData() : null;
            updateLiveDataRegistration(1, visible);
            // A null model, LiveData or value unboxes to false.
            boolean loading = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);

            if ((dirtyFlags & 98L) != 0L)
                dirtyFlags |= loading ? 256L : 128L;

            if ((dirtyFlags & 98L) != 0L)
                dirtyFlags |= loading ? 1024L : 512L;

            // When active, subtitleText is shown and titleText hidden; otherwise the reverse.
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
            productVisibility = loading ? View.GONE : View.VISIBLE;
        }

        if ((98L & dirtyFlags) != 0L) {
            this.subtitleText.setVisibility(loadingVisibility);
            this.titleText.setVisibility(productVisibility);
        }

        if ((dirtyFlags & 81L) != 0L)
            TextViewBindingAdapter.setText(this.titleText, data);

        if ((dirtyFlags & 88L) != 0L)
            this.goodsContainer.setVisibility(visibility);

        // Bit 6 is set only by invalidateAll, so the header title is loaded from resources once
        // per full invalidate rather than on every change.
        if ((dirtyFlags & 0x40L) != 0L) {
            String content = this.getRoot().getResources().getString(R.string.catch_care_event_title);
            
            this.titleHeader.setTitle(content);
        }

        // The header runs after this binding so that anything changed above is bound in the same
        // frame.
        executeBindingsOn(this.titleHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        // A pending header counts as pending here as well, because its pass runs inside
        // executeBindings.
        if (this.titleHeader.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: bit 6 alone is enough, because every mask in
            // executeBindings includes it.
            this.dirtyFlags = 64L;
        }
        this.titleHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object field, int lastKey) {
        boolean isRegistered;

        switch (id) {
            case 0x0: {
                LiveData<String> liveData = (LiveData<String>) field;
                isRegistered = false;

                // Key 0 means the whole observed object changed. Returning true makes the
                // framework schedule a rebind, and any other key is ignored.
                if (lastKey == 0)  {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }

            case 0x1: {
                LiveData<Boolean> liveData2 = (LiveData<Boolean>) field;
                isRegistered = false;

                if (lastKey == 0)  {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }

            case 0x2: {
                TitleHeaderBinding titleHeaderBinding = (TitleHeaderBinding) field;
                isRegistered = false;

                if (lastKey == 0)  {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }

            case 0x3: {
                ObservableBoolean observableBoolean = (ObservableBoolean) field;
                isRegistered = false;

                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }

        }
        // Ids outside 0 to 3 are never registered, so they change nothing.
        return false;
    }
}
