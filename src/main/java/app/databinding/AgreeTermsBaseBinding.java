/*
 * Base holder for the agree-terms dialog layout. It keeps the agree button and two included
 * terms-row bindings as final fields. Its inflate method leaves creation of the concrete subclass
 * to DataBindingUtil for the dialog layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

public abstract class AgreeTermsBaseBinding extends ViewDataBinding {

    public final TextView agreeButton;

    public final TermsItemBinding termsCollect;
    public final TermsItemBinding termsThirdParty;
    /**
     * The title view is accepted so a subclass can pass every mapped view, but only the button and
     * the two rows are stored.
     */
    public AgreeTermsBaseBinding(Object component, View root, int fieldCount, TextView agreeButton, TermsItemBinding termsCollect, TermsItemBinding termsThirdParty, TextView title) {
        super(component, root, fieldCount);
        this.agreeButton = agreeButton;
        this.termsCollect = termsCollect;
        this.termsThirdParty = termsThirdParty;
    }


    /**
     * DataBindingUtil picks the concrete binding class for this layout, and attachToRoot decides
     * whether the inflated view is added to root.
     */
    public static AgreeTermsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_niceinfo_agree_terms, root, attachToRoot);
    }
}
