package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavigationBinding {

    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout root;

    public MainNavigationBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, FragmentContainerView navFragment) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

}
