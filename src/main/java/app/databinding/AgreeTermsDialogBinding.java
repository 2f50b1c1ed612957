/*
 * Concrete binding for the agree-terms dialog that wires two included terms rows and fills their
 * text from string resources. The constructor maps views by slot index, registers both rows as
 * contained bindings and marks everything dirty. onFieldChange sets one bit per row in dirtyFlags;
 * executeBindings snapshots and clears those bits, sets the texts only on a full invalidation,
 * then flushes both rows. dirtyFlags is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

public class AgreeTermsDialogBinding extends AgreeTermsBaseBinding {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids that have no binding expressions to their slot in the bindings array: title
     * goes to slot 3 and the agree button to slot 4.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Five slots in all: 0 is the root, 1 and 2 are the two included rows, and 3 and 4 are the
        // id-mapped views; the include slots here must match the casts in the private constructor.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"layout_niceinfo_agree_terms_item", "layout_niceinfo_agree_terms_item"}, new int[]{1, 2}, new int[]{R.layout.layout_niceinfo_agree_terms_item, R.layout.layout_niceinfo_agree_terms_item});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.btn_agree, 4);
    }

    /**
     * Bit 1 means the first row changed, bit 2 the second row, and bit 4 a full rebind; it starts
     * at -1, so every bit is set until the constructor's invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1;

    public AgreeTermsDialogBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewIdMap));
    }

    private AgreeTermsDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 (button), slots 1 and 2 (rows) and slot 3 (title) are passed by position; a cast
        // that does not match the layout throws ClassCastException at inflate time.
        super(component, view, 2, (TextView) bindings[4], (TermsItemBinding) bindings[1], (TermsItemBinding) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        ViewDataBinding binding = termsCollect;
        // Registers the row as a contained binding of this dialog binding; the null check skips a
        // row the layout did not produce.
        if (binding != null) setContainedBinding(binding);
        binding = termsThirdParty;
        if (binding != null) setContainedBinding(binding);
        // Tagging the root view lets DataBindingUtil find this binding instance from the view
        // later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in either included row also counts, so the dialog reports settled only when
        // itself and both rows are clean.
        if (termsCollect.hasPendingBindings()) return true;
        if (termsThirdParty.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a full invalidation replaces any partial bits with the
            // single full-rebind bit.
            dirtyFlags = 4;
        }
        ((ViewDataBinding) termsCollect).invalidateAll();
        ((ViewDataBinding) termsThirdParty).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two rows in constructor order; any other id is ignored
        // and reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeTermsCollect((TermsItemBinding) object, fieldId);
            }
            case 1: {
                return onChangeTermsThirdParty((TermsItemBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTermsCollect(TermsItemBinding termsCollect, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; notifications for a single
        // property return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTermsThirdParty(TermsItemBinding termsThirdParty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means changes that arrive during the rest of this
            // method set fresh bits for the next pass and are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Texts are set only when bit 4 is set, so a row change alone skips the resource lookups;
        // with dirtyFlags 2, for example, only the flushes below run.
        if ((dirtyFlags & 0x4L) != 0) {
            this.termsCollect.setText(mRoot.getResources().getString(R.string.niceinfo_agree_terms_dialog_terms_collect));
            this.termsThirdParty.setText(mRoot.getResources().getString(R.string.niceinfo_agree_terms_dialog_terms_third_party));
        }
        // Each row is flushed every pass, so text set just above is applied now and not on the
        // row's own later rebind.
        this.termsCollect.executePendingBindings();
        this.termsThirdParty.executePendingBindings();
    }
}
