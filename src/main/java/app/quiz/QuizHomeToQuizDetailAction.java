/*
 * Navigation directions from the quiz home screen to the quiz detail screen that carry one long,
 * quizId. The value is held boxed in a map, copied into a Bundle under the key "quizId" by
 * getArguments, and included in equality, hashing and the string form.
 */
package app.quiz;

import android.os.Bundle;

import com.evvatec.android.jarvis.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class QuizHomeToQuizDetailAction implements NavDirections {
    /**
     * The constructor always stores quizId here, so getQuizId can unbox it without a null check.
     */
    public final HashMap arguments = new HashMap();

    public QuizHomeToQuizDetailAction(long quizId) {
        this.arguments.put("quizId", Long.valueOf(quizId));
    }

    @Override
    public int getActionId() {
        return R.id.action_quizHomeFragment_to_quizDetailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("quizId")) {
            __result.putLong("quizId", ((Long) this.arguments.get("quizId")).longValue());
        }
        return __result;
    }

    public long getQuizId() {
        return ((Long) this.arguments.get("quizId")).longValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && QuizHomeToQuizDetailAction.class == object.getClass()) {
            QuizHomeToQuizDetailAction that = (QuizHomeToQuizDetailAction) object;
            // Equal only when both objects hold the key and the ids match.
            return this.arguments.containsKey("quizId") == that.arguments.containsKey("quizId") && getQuizId() == that.getQuizId();
        }
        return false;
    }

    public int hashCode() {
        long getQuizId = getQuizId();
        // Folds the high 32 bits into the low ones, as Long.hashCode does. For quizId 5: (31 + 5)
        // * 31 = 1116, plus the action id.
        return ((31 + ((int) (getQuizId ^ (getQuizId >>> 32)))) * 31) + R.id.action_quizHomeFragment_to_quizDetailFragment;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionQuizHomeFragmentToQuizDetailFragment(actionId=");
        sb.append(R.id.action_quizHomeFragment_to_quizDetailFragment);
        sb.append("){quizId=");
        sb.append(getQuizId());
        sb.append("}");
        return sb.toString();
    }
}
