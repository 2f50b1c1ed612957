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

    public final ConstraintLayout barLayout;

    public final TextInputEditText searchInput;

    public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout barLayout, ImageView deleteIcon, TextInputEditText searchInput,
                           TextInputLayout inputLayout)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.barLayout    = barLayout;
        this.searchInput  = searchInput;
    }

    public abstract void setSearchModel(RalleLorViewModel searchModel);
}
