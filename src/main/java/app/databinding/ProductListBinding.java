/*
 * Abstract binding for the fragment_quiz_home layout: a RecyclerView and an included
 * TitleTextBinding toolbar, plus a MemberViewModel that a concrete subclass binds through
 * setItemModel. getItemModel returns whatever was last stored there.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.member.snslogin.MemberViewModel;

public abstract class ProductListBinding extends ViewDataBinding {
    protected MemberViewModel itemModel;

    public final RecyclerView recyclerView;
    public final TitleTextBinding toolbar;

    public static final int dirtyFlags = 0;

    public ProductListBinding(Object dataBindingComponent, View root, int i, TitleTextBinding toolbar, RecyclerView recyclerView) {
        super(dataBindingComponent, root, i);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public MemberViewModel getItemModel() {
        return itemModel;
    }

    public abstract void setItemModel(MemberViewModel memberViewModel);

    public static ProductListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding registered for fragment_quiz_home; attachToRoot
        // controls whether the view joins root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_quiz_home, root, attachToRoot);
    }
}
