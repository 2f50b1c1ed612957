/*
 * Reads the quiz id argument handed to the answer dialog back out of a Bundle. fromBundle fills
 * the map and fails fast when "quizId" is missing. getQuizId, equals, hashCode and toString then
 * assume the id is there.
 */
package app.quiz.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QuizAnswerDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public QuizAnswerDialogArgs() {
    }

    @NonNull
    public static QuizAnswerDialogArgs fromBundle(@NonNull Bundle bundle) {
        QuizAnswerDialogArgs __result = new QuizAnswerDialogArgs();
        // The class loader is set before reading, so the bundle can unparcel values with this
        // app's classes.
        bundle.setClassLoader(QuizAnswerDialogArgs.class.getClassLoader());
        // No default is defined, so a missing key throws IllegalArgumentException rather than
        // yielding 0.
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
        // On an instance built only with the no-argument constructor the map is empty, and
        // unboxing the missing value throws NullPointerException; instances are meant to come from
        // fromBundle.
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
        QuizAnswerDialogArgs that = (QuizAnswerDialogArgs) object;
        if (arguments.containsKey("quizId") != that.arguments.containsKey("quizId")) {
            return false;
        }
        return getQuizId() == that.getQuizId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Same 64-bit fold as the direction class, but without an action id: quizId 7 gives 31 + 7
        // = 38.
        result = 31 * result + (int) (getQuizId() ^ (getQuizId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "QuizAnswerDialogArgs{" + "quizId=" + getQuizId() + "}";
    }
}
