package dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The alert's argument (bottomSheetAlertDialog): the message, a string resource. */
public class BottomSheetArgs implements NavArgs {
  private final int messageRes;

  private BottomSheetArgs(int messageRes) {
    this.messageRes = messageRes;
  }

  public static BottomSheetArgs fromBundle(Bundle bundle) {
    if (!bundle.containsKey("message")) {
      throw new IllegalArgumentException("Required argument \"message\" is missing");
    }
    return new BottomSheetArgs(bundle.getInt("message"));
  }

  public int getMessageRes() {
    return messageRes;
  }
}
