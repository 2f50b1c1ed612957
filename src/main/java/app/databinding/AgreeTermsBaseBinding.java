package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AgreeTermsBaseBinding extends ViewDataBinding {

    public final TextView agreeButton;

    public final TermsItemBinding termsCollect;
    public final TermsItemBinding termsThirdParty;
    public AgreeTermsBaseBinding(Object component, View root, int fieldCount, TextView agreeButton, TermsItemBinding termsCollect, TermsItemBinding termsThirdParty, TextView title) {
        super(component, root, fieldCount);
        this.agreeButton = agreeButton;
        this.termsCollect = termsCollect;
        this.termsThirdParty = termsThirdParty;
    }

}
