/*
 * Reads the answer string handed to the answer display dialog back out of a Bundle. fromBundle
 * requires the "answer" key and a non-null value, then stores the string in the map. The getter,
 * equality, hash and text form all work from that stored string.
 */
package app.quiz.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QuizAnswerDisplayDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public QuizAnswerDisplayDialogArgs() {
    }

    @NonNull
    public static QuizAnswerDisplayDialogArgs fromBundle(@NonNull Bundle bundle) {
        QuizAnswerDisplayDialogArgs __result = new QuizAnswerDisplayDialogArgs();
        // The class loader is set before reading, so the bundle can unparcel values with this
        // app's classes.
        bundle.setClassLoader(QuizAnswerDisplayDialogArgs.class.getClassLoader());
        if (bundle.containsKey("answer")) {
            String answer;
            // getString returns null both for a stored null and for a value of another type under
            // this key, and both cases are rejected just below.
            answer = bundle.getString("answer");
            if (answer == null) {
                throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("answer", answer);
        } else {
            // A missing key is treated as an error because no default value exists for it.
            throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    public String getAnswer() {
        // Non-null for any instance built by fromBundle; the no-argument constructor leaves the
        // map empty, and then this returns null.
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
        QuizAnswerDisplayDialogArgs that = (QuizAnswerDisplayDialogArgs) object;
        if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
            return false;
        }
        // The answers match when both are null or when String.equals holds.
        if (getAnswer() != null ? !getAnswer().equals(that.getAnswer())
                : that.getAnswer() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For answer "b" (hash 98) the hash is 31 + 98 = 129.
        result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuizAnswerDisplayDialogArgs{" + "answer=" + getAnswer() + "}";
    }
}
