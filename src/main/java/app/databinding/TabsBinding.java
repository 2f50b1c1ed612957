/*
 * Abstract binding base for a tabbed screen with a title header include, a content include, a
 * TabLayout and a ViewPager2, plus a MemberViewModel that subclasses bind through setViewModel.
 * inflate returns whichever concrete binding DataBindingUtil produces for the layout it names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import content.ContentBinding;
import app.member.snslogin.MemberViewModel;

public abstract class TabsBinding extends ViewDataBinding {

    public final TitleHeaderBinding headerBinding;
    public final ContentBinding contentBinding;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public MemberViewModel viewModel;

    public TabsBinding(Object component, View root, int fieldCount, TabLayout tabLayout, TitleHeaderBinding headerBinding, ContentBinding contentBinding, ViewPager2 viewPager) {
        super(component, root, fieldCount);
        this.tabLayout = tabLayout;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.viewPager = viewPager;

    }

    /**
     * DataBindingUtil's generic result is cast to TabsBinding, so the named layout must produce a
     * TabsBinding subclass, or the call throws ClassCastException.
     */
    public static TabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_fake_app_result, root, attachToRoot);
    }

    public abstract void setViewModel(MemberViewModel viewModel);

}
