package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;

/** Binding of layout/layout_home_statistics: the danger-app and checked-app counts of the home's statistics. */
public class LayoutHomeStatisticsBinding extends ViewDataBinding {
    public final ImageView actionButton;
    public final TextView titleText;
    public final TextView descriptionText;
    @Nullable
    public HomeViewModel item;
    private long dirtyFlags = -1L;

    public LayoutHomeStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        actionButton = root.findViewById(R.id.statistics_info_button);
        titleText = root.findViewById(R.id.statistics_danger_count);
        descriptionText = root.findViewById(R.id.statistics_request_count);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setItem(@Nullable HomeViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 18) return false;
        setItem((HomeViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        LiveData<HomeViewModel.Statistics> statistics = item != null ? item.getStatistics() : null;
        updateLiveDataRegistration(0, statistics);
        HomeViewModel.Statistics value = statistics != null ? statistics.getValue() : null;
        titleText.setText(value != null ? value.getDangerAppCount() : "-");
        descriptionText.setText(value != null ? value.getRequestCount() : "-");
    }
}
