package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.model.parcelable.YearMonth;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView textView;
    protected boolean selected;
    protected int count;
    protected YearMonth month;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public boolean getChecked() { return selected; }
    public int getSelectedPosition() { return count; }
    public YearMonth getYearMonth() { return month; }

    public abstract void setChecked(boolean checked);
    public abstract void setSelectedPosition(int selectedPosition);
    public abstract void setYearMonth(YearMonth yearMonth);
}
