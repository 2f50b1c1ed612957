/*
 * Abstract binding for the fragment_point_up layout. It holds two containers, a title text view
 * and an included TitleTextBinding header, and takes a MemberViewModel through a setViewModel that
 * a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;

public abstract class SectionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final ConstraintLayout container;
    public final TitleTextBinding header;
    public final TextView title;
    public final ConstraintLayout wrapper;
    public MemberViewModel viewModel;

    /**
     * The arguments are positional: the first layout is stored as container and the second as
     * wrapper, and a subclass must keep that order.
     */
    public SectionBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout3, TitleTextBinding titleTextBinding) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.title = textView;
        this.wrapper = constraintLayout3;
        this.header = titleTextBinding;
    }

    public abstract void setViewModel(MemberViewModel memberViewModel);

    public static SectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to SectionBinding by generic inference, so the layout must generate a
        // SectionBinding subclass.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_point_up, root, attachToRoot);
    }
}
