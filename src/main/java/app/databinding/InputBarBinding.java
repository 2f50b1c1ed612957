/*
 * Abstract data binding for an input bar that keeps the container and the text field passed to its
 * constructor as final fields. It holds a searchModel and leaves setSearchModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import rallelor.RalleLorViewModel;

public abstract class InputBarBinding extends ViewDataBinding
{
    public RalleLorViewModel searchModel;

    public final ConstraintLayout container;

    public final TextInputEditText vendorSelect;

    public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout container, ImageView deleteIcon, TextInputEditText vendorSelect,
                           TextInputLayout inputLayout)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.container    = container;
        this.vendorSelect  = vendorSelect;
    }

    public abstract void setSearchModel(RalleLorViewModel searchModel);
}
