/*
 * Abstract holder for the layout_point_history_item row: date, memo and point TextViews plus a
 * bindable PointHistory. A subclass implements setHistory and fills the three text views from it.
 * inflate builds that subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.point.PointHistory;

public abstract class PointHistoryBinding2 extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView memoText;
    @NonNull
    public final TextView pointText;
    /**
     * The history last given to setHistory. It is null until then, and getHistory returns it
     * directly.
     */
    @Bindable
    public PointHistory mHistory;

    static {
        NONE = 0;
    }

    public PointHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView dateText, TextView memoText, TextView pointText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.memoText = memoText;
        this.pointText = pointText;
    }
    public abstract void setHistory(@Nullable PointHistory History);

    @Nullable
    public PointHistory getHistory() {
        return mHistory;
    }

    /**
     * DataBindingUtil looks up the layout in its registry. root may be null, in which case
     * attachToRoot must be false and the view is left unattached.
     */
    @NonNull
    public static PointHistoryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_point_history_item, root, attachToRoot);
    }
}
