/*
 * Abstract binding base holding two title text views and two variables, a MemberViewModel and a
 * title string, whose setters a subclass implements; TitleTextBindingImpl passes null for both
 * views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;

    public final android.widget.TextView titleView2;

    public  app.member.snslogin.MemberViewModel viewModel;

    /**
     * Written by the subclass's setTitle and read in its executeBindings.
     */
    public  java.lang.String titleValue;

    public TitleTextBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleView,android.widget.TextView titleView2
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.titleView2 = titleView2;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable app.member.snslogin.MemberViewModel ViewModel);

    public abstract void setTitle(@androidx.annotation.Nullable java.lang.String Title);
}
