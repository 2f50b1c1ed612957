/*
 * Binds a dialog layout's title, recycler view and confirm button to the TitleRecyclerBinding
 * fields. There are no variables, so rebinding only clears the pending flag. The constructor finds
 * the views by id, passes them to the base class and tags the root with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;

public class RecyclerConfirmBinding extends TitleRecyclerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The ids map to slot 1 for the title, 2 for the recycler view and 3 for the confirm
        // button; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.evvatec.android.jarvis.R.id.recycler_view, 2);
        viewIdMap.put(com.evvatec.android.jarvis.R.id.btn_confirm, 3);
    }
    public long dirtyFlags = -1L;

    public RecyclerConfirmBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private RecyclerConfirmBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // The base constructor takes the button, recycler view and title in that order, so the
        // slots are passed as 3, 2, 1.
        super(bindingComponent, root, 0, ((TextView) bindings[3]), ((RecyclerView) bindings[2]), ((TextView) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);

        // The root tag lets the binding be recovered from the view.
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit, and executeBindings clears it without touching the views.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
