/*
 * Abstract binding for a list row holding a container and a label, with setters for a
 * CareEventViewModel item and a ListItemViewModel that a generated subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import checkin.CareEventViewModel;
import app.mypage.ListItemViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView label;
    public CareEventViewModel item;

    /**
     * The obj, view and i arguments go to ViewDataBinding unchanged.
     */
    public ListItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.label = textView;
    }

    public abstract void setItem(CareEventViewModel careEvent);

    public abstract void setListViewModel(ListItemViewModel listViewModel);
}
