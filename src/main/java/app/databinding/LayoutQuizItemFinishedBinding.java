package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.quiz.QuizItem;

import app.quiz.QuizHomeViewModel;

/** Binding of layout_quiz_item_finished: a finished quiz's brand image, title and solvers; a click opens it. */
public class LayoutQuizItemFinishedBinding extends ViewDataBinding implements callback.OnClickListener.Listener {
    public final ImageView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public QuizHomeViewModel mViewModel;
    public QuizItem mQuizItem;
    private final View.OnClickListener rootClickListener;
    private long mDirtyFlags = -1L;

    public LayoutQuizItemFinishedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutQuizItemFinishedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleView = (ImageView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.rootClickListener = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static LayoutQuizItemFinishedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_quiz_item_finished, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setQuizItem(QuizItem quizItem) {
        this.mQuizItem = quizItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public void setViewModel(QuizHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizItem quizItem = this.mQuizItem;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, quizItem != null ? quizItem.getTitle() : null);
            TextViewBindingAdapter.setText(this.detailView, this.detailView.getResources().getString(
                    R.string.quiz_home_join_user, quizItem != null ? quizItem.getNumberFormatJoinUser() : null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(rootClickListener);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        QuizHomeViewModel viewModel = this.mViewModel;
        QuizItem quizItem = this.mQuizItem;
        if (viewModel != null && quizItem != null) {
            viewModel.routingToDetail(quizItem);
        }
    }
}
