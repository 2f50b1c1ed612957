/*
 * Reads the quiz id argument of the quiz detail screen from a Bundle. fromBundle validates the id
 * and stores it in the map, and the remaining methods read it back from there. An instance is
 * therefore only complete when built through fromBundle.
 */
package app.quiz.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QuizDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public QuizDetailFragmentArgs() {
    }

    @NonNull
    public static QuizDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QuizDetailFragmentArgs __result = new QuizDetailFragmentArgs();
        // The class loader is set before reading, so the bundle can unparcel values with this
        // app's classes.
        bundle.setClassLoader(QuizDetailFragmentArgs.class.getClassLoader());
        // The key must be present; a Bundle without it throws here, even though getLong alone
        // would quietly return 0.
        if (bundle.containsKey("quizId")) {
            long quizId;
            quizId = bundle.getLong("quizId");
            __result.arguments.put("quizId", quizId);
        } else {
            throw new IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getQuizId() {
        // Unboxes the stored Long; on an instance made with the no-argument constructor nothing is
        // stored, and the unboxing throws NullPointerException.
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
        QuizDetailFragmentArgs that = (QuizDetailFragmentArgs) object;
        if (arguments.containsKey("quizId") != that.arguments.containsKey("quizId")) {
            return false;
        }
        // The ids are compared as primitives once both sides agree on having the key.
        return getQuizId() == that.getQuizId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // quizId 3 gives 31 + 3 = 34. Ids 1 and 2^32 both fold to 1 and share the hash 32, which
        // equals still tells apart.
        result = 31 * result + (int) (getQuizId() ^ (getQuizId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "QuizDetailFragmentArgs{" + "quizId=" + getQuizId() + "}";
    }
}
