/*
 * Binds a dialog layout that has a background, a content container, a title, a recycler list and a
 * confirm button. It maps those views by resource id into a six-slot array and hands them to
 * ListBindingBase. No variables are bound. The dirty flag is set at construction and cleared by
 * executeBindings without writing any view, so a rebind only turns hasPendingBindings back to
 * false.
 */
package app.databinding;

public class ConfirmDialogBinding extends ListBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the bindings-array slot that the private constructor casts for that id;
        // slot 0 is the root layout, which has no id entry.
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.background, 1);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.content, 2);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.title, 3);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.recycler_view, 4);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.btn_confirm, 5);
    }

    public ConfirmDialogBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Six slots hold the root plus the five id-mapped views; null means the layout has no
        // include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.TextView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
              , (androidx.recyclerview.widget.RecyclerView) bindings[4]
              , (android.widget.TextView) bindings[3]
              );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored as a tag under R.id.dataBinding on the root, which is how it is
        // found again from that view.
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * This only clears the pending bit, because there is no variable whose value could reach a
     * view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
