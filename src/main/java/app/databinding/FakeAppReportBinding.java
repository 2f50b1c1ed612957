package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.protect.AppProtectViewModel;

/** Binding of activity_fake_app_report (FakeAppReportActivity); CloseableListBinding implements it. */
public abstract class FakeAppReportBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final ConstraintLayout actionContainer;
    public final RecyclerView list;
    public final ImageView emptyIcon;
    public final ConstraintLayout header;
    public final TextView title;
    public AppProtectViewModel viewModel;

    protected FakeAppReportBinding(Object bindingComponent, View root, int localFieldCount, TextView actionButton,
            ConstraintLayout actionContainer, RecyclerView list, ImageView emptyIcon, ConstraintLayout header, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.actionContainer = actionContainer;
        this.list = list;
        this.emptyIcon = emptyIcon;
        this.header = header;
        this.title = title;
    }

    public abstract void setViewModel(AppProtectViewModel viewModel);
}
