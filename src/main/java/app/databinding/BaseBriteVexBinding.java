/*
 * Abstract data-binding base that keeps the single image view passed to its constructor in a
 * public final field for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBriteVexBinding extends ViewDataBinding {

    public final android.widget.ImageView iconView;

    public BaseBriteVexBinding(Object root, View decorView, int localFieldCount, android.widget.ImageView logoImage) {
        super(root, decorView, localFieldCount);
        this.iconView = logoImage;
    }

}
