package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CouponItemBinding extends ViewDataBinding {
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

    public final TitleHeaderBinding includedView;

    public  app.soltania.SoltaNiaViewModel couponItem;

    public  app.member.snslogin.MemberViewModel pointViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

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
    }

    public abstract void setPointViewModel(@androidx.annotation.Nullable app.member.snslogin.MemberViewModel PointViewModel);

    public abstract void setCouponItem(app.soltania.SoltaNiaViewModel item);
}
