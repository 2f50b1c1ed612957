package dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The marketing-consent notice's arguments (marketingAlarmDialog): the consent time, as shown, and the new state. */
public class AlarmViewModel implements NavArgs {
  private final String time;
  private final boolean isReceiveAlarm;

  private AlarmViewModel(String time, boolean isReceiveAlarm) {
    this.time = time;
    this.isReceiveAlarm = isReceiveAlarm;
  }

  public static AlarmViewModel fromBundle(Bundle bundle) {
    if (!bundle.containsKey("time") || !bundle.containsKey("isReceiveAlarm")) {
      throw new IllegalArgumentException("Required arguments \"time\" and \"isReceiveAlarm\" are missing");
    }
    return new AlarmViewModel(bundle.getString("time"), bundle.getBoolean("isReceiveAlarm"));
  }

  public String getName() {
    return time;
  }

  public boolean isActive() {
    return isReceiveAlarm;
  }
}
