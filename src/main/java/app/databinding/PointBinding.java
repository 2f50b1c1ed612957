package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;
import app.pointhistory.ui.PointHistoryViewModel;

public abstract class PointBinding extends ViewDataBinding {
    public final TextView pointLabel;
    public final ImageView moreIcon;
    public final TextView monthText;
    public final TextView myPointText;
    public final ConstraintLayout myPointWrapper;
    public final TextView notificationText;
    public final RecyclerView expirePointRecyclerView;
    public final ConstraintLayout expirePointLayout;
    public final TextView expirePointTitle;
    public final RecyclerView historyRecyclerView;
    public final ConstraintLayout historyLayout;
    public final ConstraintLayout historyContent;
    public final TextView filterButton;
    public final TitleHeaderBinding header;
    protected MemberViewModel historyViewModel;
    protected PointHistoryViewModel expiresViewModel;

    protected PointBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView pointLabel,
                           ImageView moreIcon, TextView monthText, TextView myPointText, ConstraintLayout myPointWrapper,
                           TextView notificationText, RecyclerView expirePointRecyclerView, ConstraintLayout expirePointLayout,
                           TextView expirePointTitle, RecyclerView historyRecyclerView, ConstraintLayout historyLayout,
                           ConstraintLayout historyContent, TextView filterButton, TitleHeaderBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointLabel = pointLabel;
        this.moreIcon = moreIcon;
        this.monthText = monthText;
        this.myPointText = myPointText;
        this.myPointWrapper = myPointWrapper;
        this.notificationText = notificationText;
        this.expirePointRecyclerView = expirePointRecyclerView;
        this.expirePointLayout = expirePointLayout;
        this.expirePointTitle = expirePointTitle;
        this.historyRecyclerView = historyRecyclerView;
        this.historyLayout = historyLayout;
        this.historyContent = historyContent;
        this.filterButton = filterButton;
        this.header = header;
    }

    public MemberViewModel getHistoryViewModel() { return historyViewModel; }
    public PointHistoryViewModel getExpiresViewModel() { return expiresViewModel; }

    public abstract void setHistoryViewModel(MemberViewModel historyViewModel);
    public abstract void setExpiresViewModel(PointHistoryViewModel expiresViewModel);

    public static PointHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_point_history, root, attachToRoot);
    }
}
