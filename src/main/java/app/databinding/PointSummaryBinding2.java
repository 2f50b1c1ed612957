/*
 * Shows the user's point total as HTML-formatted title text, hides that text unless the SNS login
 * LiveData is true, and passes a plain title string to an included header. It observes two
 * LiveData values of the MemberViewModel, so a change to either comes back through onFieldChange
 * as a dirty bit and a rebind. The bits are: 0x1 point text changed, 0x2 header binding changed,
 * 0x4 login state changed, 0x8 view model set, 0x10 title text set, 0x20 full invalidation.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.member.snslogin.MemberViewModel;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

public class PointSummaryBinding2 extends ContentInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // There are three slots: the root at 0, the title TextView at 1 and the included
        // layout_title_header binding at 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"layout_title_header"}, new int[]{2}, new int[]{R.layout.layout_title_header});
    }
    public long dirtyFlags = -1L;

    public PointSummaryBinding2(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private PointSummaryBinding2(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // 3 is the number of observed local fields: the point LiveData, the header binding and the
        // login LiveData, which match cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3, ((TextView) bindings[1]), ((TitleHeaderBinding) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.includedBinding);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows this lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable MemberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x8, which matches both the point-text and login branches, so both
            // values are read again from the new model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x10 matches only the 0x30 mask, so a new title reaches the header without
            // reading the view model again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A bit set by a LiveData callback
            // during this pass stays for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        MemberViewModel ViewModel = viewModel;
        String Text = text;
        // 0 is View.VISIBLE, which is kept when logged in.
        int titleTextVisibility = 0;
        Spanned titleTextSpanned = null;

        // 0x2d is the union of the two inner masks, so neither LiveData is touched when only the
        // title text or the header changed.
        if ((dirtyFlags & 0x2dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<String> ViewModelPointText = null;
                if (ViewModel != null) {
                    // read ViewModel.pointText
                    ViewModelPointText = ViewModel.getPointText();
                }
                // Registers this LiveData in slot 0 in place of any earlier one, so its later
                // changes set bit 0x1. With no model, null is registered and nothing is observed.
                updateLiveDataRegistration(0, ViewModelPointText);

                // read ViewModel.pointText.getValue()
                String pointTextValue = ViewModelPointText != null ? ViewModelPointText.getValue() : null;
                // The point value is inserted into the my_point_with_accent string and the result
                // is parsed as HTML. For example, a point LiveData change alone sets 0x1, which
                // enters this branch but not the 0x2c one, so visibility is left as it was.
                titleTextSpanned = androidx.core.text.HtmlCompat.fromHtml(String.format(this.titleText.getResources().getString(R.string.my_point_with_accent), pointTextValue), 0);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Boolean> ViewModelSnsLoggedIn = null;
                if (ViewModel != null) {
                    // read ViewModel.snsLoggedIn
                    ViewModelSnsLoggedIn = ViewModel.getSnsLoggedIn();
                }
                updateLiveDataRegistration(2, ViewModelSnsLoggedIn);

                // read ViewModel.snsLoggedIn.getValue()
                boolean snsLoggedIn = ViewDataBinding.safeUnbox(ViewModelSnsLoggedIn != null ? ViewModelSnsLoggedIn.getValue() : null);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(snsLoggedIn) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the title is only shown while logged in
                if (!snsLoggedIn) {
                    titleTextVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextSpanned);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Text is null until setText is called, and a full invalidation forwards it even then.
            this.includedBinding.setTitle(Text);
        }

        // This flush runs on every pass, because a header-level change (bit 0x2) matches none of
        // the masks above.
        includedBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        includedBinding.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((MemberViewModel) variable);
        }
        else if (16 == variableId) {
            setText((String) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeIncludedBinding((app.databinding.TitleHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSnsLoggedIn((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPointText(LiveData<String> ViewModelPointText, int fieldId) {
        // Only BR._all marks the bit. Other field ids return false, so this call records nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(app.databinding.TitleHeaderBinding IncludedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnsLoggedIn(LiveData<Boolean> ViewModelSnsLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
