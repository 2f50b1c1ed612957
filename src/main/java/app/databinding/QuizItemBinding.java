/*
 * Abstract binding base for a quiz list item: it keeps the title, icon, subtitle and detail views
 * passed to its constructor and declares setters for a QuizItem and a QuizHomeViewModel, leaving
 * their bodies to an implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.quiz.QuizHomeViewModel;
import com.evvatec.android.jarvis.model.quiz.QuizItem;

public abstract class QuizItemBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    public QuizHomeViewModel mViewModel;
    public QuizItem mQuizItem;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView detailView;

    public QuizItemBinding(Object component, View view, int version, TextView title,
                              ImageView icon, TextView subtitle, TextView detail) {
        super(component, view, version);
        this.titleView = title;
        this.iconView = icon;
        this.subtitleView = subtitle;
        this.detailView = detail;
    }

    public abstract void setQuizItem(QuizItem Key);


    public abstract void setViewModel(QuizHomeViewModel ViewModel);


}
