/*
 * Describes the navigation from the quiz detail screen to the answer dialog, carrying one quiz id.
 * getArguments copies the id into a Bundle under "quizId", the key that
 * QuizAnswerDialogArgs.fromBundle reads back. getActionId names the navigation action to run, and
 * equals and hashCode compare by the id.
 */
package app.quiz.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.evvatec.android.jarvis.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionQuizDetailToAnswerDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionQuizDetailToAnswerDialog(long quizId) {
        this.arguments.put("quizId", quizId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("quizId")) {
            // The id is stored boxed as a Long, so it is unboxed here before putLong.
            long quizId = (Long) arguments.get("quizId");
            __result.putLong("quizId", quizId);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_quizDetailFragment_to_quizAnswerDialog;
    }

    public long getQuizId() {
        // The constructor always stores the key, so this unboxing always finds a value.
        return (long) arguments.get("quizId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionQuizDetailToAnswerDialog that = (ActionQuizDetailToAnswerDialog) object;
        if (arguments.containsKey("quizId") != that.arguments.containsKey("quizId")) {
            return false;
        }
        return getQuizId() == that.getQuizId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits. For quizId 2^32 + 1, the high and low halves are both
        // 1 and their XOR is 0, so this step adds 0. For quizId 5 the result becomes 31 + 5 = 36
        // before the action id is mixed in.
        result = 31 * result + (int) (getQuizId() ^ (getQuizId() >>> 32));
        result = 31 * result + R.id.action_quizDetailFragment_to_quizAnswerDialog;
        return result;
    }

    @Override
    public String toString() {
        return "ActionQuizDetailFragmentToQuizAnswerDialog(actionId=" +
                R.id.action_quizDetailFragment_to_quizAnswerDialog + "){"
                + "quizId=" + getQuizId() + "}";
    }
}
