/*
 * Abstract binding for the fragment_edit_profile layout. The constructor receives many views from
 * a generated subclass and keeps four text views, two containers and the included title header. A
 * MemberViewModel and a ListViewModel are read through getters, and a subclass implements their
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mypage.ListViewModel;
import app.member.snslogin.MemberViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView summary;
    public final TextView subtitle;
    public final TextView footer;
    public final TextView counter;

    public final ConstraintLayout bottomContainer;
    public final ConstraintLayout topContainer;
    public final TitleHeaderBinding header;

    public MemberViewModel pointViewModel;
    public ListViewModel listViewModel;

    /**
     * Arguments are positional, so a subclass must pass views in exactly this order; the kept
     * fields are picked by position, for example footer comes from textView7.
     */
    public ScreenBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView subtitle, ConstraintLayout topContainer, ConstraintLayout bottomContainer, ProgressBar loadingBar, TextView counter, ConstraintLayout constraintLayout6, TextView textView5, TextView summary, TextView textView7, ConstraintLayout constraintLayout7, TextView textView8, TitleHeaderBinding titleHeaderBinding) {
        super(obj, view, i);
        this.subtitle = subtitle;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.counter = counter;
        this.summary = summary;
        this.footer = textView7;
        this.header = titleHeaderBinding;
    }

    public abstract void setViewModel(MemberViewModel memberViewModel);

    /**
     * Returns pointViewModel, which stays null until something assigns that field.
     */
    public MemberViewModel getViewModel() {
        return pointViewModel;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public abstract void setListViewModel(ListViewModel listViewModel);

    public static ScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns whatever binding class the layout generates; the generic
        // return type is inferred as ScreenBinding, so a different class there would fail with a
        // ClassCastException at runtime.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_edit_profile, root, attachToRoot);
    }
}
