/*
 * Holds the views and the two model variables of a data-binding class for the
 * fragment_goods_detail layout. The constructor keeps eight of the views it is handed as public
 * final fields. The two model fields are left for the abstract setters to fill. inflate builds an
 * instance by handing the layout to DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;
import shopping.goods_detail.GoodsDetailViewModel;

public abstract class InfoPanelBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ContentInfoBinding contentBinding;
    public final TextView actionText;
    public final ImageView iconView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView detailText;
    public MemberViewModel mFooterModel;
    public GoodsDetailViewModel mStatusModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first three arguments go to ViewDataBinding unchanged. Each view that is kept is stored
     * once and stays fixed for the life of the binding.
     */
    public InfoPanelBinding2(Object bindingComponent, View root, int sourceId, ConstraintLayout rootLayout, TextView statusText, TextView titleText, TextView subtitleText, View separatorView, ImageView iconView, ConstraintLayout contentLayout, TextView actionText, ContentInfoBinding contentBinding, TextView detailText, TextView secondaryText, TextView tertiaryText, TextView descriptionText) {
        super(bindingComponent, root, sourceId);
        this.actionText = actionText;
        this.iconView = iconView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
    }

    public abstract void setBannerInfo(MemberViewModel banner);
    public abstract void setInfoModel(GoodsDetailViewModel infoModel);

    /**
     * DataBindingUtil creates the binding for the layout, and the generic result is cast to this
     * type. attachToRoot decides whether the inflated tree is added to root.
     */
    public static InfoPanelBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_goods_detail, root, attachToRoot);
    }
}
