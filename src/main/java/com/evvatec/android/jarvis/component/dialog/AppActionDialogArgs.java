/*
 * Reads and holds the three required navigation arguments of the app action dialog: an Action
 * value, an app name and a package id. fromBundle checks each key in turn and stores every value
 * that passes in the public arguments map, keyed by the bundle key. A missing key or a null value
 * throws IllegalArgumentException. The getters cast values back out of that map, and equals,
 * hashCode and toString read all three entries through those getters.
 */
package com.evvatec.android.jarvis.component.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AppActionDialogArgs implements NavArgs {
  /**
   * Untyped map keyed by the bundle key names. A successful fromBundle has put all three keys
   * before returning, so the getters find every entry. The map is public and mutable, so whatever
   * is put here later is what the getters return.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AppActionDialogArgs fromBundle(Bundle bundle) {
    AppActionDialogArgs result = new AppActionDialogArgs();
    // The class loader is set before bundle.get reads the action, so a parcelled or serialized
    // Action can be rebuilt with this app's classes.
    bundle.setClassLoader(AppActionDialogArgs.class.getClassLoader());
    if (bundle.containsKey("action")) {
      // Action must be Parcelable or Serializable to be read back with bundle.get; if it is
      // neither, parsing throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AppActionDialog.Action.class) || Serializable.class.isAssignableFrom(AppActionDialog.Action.class)) {
        AppActionDialog.Action action = (AppActionDialog.Action) bundle.get("action");
        if (action == null) {
          throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("action", action);
      } else {
        throw new UnsupportedOperationException(AppActionDialog.Action.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
    }
    // The string arguments are read with getString. A key that is present but maps to null is
    // refused just like a missing key, only with a different message.
    if (bundle.containsKey("app_name")) {
      String appName;
      appName = bundle.getString("app_name");
      if (appName == null) {
        throw new IllegalArgumentException("Argument \"app_name\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("app_name", appName);
    } else {
      throw new IllegalArgumentException("Required argument \"app_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("package_id")) {
      String packageId;
      packageId = bundle.getString("package_id");
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"package_id\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("package_id", packageId);
    } else {
      throw new IllegalArgumentException("Required argument \"package_id\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public AppActionDialog.Action getAction() {
    return (AppActionDialog.Action) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  public String getAppName() {
    return (String) arguments.get("app_name");
  }

  @SuppressWarnings("unchecked")
  public String getPackageId() {
    return (String) arguments.get("package_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AppActionDialogArgs that = (AppActionDialogArgs) object;
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    // Null-safe comparison: the values match when both are null, or when the left value's equals
    // accepts the right one.
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (arguments.containsKey("app_name") != that.arguments.containsKey("app_name")) {
      return false;
    }
    if (getAppName() != null ? !getAppName().equals(that.getAppName()) : that.getAppName() != null) {
      return false;
    }
    if (arguments.containsKey("package_id") != that.arguments.containsKey("package_id")) {
      return false;
    }
    if (getPackageId() != null ? !getPackageId().equals(that.getPackageId()) : that.getPackageId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The fold starts at 1, multiplies by 31 per field and counts null as 0; with all three fields
    // null the result is 31*31*31 = 29791.
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getAppName() != null ? getAppName().hashCode() : 0);
    result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AppActionDialogArgs{"
        + "action=" + getAction()
        + ", appName=" + getAppName()
        + ", packageId=" + getPackageId()
        + "}";
  }
}
