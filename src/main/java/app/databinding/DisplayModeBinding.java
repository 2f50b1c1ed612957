/*
 * Binds a display-mode settings screen. Each of three row containers acts as a click target that
 * checks the matching radio button in the radio group. An included title header gets its title
 * from a string resource. Each row listener is an OnClickListener wrapper carrying source id 1, 2
 * or 3, which comes back through _internalCallbackOnClick. The header binding is executed,
 * invalidated and queried together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

import callback.OnClickListener;

public class DisplayModeBinding extends ProfileBinding implements OnClickListener.Listener {

    /**
     * The root (slot 0) includes layout_title_header, whose binding lands at slot 4 of the
     * bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout darkModeContainer;
    public final ConstraintLayout lightModeContainer;
    public final ConstraintLayout systemModeContainer;
    public long mDirtyFlags;
    public final View.OnClickListener darkModeListener;
    public final View.OnClickListener lightModeListener;
    public final View.OnClickListener systemModeListener;

    static {
        // 9 is the length of the bindings array shared with mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "layout_title_header" }, new int[] { 4 }, new int[] { R.layout.layout_title_header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 5);
        sViewsWithIds.put(R.id.btn_light_mode, 6);
        sViewsWithIds.put(R.id.btn_dark_mode, 7);
        sViewsWithIds.put(R.id.btn_system_setting_mode, 8);
    }

    public DisplayModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DisplayModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is watched for the header binding, matching onFieldChange.
        super(bindingComponent, root, 1, (RadioButton) bindings[7],
            (RadioButton) bindings[6],
            (RadioButton) bindings[8],
            (RadioGroup) bindings[5],
            (TitleHeaderBinding) bindings[4]);
        // invalidateAll at the end of the constructor replaces this with 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.lightModeContainer = (ConstraintLayout) bindings[1];
        this.lightModeContainer.setTag(null);
        this.darkModeContainer = (ConstraintLayout) bindings[2];
        this.darkModeContainer.setTag(null);
        this.systemModeContainer = (ConstraintLayout) bindings[3];
        this.systemModeContainer.setTag(null);
        // Registers the header as a child binding of this one.
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        root.setTag(R.id.dataBinding, this);
        // Source ids are 1 for light, 2 for dark and 3 for system; they must match the branches in
        // _internalCallbackOnClick, or a row would check the wrong button.
        this.darkModeListener = new OnClickListener(this, 2);
        this.lightModeListener = new OnClickListener(this, 1);
        this.systemModeListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 checks light, 2 dark and 3 system; any other id, or a null radio group, does
        // nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3 && this.radioGroup != null) {
                    this.radioGroup.check(R.id.btn_system_setting_mode);
                }
            } else if (this.radioGroup != null) {
                this.radioGroup.check(R.id.btn_dark_mode);
            }
        } else if (this.radioGroup != null) {
            this.radioGroup.check(R.id.btn_light_mode);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 4 is set only by invalidateAll, so the listeners and the header title are assigned
        // on the first pass and after each full invalidate; a header change (bit 1) skips this
        // block.
        if ((dirtyFlags & 4) != 0) {
            this.lightModeContainer.setOnClickListener(this.lightModeListener);
            this.darkModeContainer.setOnClickListener(this.darkModeListener);
            this.systemModeContainer.setOnClickListener(this.systemModeListener);
            this.header.setTitle(getRoot().getResources().getString(R.string.display_mode_setting_title));
        }
        // Runs on every pass, so header changes are applied even when none of this binding's own
        // bits were set.
        this.header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the header has some.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 replaces any pending bits; the header is invalidated too so its own views
            // refresh in the same pass.
            this.mDirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((TitleHeaderBinding) object, fieldId);
    }

    private boolean onChangeHeader(TitleHeaderBinding titleHeaderBinding, int fieldId) {
        // Bit 1 is tested by no mask in executeBindings; it only requests a pass, in which
        // header.executePendingBindings runs.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        return true;
    }
}
