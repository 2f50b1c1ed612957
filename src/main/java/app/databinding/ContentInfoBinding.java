/*
 * Abstract binding for an info layout that keeps a title view, the binding of an included header
 * layout, and slots for a text string and a member view model that a concrete subclass fills
 * through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;

public abstract class ContentInfoBinding extends ViewDataBinding {

    public final TextView titleText;
    public String text;
    public MemberViewModel viewModel;
    /**
     * Views of the included header layout are reached through this nested binding, not through
     * fields of this class.
     */
    public final TitleHeaderBinding includedBinding;

    public ContentInfoBinding(Object bindingComponent,  View root, int localFieldCount, 
            TextView titleText, TitleHeaderBinding includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.includedBinding = includedBinding;
    }

    public abstract void setText(String text);
    public abstract void setViewModel(MemberViewModel viewModel);
}
