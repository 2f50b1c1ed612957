/*
 * Holds four views of a layout built around a RecyclerView, for an abstract data-binding class. It
 * inflates that layout through DataBindingUtil. The views arrive through the constructor and stay
 * fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;

public abstract class ListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBindingBase(Object bindingComponent, View root, int sourceId, ConstraintLayout contentLayout, TextView emptyText, ConstraintLayout headerLayout, RecyclerView recyclerView, TextView dimView) {
        super(bindingComponent, root, sourceId);
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The binding DataBindingUtil returns is cast to this type. attachToRoot decides whether the
     * new tree is added to root or only takes its layout parameters.
     */
    public static ListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_niceinfo_vendor_select, root, attachToRoot);
    }
}
