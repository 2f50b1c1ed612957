/*
 * Abstract binding for one terms row with an agree button, a subtitle and an arrow; subclasses
 * implement setText, which the agree-terms dialog calls with string resources.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TermsItemBinding extends ViewDataBinding {

    public String mText;

    public final TextView agreeButton;
    public final TextView subtitleView;

    /**
     * arrowView is accepted but not stored; only the agree button and the subtitle are kept.
     */
    public TermsItemBinding(Object component, View root, int fieldCount, TextView agreeButton, ImageView arrowView, TextView subtitleView) {
        super(component, root, fieldCount);
        this.agreeButton = agreeButton;
        this.subtitleView = subtitleView;
    }

    public abstract void setText(String text);

}
