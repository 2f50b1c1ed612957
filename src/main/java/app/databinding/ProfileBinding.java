package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

public abstract class ProfileBinding extends ViewDataBinding {
    public final RadioButton darkMode;
    public final RadioButton lightMode;
    public final RadioButton systemMode;
    public final RadioGroup radioGroup;
    public final TitleHeaderBinding header;

    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton darkMode,
                             RadioButton lightMode, RadioButton systemMode, RadioGroup radioGroup, TitleHeaderBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.darkMode = darkMode;
        this.lightMode = lightMode;
        this.systemMode = systemMode;
        this.radioGroup = radioGroup;
        this.header = header;
    }

    public static DisplayModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_display_mode_setting, root, attachToRoot);
    }
}
