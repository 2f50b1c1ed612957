/*
 * Abstract base binding for the shopping home page. It keeps the banner layout, the best goods and
 * category lists, the notification text and the included page header binding, and declares
 * setViewModel for a MemberViewModel. CouponPageBinding supplies the views in the constructor's
 * order and writes viewModel from its setViewModel. inflate builds the page from its layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.member.snslogin.MemberViewModel;

public abstract class PageBinding extends ViewDataBinding {

    @Nullable
    public final TextView notificationText;
    @Nullable
    public final TitleTextBinding pageHeader;
    public static final int NO_FLAGS = 0;
    public MemberViewModel viewModel;
    public final ConstraintLayout bannerLayout;
    public final RecyclerView bestGoodsList;
    public final RecyclerView categoryList;

    /**
     * Views arrive positionally from a subclass's binding array, so any reordering here must be
     * matched in every caller's cast list.
     */
    public PageBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ConstraintLayout bannerLayout
        , ImageView bannerImage
        , RecyclerView bestGoodsList
        , RecyclerView categoryList
        , TextView freePointTitle
        , TextView notificationText
        , TextView point
        , TitleTextBinding pageHeader
        , NestedScrollView scrollView
        , ConstraintLayout sectionBestGoods
        , ConstraintLayout sectionGoodsCategory
        , TextView titleBestGoods
        , TextView titleCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.bestGoodsList = bestGoodsList;
        this.categoryList = categoryList;
        this.notificationText = notificationText;
        this.pageHeader = pageHeader;
    }
    public abstract void setViewModel(@Nullable MemberViewModel ViewModel);

    /**
     * Returns the binding registered for the page layout; root may be null when attachToRoot is
     * false.
     */
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_shopping_home, root, attachToRoot);
    }
}
