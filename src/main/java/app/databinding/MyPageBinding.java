/*
 * Binds the my-page screen: a root ConstraintLayout with an included page header, an inner
 * ConstraintLayout with three included sections, and a nested scroll view. Three view models
 * arrive through setters or setVariable, and each one sets its own dirty bit. executeBindings then
 * gives each model to the included bindings that use it and flushes their pending work. The
 * lifecycle owner, invalidation and pending checks are all forwarded to the four included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.member.snslogin.MemberViewModel;
import checkin.CareEventViewModel;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import app.mypage.ListItemViewModel;

public class MyPageBinding extends BaseHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // There are seven slots. Slot 0 (the root) includes layout_page_header at slot 2, and slot
        // 1 includes the status, setting and etc layouts at slots 3, 4 and 5. Slot 6 is the scroll
        // view, found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_page_header"}, new int[]{2}, new int[]{R.layout.layout_page_header});
        includedLayouts.setIncludes(1, new String[]{"layout_my_page_status", "layout_my_page_setting", "layout_my_page_etc"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_my_page_status, R.layout.layout_my_page_setting, R.layout.layout_my_page_etc});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nested_scroll_view, 6);
    }
    public long dirtyFlags = -1L;

    public MyPageBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private MyPageBinding(DataBindingComponent bindingComponent,
                          View root, Object[] bindings) {
        // The slots hold these types: 2 TitleTextBinding, 3 BalanceTickerBinding, 4 ToggleBinding,
        // 5 AboutBaseBinding. The value 4 is the number of observed local fields, matching the
        // four cases in onFieldChange.
        super(bindingComponent, root, 4, ((AboutBaseBinding) bindings[5]), ((ToggleBinding) bindings[4]), ((BalanceTickerBinding) bindings[3]), ((NestedScrollView) bindings[6]), ((TitleTextBinding) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Marking each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.cardBinding);
        setContainedBinding(this.listBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.termsBinding);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.termsBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.listBinding.setLifecycleOwner(lifecycleOwner);
        this.cardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBriteVexViewModel(@Nullable CareEventViewModel BriteVexViewModel) {
        // Bit 0x10 marks the CareEventViewModel as changed. On the next rebind it reaches
        // listBinding.setSettingsModel.
        this.briteVexViewModel = BriteVexViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setNiceinfoViewModel(@Nullable ListItemViewModel NiceinfoViewModel) {
        // Bit 0x20 sends the new model to listBinding.setQuizState on the next rebind.
        this.niceinfoViewModel = NiceinfoViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setInfoViewModel(@Nullable MemberViewModel InfoViewModel) {
        // Bit 0x40 reaches the most children: the next rebind gives this model to listBinding,
        // footerBinding and termsBinding.
        this.infoViewModel = InfoViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter running during this pass then
        // leaves a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        CareEventViewModel BriteVexViewModel = briteVexViewModel;
        ListItemViewModel NiceinfoViewModel = niceinfoViewModel;
        MemberViewModel InfoViewModel = infoViewModel;

        // Each mask pairs one setter bit with 0x80, the bit invalidateAll sets. For example, after
        // only setNiceinfoViewModel the flags are 0x20, which matches 0xa0 but not 0xc0, 0x90 or
        // 0x80, so only setQuizState runs.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.listBinding.setQuizState(NiceinfoViewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.listBinding.setHandler(InfoViewModel);
            this.footerBinding.setItemModel(InfoViewModel);
            this.termsBinding.setViewModel(InfoViewModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.listBinding.setSettingsModel(BriteVexViewModel);
        }
        // No setter changes this resource title, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.termsBinding.setTitle(getRoot().getResources().getString(R.string.nav_my_page_title));
        }

        // These flushes run on every pass, because a child's own bit (0x1 to 0x8) matches none of
        // the masks above.
        termsBinding.executePendingBindings();
        footerBinding.executePendingBindings();
        listBinding.executePendingBindings();
        cardBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending if this binding has any dirty bit or if any of the four included
        // bindings still has work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (termsBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (cardBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment overwrites earlier bits rather than adding to them, and nothing is
            // lost because 0x80 matches every mask in executeBindings.
            dirtyFlags = 0x80L;
        }
        termsBinding.invalidateAll();
        footerBinding.invalidateAll();
        listBinding.invalidateAll();
        cardBinding.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A known id with an object of the wrong
        // type throws a ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setBriteVexViewModel((CareEventViewModel) variable);
        }
        else if (18 == variableId) {
            setNiceinfoViewModel((ListItemViewModel) variable);
        }
        else if (10 == variableId) {
            setInfoViewModel((MemberViewModel) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the terms, footer, list and card bindings, which set bits 0x1,
        // 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeTermsBinding((app.databinding.ToggleBinding) object, fieldId);
            case 1 :
                return onChangeFooterBinding((app.databinding.AboutBaseBinding) object, fieldId);
            case 2 :
                return onChangeListBinding((app.databinding.TitleTextBinding) object, fieldId);
            case 3 :
                return onChangeCardBinding((app.databinding.BalanceTickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermsBinding(app.databinding.ToggleBinding TermsBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty. Any other field id returns
        // false, so nothing is recorded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(app.databinding.AboutBaseBinding FooterBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListBinding(app.databinding.TitleTextBinding ListBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardBinding(app.databinding.BalanceTickerBinding CardBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
