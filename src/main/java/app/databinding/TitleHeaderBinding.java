/*
 * Base for an included title header. The constructor keeps the navBack ImageView as iconView, and
 * subclasses implement setTitle, which the history binding calls with a string resource on a full
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleHeaderBinding extends ViewDataBinding {
    
    public final ImageView iconView;
    
    public String title;
    
    public TitleHeaderBinding(Object component, View rootView, int someData,
            ImageView navBack) {
        super(component, rootView, someData);
        this.iconView = navBack;
    }

    public abstract void setTitle(String title);
}
