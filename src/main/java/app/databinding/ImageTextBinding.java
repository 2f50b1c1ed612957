/*
 * Abstract binding for a row with an icon, a title text and a container, carrying a member view
 * model as its handler. Setting the handler and a quiz state is left to the subclass's abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;
import app.mypage.ListItemViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;

    /**
     * Stays null until assigned, so any reader of it must handle null.
     */
    public MemberViewModel mHandler;
    public final TextView titleText;

    public ImageTextBinding(Object mainBinding, View layoutView, int layoutId, ImageView icon, ConstraintLayout container, TextView titleText, TextView text) {
        super(mainBinding, layoutView, layoutId);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setHandler(MemberViewModel memberViewModel);

    public abstract void setQuizState(ListItemViewModel listItemViewModel);
}
