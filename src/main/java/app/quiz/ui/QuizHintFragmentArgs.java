/*
 * Carries one required string argument, "hintUrl", for a navigation destination. fromBundle reads
 * it from a Bundle and stores it in the arguments map. The getter, equality, hash and text form
 * all read that same map. An instance made with the no-argument constructor has an empty map, and
 * its getter returns null.
 */
package app.quiz.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QuizHintFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public QuizHintFragmentArgs() {
    }

    @NonNull
    public static QuizHintFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QuizHintFragmentArgs __result = new QuizHintFragmentArgs();
        // Sets the class loader before any read so the bundle can unmarshal its contents.
        bundle.setClassLoader(QuizHintFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("hintUrl")) {
            String hintUrl;
            hintUrl = bundle.getString("hintUrl");
            // A key that is present but holds null is rejected just like a missing key, so a
            // returned instance always holds a non-null string.
            if (hintUrl == null) {
                throw new IllegalArgumentException("Argument \"hintUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("hintUrl", hintUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"hintUrl\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        QuizHintFragmentArgs that = (QuizHintFragmentArgs) object;
        // Instances differ when only one of them has the key, even before the values are compared.
        if (arguments.containsKey("hintUrl") != that.arguments.containsKey("hintUrl")) {
            return false;
        }
        if (getHintUrl() != null ? !getHintUrl().equals(that.getHintUrl())
                : that.getHintUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only hintUrl contributes: the result is 31 plus the string's hash, or 31 when it is
        // null.
        result = 31 * result + (getHintUrl() != null ? getHintUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuizHintFragmentArgs{" + "hintUrl=" + getHintUrl() + "}";
    }
}
