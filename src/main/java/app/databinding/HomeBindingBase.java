/*
 * Declares the public surface of the home screen binding: view and included-binding references
 * fixed at construction, and four model fields. HomeBinding supplies every reference from its
 * mapped slot array through the constructor. It implements the model setters by storing the model,
 * setting a dirty bit and requesting a rebind, except setBannerModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.booster.BoosterViewModel2;
import checkin.CareEventViewModel;
import com.evvatec.android.jarvis.component.home.HomeViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import app.member.snslogin.MemberViewModel;
import partners.PartnersBinding;
import app.protect.AppProtectViewModel;

public abstract class HomeBindingBase extends ViewDataBinding
{
    /**
     * HomeBinding.executeBindings copies these into locals at the start of each pass. Assigning
     * them directly skips the dirty bit and rebind request that the setters add.
     */
    public AppProtectViewModel mainModel;
    public CareEventViewModel statusModel;
    public MemberViewModel shortcutModel;
    public HomeViewModel presenter;

    public static final int DEFAULT_FLAG = 0x00000000;

    public final DotsIndicator dotsIndicator;

    public final ViewPager2 viewPager;

    public final TextView titleView;

    /**
     * These are included-layout bindings, and HomeBinding registers each non-null one as contained
     * by the outer binding.
     */
    public final BaseBriteVexBinding headerBinding;
    public final BannerBinding bannerBinding;

    public final ConstraintLayout statsLayout;
    public final RecyclerView recyclerList;
    public final GoodsDetailBaseBinding goodsDetailBinding;
    public final ConstraintLayout bannerLayout;
    public final StatisticsBinding statisticsBinding;
    /**
     * A hand-built view binding that takes no part in dirty tracking or the cascading calls.
     */
    public final PartnersBinding partnersBinding;
    public final ConstraintLayout badgeLayout;
    public final NestedScrollView scrollView;
    public final HomeShortcutBinding integrationBinding;
    public final LayoutHomeStatisticsBinding briteVexBinding;

    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                           DotsIndicator dotsIndicator, ViewPager2 viewPager, TextView titleView,
                           BaseBriteVexBinding headerBinding, BannerBinding bannerBinding,
                           ConstraintLayout statsLayout, RecyclerView recyclerList,
                           GoodsDetailBaseBinding goodsDetailBinding, ConstraintLayout bannerLayout,
                           StatisticsBinding statisticsBinding, PartnersBinding partnersBinding,
                           ConstraintLayout badgeLayout, NestedScrollView scrollView,
                           HomeShortcutBinding integrationBinding, LayoutHomeStatisticsBinding briteVexBinding)
    {
        // _localFieldCount sizes the observable registration table, and HomeBinding passes 11.
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator      = dotsIndicator;
        this.viewPager          = viewPager;
        this.titleView          = titleView;
        this.headerBinding      = headerBinding;
        this.bannerBinding      = bannerBinding;
        this.statsLayout        = statsLayout;
        this.recyclerList       = recyclerList;
        this.goodsDetailBinding = goodsDetailBinding;
        this.bannerLayout       = bannerLayout;
        this.statisticsBinding  = statisticsBinding;
        this.partnersBinding    = partnersBinding;
        this.badgeLayout        = badgeLayout;
        this.scrollView         = scrollView;
        this.integrationBinding = integrationBinding;
        this.briteVexBinding   = briteVexBinding;
    }

    public abstract void setMainModel(AppProtectViewModel mainModel);
    public abstract void setBannerModel(BoosterViewModel2 statusModel);
    public abstract void setStatusModel(CareEventViewModel statusModel);
    public abstract void setShortcutModel(MemberViewModel shortcutModel);
    public abstract void setPresenter(HomeViewModel inputViewModel);
}
