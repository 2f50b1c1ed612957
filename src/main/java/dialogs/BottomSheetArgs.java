package dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of bottomSheetAlertDialog (com.example.app://bottom/sheet/alert?message={message}): the message's string resource. */
public class BottomSheetArgs implements NavArgs {
    private final int messageRes;

    private BottomSheetArgs(int messageRes) {
        this.messageRes = messageRes;
    }

    public static BottomSheetArgs fromBundle(Bundle bundle) {
        if (!bundle.containsKey("message")) {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        return new BottomSheetArgs(bundle.getInt("message"));
    }

    public int getMessageRes() {
        return messageRes;
    }
}
