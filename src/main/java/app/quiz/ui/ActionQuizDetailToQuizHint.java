/*
 * Describes the navigation from the quiz detail screen to the hint screen, carrying a hint URL
 * string. The constructor rejects null, and getArguments writes the URL under "hintUrl", the key
 * QuizHintFragmentArgs.fromBundle expects. getActionId names the action to run, and equality
 * depends on the URL alone.
 */
package app.quiz.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.evvatec.android.jarvis.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionQuizDetailToQuizHint implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionQuizDetailToQuizHint(@NonNull String hintUrl) {
        // The explicit check enforces @NonNull at run time, since the annotation by itself does
        // not stop a null argument.
        if (hintUrl == null) {
            throw new IllegalArgumentException("Argument \"hintUrl\" is marked as non-null but was " +
                    "passed a null value.");
        }
        this.arguments.put("hintUrl", hintUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key is always present after construction, so this branch always writes the string.
        if (arguments.containsKey("hintUrl")) {
            String hintUrl = (String) arguments.get("hintUrl");
            __result.putString("hintUrl", hintUrl);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_quizDetailFragment_to_quizHintFragment;
    }

    @NonNull
    public String getHintUrl() {
        return (String) arguments.get("hintUrl");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionQuizDetailToQuizHint that = (ActionQuizDetailToQuizHint) object;
        if (arguments.containsKey("hintUrl") != that.arguments.containsKey("hintUrl")) {
            return false;
        }
        // Matches when both URLs are null or when String.equals holds; constructor-built objects
        // never hold null.
        if (getHintUrl() != null ? !getHintUrl().equals(that.getHintUrl())
                : that.getHintUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash depends on both the URL and the action id: result = 31 * (31 + urlHash) +
        // action id.
        result = 31 * result + (getHintUrl() != null ? getHintUrl().hashCode() : 0);
        result = 31 * result + R.id.action_quizDetailFragment_to_quizHintFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionQuizDetailFragmentToQuizHintFragment(actionId=" +
                R.id.action_quizDetailFragment_to_quizHintFragment + "){"
                + "hintUrl=" + getHintUrl() + "}";
    }
}
