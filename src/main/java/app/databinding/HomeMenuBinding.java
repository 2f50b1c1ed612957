/*
 * Abstract holder for the fragment_catch_terms layout's five item containers and its included
 * title header, plus a bindable MemberViewModel. A concrete subclass supplies the views and
 * implements setViewModel, and inflate produces that subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;
import com.evvatec.android.jarvis.R;

public abstract class HomeMenuBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final ConstraintLayout item1Layout;
    @NonNull
    public final ConstraintLayout item2Layout;
    @NonNull
    public final ConstraintLayout item3Layout;
    @NonNull
    public final ConstraintLayout item4Layout;
    @NonNull
    public final ConstraintLayout item5Layout;
    @NonNull
    public final TitleHeaderBinding titleHeader;
    /**
     * The model last given to setViewModel. It is null until that call.
     */
    @Bindable
    public MemberViewModel mViewModel;

    static {
        NONE = 0;
    }

    /**
     * The item layouts and header binding are stored exactly as given, so the subclass must pass
     * them in the order of the parameters.
     */
    public HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout item1Layout, ConstraintLayout item2Layout, ConstraintLayout item3Layout, ConstraintLayout item4Layout, ConstraintLayout item5Layout, TitleHeaderBinding titleHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1Layout = item1Layout;
        this.item2Layout = item2Layout;
        this.item3Layout = item3Layout;
        this.item4Layout = item4Layout;
        this.item5Layout = item5Layout;
        this.titleHeader = titleHeader;
    }
    public MemberViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * DataBindingUtil looks up the binding class registered for the layout and returns it typed as
     * HomeMenuBinding.
     */
    public static HomeMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_catch_terms, root, attachToRoot);
    }

    public abstract void setViewModel(@Nullable MemberViewModel ViewModel);
}
