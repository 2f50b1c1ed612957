/*
 * Describes the navigation from the quiz detail screen to the answer display dialog, carrying one
 * answer string. The constructor rejects null, and getArguments writes the string under "answer"
 * for QuizAnswerDisplayDialogArgs.fromBundle to read. getActionId names the action to run, and two
 * instances are equal when their answers are equal.
 */
package app.quiz.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvatec.android.jarvis.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionQuizDetailToAnswerDisplayDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionQuizDetailToAnswerDisplayDialog(String answer) {
        // Checked eagerly, so a null never reaches the Bundle, where fromBundle on the receiving
        // side would reject it.
        if (answer == null) {
            throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was " +
                    "passed a null value.");
        }
        this.arguments.put("answer", answer);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("answer")) {
            String answer = (String) arguments.get("answer");
            __result.putString("answer", answer);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_quizDetailFragment_to_quizAnswerDisplayDialog;
    }

    @Nullable
    public String getAnswer() {
        // Always non-null for objects made through the constructor, because of the check there.
        return (String) arguments.get("answer");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionQuizDetailToAnswerDisplayDialog that = (ActionQuizDetailToAnswerDisplayDialog) object;
        if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
            return false;
        }
        // Null-aware comparison: the answers match when both are null or when String.equals holds.
        if (getAnswer() != null ? !getAnswer().equals(that.getAnswer())
                : that.getAnswer() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For answer "a" (hash 97) the result is 31 + 97 = 128; the next step makes it 31 * 128 +
        // action id.
        result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
        result = 31 * result + R.id.action_quizDetailFragment_to_quizAnswerDisplayDialog;
        return result;
    }

    @Override
    public String toString() {
        return "ActionQuizDetailFragmentToQuizAnswerDisplayDialog(actionId=" +
                R.id.action_quizDetailFragment_to_quizAnswerDisplayDialog + "){"
                + "answer=" + getAnswer() + "}";
    }
}
