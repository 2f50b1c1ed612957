/*
 * Abstract binding base for the layout_home_danger_app_list_item row. It keeps the icon and three
 * text views and declares three variables, cardListener, cardData and homeViewModel, whose setters
 * a subclass implements. actionsContainer and description reach the constructor but are not kept
 * here. inflate returns the binding generated for that layout through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class HomeCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final android.widget.ImageView icon;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView priceText;

    public  app.protect.AppProtectViewModel cardListener;

    public  app.protect.FakeAppResultItem cardData;

    public  com.evvatec.android.jarvis.component.home.HomeViewModel homeViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order must match the array slots the subclass passes; actionsContainer and
     * description are discarded.
     */
    public HomeCardBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout actionsContainer, android.widget.ImageView icon
         ,android.widget.TextView titleText,android.widget.TextView subtitleText,android.widget.TextView priceText,android.widget.TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public static HomeCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to HomeCardBinding through the inferred generic return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.layout_home_danger_app_list_item, root, attachToRoot);
    }

    public abstract void setCardListener(@androidx.annotation.Nullable app.protect.AppProtectViewModel CardListener);

    public abstract void setCardData(@androidx.annotation.Nullable app.protect.FakeAppResultItem CardData);

    public abstract void setHomeViewModel(@androidx.annotation.Nullable com.evvatec.android.jarvis.component.home.HomeViewModel HomeViewModel);
}
