/*
 * Abstract binding for the quiz detail layout. It holds the views a generated subclass passes in,
 * including two nested header bindings, and the two view models that the subclass stores through
 * its setters. inflate builds the concrete binding from the fragment_quiz_detail layout through
 * DataBindingUtil, which picks the class registered for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;
import app.quiz.ui.QuizDetailViewModel;
import ui.HeaderBinding;

public abstract class BrandDetailBinding extends ViewDataBinding {
    public static final int INCLUDES;

    /**
     * Set by the subclass setter and read back through getViewModel.
     */
    protected QuizDetailViewModel viewModel;
    protected MemberViewModel memberViewModel;
    public final ImageView brandImg;
    public final TextView brandName;
    public final TextView btnAnswer;
    public final TextView btnHint;
    public final HeaderBinding btnShare;
    public final TextView content;
    public final ConstraintLayout listLayout;
    public final TextView quizContent;
    public final ImageView quizImg;
    public final TextView quizType;
    public final TextView remainPoint;
    public final TextView joinUser;
    public final TitleHeaderBinding titleHeader;

    static {
        INCLUDES = 0;
    }

    public BrandDetailBinding(Object _bindingComponent, View root, int localFieldCount, ConstraintLayout actionContainer,
                              ImageView brandImg, TextView brandName, TextView btnAnswer, TextView btnHint,
                              HeaderBinding btnShare, TextView content, ConstraintLayout listLayout, ImageView iconJoinUser, ImageView iconRemainPoint,
                              ProgressBar loadingView, TextView quizContent, ImageView quizImg, TextView quizType, TextView remainPoint,
                              TextView joinUser, TitleHeaderBinding titleHeader) {
        super(_bindingComponent, root, localFieldCount);
        this.brandImg = brandImg;
        this.brandName = brandName;
        this.btnAnswer = btnAnswer;
        this.btnHint = btnHint;
        this.btnShare = btnShare;
        this.content = content;
        this.listLayout = listLayout;
        this.quizContent = quizContent;
        this.quizImg = quizImg;
        this.quizType = quizType;
        this.remainPoint = remainPoint;
        this.joinUser = joinUser;
        this.titleHeader = titleHeader;
    }

    public QuizDetailViewModel getViewModel() {
        return viewModel;
    }

    public MemberViewModel getMemberViewModel() {
        return memberViewModel;
    }

    public abstract void setMemberViewModel(MemberViewModel memberViewModel);

    public abstract void setViewModel(QuizDetailViewModel viewModel);

    /**
     * With attachToRoot false and a non-null parent, the view is inflated with the parent's layout
     * params but is not attached to it.
     */
    public static BrandDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_quiz_detail, root, attachToRoot);
    }
}
