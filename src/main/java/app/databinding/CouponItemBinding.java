/*
 * Abstract binding base for the fragment_goods_purchase layout. It holds references to the coupon
 * and purchase views and two bindable variables, couponItem and pointViewModel, whose setters a
 * subclass must supply. The constructor receives every view in the layout but keeps only some; the
 * dividers, progress bar, containers and several label views are dropped. A second set of field
 * names aliases views already kept, so a write through either name reaches the same TextView.
 * inflate goes through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CouponItemBinding extends ViewDataBinding {
    /**
     * Always 0, because the static block assigns it once.
     */
    public static final int DEFAULT_VALUE;

    public final android.widget.TextView nameView;

    public final android.widget.TextView dateView;

    public final androidx.appcompat.widget.AppCompatCheckBox firstCheckBox;

    public final androidx.appcompat.widget.AppCompatCheckBox secondCheckBox;

    public final android.widget.ImageView iconView;

    public final android.widget.TextView labelView;

    public final android.widget.TextView valueView;

    public final android.widget.TextView priceView;

    public final android.widget.TextView originalPriceView;

    public final android.widget.TextView discountView;

    public final android.widget.TextView statusView;

    /**
     * Binding of the included title header; titleHeader refers to the same object.
     */
    public final TitleHeaderBinding includedView;
    // the names the impl reads for the same views
    public final android.widget.TextView brandNameView, goodsNameView, myPointView, remainPointView, mobileView, purchaseButton;
    public final TitleHeaderBinding titleHeader;

    /**
     * Written by the subclass's setCouponItem; null until that is called.
     */
    public  app.soltania.SoltaNiaViewModel couponItem;

    public  app.member.snslogin.MemberViewModel pointViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order must match the order in which the subclass passes array slots. divider,
     * divider2, progressView, container, valueLabelView, wonView, originalWonView, slashView,
     * statusLabelView, itemTitle, brandName, useText, rightContainer and rightContainer2 are
     * accepted but not stored.
     */
    public CouponItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView nameView,android.widget.TextView dateView,androidx.appcompat.widget.AppCompatCheckBox firstCheckBox,androidx.appcompat.widget.AppCompatCheckBox secondCheckBox,android.view.View divider,android.view.View divider2,android.widget.ImageView iconView,android.widget.TextView labelView,android.widget.ProgressBar progressView,androidx.constraintlayout.widget.ConstraintLayout container,android.widget.TextView valueLabelView,android.widget.TextView valueView,android.widget.TextView wonView,android.widget.TextView priceView,android.widget.TextView originalWonView,android.widget.TextView originalPriceView,android.widget.TextView slashView,android.widget.TextView discountView,android.widget.TextView statusLabelView,android.widget.TextView statusView,android.widget.TextView itemTitle,android.widget.TextView brandName,android.widget.TextView useText,androidx.constraintlayout.widget.ConstraintLayout rightContainer,androidx.constraintlayout.widget.ConstraintLayout rightContainer2,TitleHeaderBinding view
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.dateView = dateView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.discountView = discountView;
        this.statusView = statusView;
        this.includedView = view;
        // The aliases are brandNameView = labelView, goodsNameView = originalPriceView,
        // myPointView = discountView, remainPointView = statusView, mobileView = valueView and
        // purchaseButton = dateView; changing one of the assignments above changes what its alias
        // points to.
        this.brandNameView = labelView;
        this.goodsNameView = originalPriceView;
        this.myPointView = discountView;
        this.remainPointView = statusView;
        this.mobileView = valueView;
        this.purchaseButton = dateView;
        this.titleHeader = view;
    }

    public abstract void setPointViewModel(@androidx.annotation.Nullable app.member.snslogin.MemberViewModel PointViewModel);

    public abstract void setCouponItem(app.soltania.SoltaNiaViewModel item);

    public static CouponItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred as CouponItemBinding, so the cast to this type
        // happens at this call.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_goods_purchase, root, attachToRoot);
    }
}
