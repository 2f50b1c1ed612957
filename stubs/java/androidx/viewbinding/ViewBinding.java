/* Stand-in for androidx.viewbinding's ViewBinding (the viewbinding runtime is not served): the type that
   Balloon's own layout bindings implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
