/*
 * Parses and holds the single required Action argument of the logout dialog. fromBundle checks
 * that the key exists, that Action can be read back from a bundle, and that the value is non-null.
 * It then stores the value in the arguments map, which getAction, equals, hashCode and toString
 * all read.
 */
package com.evvatec.android.jarvis.component.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LogoutDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static LogoutDialogArgs fromBundle(Bundle bundle) {
    LogoutDialogArgs result = new LogoutDialogArgs();
    // The class loader is set first so that bundle.get can rebuild a parcelled or serialized
    // Action.
    bundle.setClassLoader(LogoutDialogArgs.class.getClassLoader());
    if (bundle.containsKey("action")) {
      if (Parcelable.class.isAssignableFrom(LogoutDialog.Action.class) || Serializable.class.isAssignableFrom(LogoutDialog.Action.class)) {
        LogoutDialog.Action action = (LogoutDialog.Action) bundle.get("action");
        if (action == null) {
          throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("action", action);
      } else {
        throw new UnsupportedOperationException(LogoutDialog.Action.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The action has no default, so a bundle without it fails here instead of yielding args with
      // a null action.
      throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public LogoutDialog.Action getAction() {
    return (LogoutDialog.Action) arguments.get("action");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LogoutDialogArgs that = (LogoutDialogArgs) object;
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A single field folded into 31*1, so a null action hashes to 31 and any other action hashes
    // to 31 plus its own hash.
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LogoutDialogArgs{"
        + "action=" + getAction()
        + "}";
  }
}
