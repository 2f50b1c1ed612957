/*
 * Binds the home screen layout by mapping eighteen view slots, six of them included-layout
 * bindings, plus a hand-built partners view binding. The main, status, shortcut and presenter
 * setters, and the change callbacks of registered observables, set bits in a dirty mask and
 * request a rebind. executeBindings snapshots and clears the mask, re-reads only the observables
 * whose bits are set, re-registers them, and then applies paging, visibility and model hand-offs.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all call the six
 * included bindings directly, cascading each step to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.booster.BoosterViewModel2;
import checkin.CareEventViewModel;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import app.member.snslogin.MemberViewModel;
import partners.PartnersBinding;
import app.protect.AppProtectViewModel;
import androidx.viewbinding.ViewBindings;

public class HomeBinding extends HomeBindingBase
{
    public static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;
    public static final SparseIntArray sViewIds;
    static
    {
        // The size of 18 matches the slot count given to mapBindings. Each setIncludes call names
        // the slot of the host view and the slots that receive the included layouts' bindings. For
        // example, the view in slot 1 hosts three includes that land in slots 13, 14 and 15.
        BINDING_INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        BINDING_INCLUDES.setIncludes(0, new String[]{"layout_home_header"},                                   new int[]{10}, new int[]{R.layout.layout_home_header});
        BINDING_INCLUDES.setIncludes(1, new String[]{"layout_catch_care_banner", "layout_home_niceinfo_integration", "layout_home_statistics"}, new int[]{13, 14, 15},
                new int[]{R.layout.layout_catch_care_banner, R.layout.layout_home_niceinfo_integration, R.layout.layout_home_statistics});
        BINDING_INCLUDES.setIncludes(3, new String[]{"layout_home_shortcuts"},                                new int[]{12}, new int[]{R.layout.layout_home_shortcuts});
        BINDING_INCLUDES.setIncludes(4, new String[]{"layout_catch_care_active_badge"},                       new int[]{11}, new int[]{R.layout.layout_catch_care_active_badge});

        // These views are found by id rather than by binding tag: the partners root goes to slot
        // 9, the scroll view to 16 and the button to 17.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.partners,                    9);
        sViewIds.put(R.id.scroll_view,                 16);
        sViewIds.put(R.id.btn_show_fake_app_result,    17);
    }

    public final View shortcutsOverlay;
    public final ConstraintLayout shortcutsContainer;

    public HomeBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings fills an 18-entry array from the inflated tree, and the private constructor
        // casts each slot to the type its field needs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, BINDING_INCLUDES, sViewIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 11 local observable fields match the ids 0 to 10 that onFieldChange dispatches on.
        // Included slots map as follows: slot 10 (layout_home_header) becomes goodsDetailBinding,
        // 11 bannerBinding, 12 integrationBinding, 13 headerBinding, 14 statisticsBinding and 15
        // briteVexBinding.
        super(bindingComponent, root, 11,
                (DotsIndicator)bindings[5],
                (ViewPager2)bindings[2],
                (TextView)bindings[17],
                (BaseBriteVexBinding)bindings[13],
                (BannerBinding)bindings[11],
                (ConstraintLayout)bindings[1],
                (RecyclerView)bindings[6],
                (GoodsDetailBaseBinding)bindings[10],
                (ConstraintLayout)bindings[3],
                (StatisticsBinding)bindings[14],
                bindPartners(bindings),
                (ConstraintLayout)bindings[4],
                (NestedScrollView)bindings[16],
                (HomeShortcutBinding)bindings[12],
                (LayoutHomeStatisticsBinding)bindings[15]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.dotsIndicator.setTag(null);
        this.viewPager.setTag(null);
        // Registers each present included binding as contained by this one, so its rebind requests
        // are routed through this binding.
        if (this.headerBinding != null)
            setContainedBinding(this.headerBinding);
        if (this.bannerBinding != null)
            setContainedBinding(this.bannerBinding);
        this.statsLayout.setTag(null);
        this.recyclerList.setTag(null);
        if (this.goodsDetailBinding != null)
            setContainedBinding(this.goodsDetailBinding);
        this.bannerLayout.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // The two shortcut views are fields of this class rather than of the base, so they are
        // assigned here after super returns.
        this.shortcutsOverlay = (View)bindings[7];
        this.shortcutsOverlay.setTag(null);
        this.shortcutsContainer = (ConstraintLayout)bindings[8];
        this.shortcutsContainer.setTag(null);
        if (this.statisticsBinding != null)
            setContainedBinding(this.statisticsBinding);
        this.badgeLayout.setTag(null);
        if (this.integrationBinding != null)
            setContainedBinding(this.integrationBinding);
        if (this.briteVexBinding != null)
            setContainedBinding(this.briteVexBinding);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it. invalidateAll
        // then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    // Binds the views of the included partners layout, when it is present.
    private static PartnersBinding bindPartners(Object[] bindings)
    {
        PartnersBinding r;
        // Slot 9 comes from sViewIds, so it holds a plain View, not a binding. Its children are
        // looked up by id and wrapped in a PartnersBinding. A missing root yields null, which
        // leaves partnersBinding null.
        if ((bindings[9] != null))
        {
            final View root                 = (View)bindings[9];
            final View blocking_view        = ViewBindings.findChildViewById(root, R.id.blocking_view);
            final RecyclerView partner_list = (RecyclerView)ViewBindings.findChildViewById(root, R.id.partner_list);
            final TextView title            = (TextView)ViewBindings.findChildViewById(root, R.id.title);
            r = new PartnersBinding(root, blocking_view, partner_list, title);
        }
        else
        {
            r = null;
        }
        return r;
    }

    /**
     * Bits 0x1 to 0x400 come from observable callbacks for local ids 0 to 10. Bits 0x800, 0x1000,
     * 0x4000 and 0x8000 come from the shortcut, presenter, status and main setters, and 0x10000
     * comes from invalidateAll. The all-ones start value is replaced when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Own bits are checked first under the lock, then each included binding is asked, so
            // pending work in any of them also counts.
            if (dirtyFlags != 0) { return true; }
        }
        if (goodsDetailBinding.hasPendingBindings())    { return true; }
        if (bannerBinding.hasPendingBindings())         { return true; }
        if (integrationBinding.hasPendingBindings())    { return true; }
        if (headerBinding.hasPendingBindings())         { return true; }
        if (statisticsBinding.hasPendingBindings())     { return true; }
        if (briteVexBinding.hasPendingBindings())      { return true; }

        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // 0x10000 is part of every mask tested in executeBindings, so the next pass re-reads
            // and re-applies everything. The included bindings are invalidated before the single
            // rebind request.
            dirtyFlags = 65536L;
        }
        goodsDetailBinding.invalidateAll();
        bannerBinding.invalidateAll();
        integrationBinding.invalidateAll();
        headerBinding.invalidateAll();
        statisticsBinding.invalidateAll();
        briteVexBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        // Each included binding gets the same owner, which LiveData bound inside them needs in
        // order to be observed.
        super.setLifecycleOwner(lifecycleOwner);
        goodsDetailBinding.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
        integrationBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        statisticsBinding.setLifecycleOwner(lifecycleOwner);
        briteVexBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Dispatches on the id used at registration: executeBindings registers isScanning as 4,
        // the status LiveData as 9, hasScanned as 3 and the no-danger LiveData as 5. A true result
        // tells the framework to rebind.
        switch (localFieldId)
        {
            case 0: return onChangeMostUsedCareEvent((LayoutHomeStatisticsBinding)object, fieldId);
            case 1: return onChangeGoodsDetail((GoodsDetailBaseBinding)object, fieldId);
            case 2: return onChangeHeaderBinding((BaseBriteVexBinding)object, fieldId);
            case 3: return onChangeMainModelHasScanned((ObservableBoolean)object, fieldId);
            case 4: return onChangePresenterIsScanning((ObservableBoolean)object, fieldId);
            case 5: return onChangeMainModelNoDangerApps((LiveData<Boolean>)object, fieldId);
            case 6: return onChangeIntegrationBinding((HomeShortcutBinding)object, fieldId);
            case 7: return onChangeStatisticsBinding((StatisticsBinding)object, fieldId);
            case 8: return onChangeBannerBinding((BannerBinding)object, fieldId);
            case 9: return onChangeStatusModelStatusVisible((LiveData<Boolean>)object, fieldId);
            case 10: return onChangeShortcutModelHasItems((ObservableBoolean)object, fieldId);
        }
        return false;
    }
    private boolean onChangeMostUsedCareEvent(LayoutHomeStatisticsBinding MostUsedCareEvent, int fieldId)
    {
        // Only the BR._all notification marks the binding dirty. Any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsDetail(GoodsDetailBaseBinding GoodsDetail, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(BaseBriteVexBinding HeaderBinding, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which the hasScanned masks in executeBindings test.
     */
    private boolean onChangeMainModelHasScanned(ObservableBoolean MainModelHasScanned, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which is tested together with the presenter bit to recompute whether paging is
     * allowed.
     */
    private boolean onChangePresenterIsScanning(ObservableBoolean PresenterIsScanning, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which makes the next pass recompute the list visibility.
     */
    private boolean onChangeMainModelNoDangerApps(LiveData<Boolean> MainModelNoDangerApps, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntegrationBinding(HomeShortcutBinding IntegrationBinding, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatisticsBinding(StatisticsBinding StatisticsBinding, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerBinding(BannerBinding BannerBinding, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which makes the next pass recompute the header visibility.
     */
    private boolean onChangeStatusModelStatusVisible(LiveData<Boolean> StatusModelStatusVisible, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShortcutModelHasItems(ObservableBoolean ShortcutModelHasItems, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMainModel(AppProtectViewModel MainModel)
    {
        // Sets 0x8000, so the next pass re-reads both hasScanned and the no-danger LiveData from
        // the new model.
        this.mainModel = MainModel;
        synchronized(this)
        {
            dirtyFlags |= 0x8000L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setStatusModel(CareEventViewModel StatusModel)
    {
        // 0x4000 drives both the header visibility re-read and the hand-off of the model to
        // bannerBinding.
        this.statusModel = StatusModel;
        synchronized(this)
        {
            dirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBannerModel(BoosterViewModel2 BannerModel){}

    @Override
    public void setShortcutModel(MemberViewModel shortcutModel)
    {
        // 0x800 is tested only by the mask that passes this model to goodsDetailBinding.
        this.shortcutModel = shortcutModel;
        synchronized(this)
        {
            dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPresenter(HomeViewModel presenter)
    {
        // 0x1000 triggers both the scroll-state re-read and the presenter hand-off. For example,
        // if only this setter ran, the mask 0x1000 passes the tests 0x11010 and 0x11000 and fails
        // all others, so header, list and shortcut visibility are left untouched.
        this.presenter = presenter;
        synchronized(this)
        {
            dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void executeBindings()
    {
        // The mask is copied and cleared under the lock, so changes arriving mid-pass set fresh
        // bits and cause another rebind. The models are read into locals once.
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MemberViewModel       shortcutModel = this.shortcutModel;
        final HomeViewModel         presenter = this.presenter;
        final CareEventViewModel    statusModel = this.statusModel;
        final AppProtectViewModel   mainModel = this.mainModel;

        // Each value is applied only under the same mask that computes it, so these zero defaults
        // (View.VISIBLE is 0) never reach a view unrecomputed.
        int shortcutsVisibility = 0;
        int listVisibility      = 0;
        boolean scrollEnabled   = false;
        int headerVisibility    = 0;

        // Mask 0x11010 covers invalidation, a new presenter or an isScanning change.
        // updateRegistration swaps in the current observable as field 4. A null presenter or
        // observable counts as not scanning, so paging stays enabled.
        if ((dirtyFlags & 0b1_0001_0000_0001_0000)  != 0)
        {
            final ObservableBoolean v = (presenter != null) ? presenter.isScanning() : null;
            updateRegistration(4, v);
            scrollEnabled = !(v != null ? v.get() : false);
        }
        // Mask 0x14200 covers invalidation, a new status model or a field 9 change. A null model,
        // LiveData or value unboxes to false, which hides the header root with GONE.
        if ((dirtyFlags & 0b1_0100_0010_0000_0000) != 0)
        {
            final LiveData<Boolean> v = (statusModel != null) ? statusModel.getBriteVexEventLiveData() : null;
            updateLiveDataRegistration(9, v);

            final boolean visible = ViewDataBinding.safeUnbox(v != null ? v.getValue() : null);
            if ((dirtyFlags & 0b1_0100_0010_0000_0000) != 0)
                dirtyFlags |= (visible) ? 0b100_0000_0000_0000_0000 : 0b10_0000_0000_0000_0000;
            headerVisibility = visible ? View.VISIBLE : View.GONE;
        }
        // Mask 0x18028 gathers the main-model inputs, and the inner tests split them. A hasScanned
        // change (0x8) skips the LiveData re-read and vice versa, while a new main model (0x8000)
        // re-reads both.
        if ((dirtyFlags & 0b1_1000_0000_0010_1000)  != 0)
        {
            if ((dirtyFlags & 0b1_1000_0000_0000_1000)  != 0)
            {
                final ObservableBoolean v = (mainModel != null) ? mainModel.getHasScanned() : null;
                updateRegistration(3, v);
                final boolean hasScanned = v != null ? v.get() : false;
                if ((dirtyFlags & 0b1_1000_0000_0000_1000)  != 0)
                    dirtyFlags |= (hasScanned) ? 0b100_0000_0000_0000_0000_0000 : 0b10_0000_0000_0000_0000_0000;
                // If hasScanned is true, both shortcut views are shown; if it is false or there is
                // no model, both get GONE.
                shortcutsVisibility = hasScanned ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0b1_1000_0000_0010_0000) != 0)
            {
                final LiveData<Boolean> v = (mainModel != null) ? mainModel.getNoDangerAppsLiveData() : null;
                updateLiveDataRegistration(5, v);
                final boolean noDangerApps = ViewDataBinding.safeUnbox(v != null ? v.getValue() : null);
                if ((dirtyFlags & 0b1_1000_0000_0010_0000) != 0)
                    dirtyFlags |= (noDangerApps) ? 0b1_0000_0000_0000_0000_0000 : 0b1000_0000_0000_0000_0000;
                // A value of true gives GONE, while false, null or no model gives VISIBLE.
                listVisibility = noDangerApps ? View.GONE : View.VISIBLE;
            }
        }

        // The dots and pager swiping are switched together from the same flag.
        if ((dirtyFlags & 0b1_0001_0000_0001_0000)  != 0)
        {
            this.dotsIndicator.setDotsClickable(scrollEnabled);
            this.viewPager.setUserInputEnabled(scrollEnabled);
        }
        if ((dirtyFlags & 0b1_0100_0010_0000_0000) != 0)
        {
            this.headerBinding.getRoot().setVisibility(headerVisibility);
        }
        // 0x14000 leaves out the LiveData bit, so a header visibility change alone does not
        // re-pass the model to bannerBinding.
        if ((dirtyFlags & 0b1_0100_0000_0000_0000) != 0)
        {
            this.bannerBinding.setViewModel(statusModel);
        }
        if ((dirtyFlags & 0b1_1000_0000_0010_0000) != 0)
        {
            this.recyclerList.setVisibility(listVisibility);
        }
        // 0x10800 is set by invalidation or setShortcutModel.
        if ((dirtyFlags & 0b1_0000_1000_0000_0000) != 0)
        {
            this.goodsDetailBinding.setDetailModel(shortcutModel);
        }
        if ((dirtyFlags & 0b1_1000_0000_0000_1000) != 0)
        {
            this.shortcutsOverlay.setVisibility(shortcutsVisibility);
            this.shortcutsContainer.setVisibility(shortcutsVisibility);
        }
        // 0x11000 hands the presenter to three included bindings, each of which then has pending
        // work of its own.
        if ((dirtyFlags & 0b1_0001_0000_0000_0000) != 0)
        {
            this.statisticsBinding.setViewModel(presenter);
            this.integrationBinding.setViewModel(presenter);
            this.briteVexBinding.setItem(presenter);
        }
        // Runs each included binding's pending work synchronously, after the hand-offs above, so
        // they render the models just given.
        this.goodsDetailBinding.executePendingBindings();
        this.bannerBinding.executePendingBindings();
        this.integrationBinding.executePendingBindings();
        this.headerBinding.executePendingBindings();
        this.statisticsBinding.executePendingBindings();
        this.briteVexBinding.executePendingBindings();
    }
}
