/*
 * Abstract data-binding base for a screen with two constraint-layout rows, one for open-source
 * licences and one for terms, which a generated subclass fills from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {
    public final ConstraintLayout ossLicensesLayout;
    public final ConstraintLayout termsLayout;

    public AboutBaseBinding(Object _bindingComponent, View root, int localFieldCount, ConstraintLayout ossLicensesLayout, ConstraintLayout termsLayout) {
        super(_bindingComponent, root, localFieldCount);
        this.ossLicensesLayout = ossLicensesLayout;
        this.termsLayout = termsLayout;
    }
}
