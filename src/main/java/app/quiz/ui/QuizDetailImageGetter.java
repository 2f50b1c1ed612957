/*
 * Supplies inline images for HTML text shown on the quiz detail screen. Html calls getDrawable
 * with each image source. Only "quiz_dot_icon" is resolved, to the dot drawable sized as a square
 * of side roundDpToPx(22); any other source gets null.
 */
package app.quiz.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.fragment.app.Fragment;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.quiz.quiz_detail.QuizDetailFragment;

import java.util.Objects;

import androidx.core.content.ContextCompat;

public final class QuizDetailImageGetter implements Html.ImageGetter {
    public final QuizDetailFragment fragment;

    public QuizDetailImageGetter(QuizDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Drawable getDrawable(String str) {
        Fragment fragment = this.fragment;
        Drawable drawable = null;
        Drawable it;
        // Objects.equals accepts a null source, which simply yields null.
        if (Objects.equals(str, "quiz_dot_icon")) {
            // requireContext throws if the fragment has no context, so this must run while the
            // fragment is attached.
            it = ContextCompat.getDrawable(fragment.requireContext(),
                R.drawable.ic_quiz_cover_dot);
            Objects.requireNonNull(it);
            drawable = it;
            // The bounds must be set, because a Drawable starts with empty bounds and the text
            // draws it at its bounds.
            drawable.setBounds(0, 0,
                com.google.common.collect.FloatUtils.roundDpToPx(22),
                com.google.common.collect.FloatUtils.roundDpToPx(22));
        }
        return drawable;
    }
}
