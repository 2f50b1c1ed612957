/*
 * Plain view holder for activity_main. inflate builds the layout, looks up the bottom navigation
 * view and the navigation fragment container by id, and returns them wrapped with the root.
 */
package app.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.evvatec.android.jarvis.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavigationBinding {

    public final BottomNavigationView bottomNav;
    public final ConstraintLayout root;

    public MainNavigationBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, FragmentContainerView navFragment) {
        this.root = root;
        this.bottomNav = bottomNavigation;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** activity_main: the bottom tabs and the navigation host */
    public static MainNavigationBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached, and the caller
        // must attach it itself, for example through setContentView(getRoot()).
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
        // The findViewById results are passed as found, so an id absent from the layout leaves the
        // field null.
        return new MainNavigationBinding(root, root.findViewById(R.id.bottomNav), root.findViewById(R.id.root_nav_fragment));
    }

}
