/*
 * Abstract data binding for a balance view: it holds the action, balance and content layouts, an
 * animated TickerView showing the balance, and title and unit labels. It also holds the
 * MemberViewModel that a concrete subclass binds into these views through setItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

import app.member.snslogin.MemberViewModel;

public abstract class BalanceTickerBinding extends ViewDataBinding {
    public MemberViewModel itemModel;

    public final ConstraintLayout actionLayout;
    public final TickerView balanceTicker;
    public final ConstraintLayout balanceLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView unitText;

    /**
     * Views are passed in the order the layout mapping produces them. Each kept view is stored
     * once here and never reassigned.
     */
    public BalanceTickerBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, TickerView tickerView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2, TextView textView4, ConstraintLayout constraintLayout3) {
        super(obj, view, i);
        this.balanceLayout = constraintLayout;
        this.titleText = textView;
        this.balanceTicker = tickerView;
        this.unitText = textView2;
        this.actionLayout = constraintLayout2;
        this.contentLayout = constraintLayout3;
    }

    public abstract void setItemModel(MemberViewModel memberViewModel);
}
