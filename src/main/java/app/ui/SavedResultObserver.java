/*
 * Delivers a value that another destination left in a back-stack entry's SavedStateHandle under a
 * given key. It calls the callback on resume and then removes the key.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SavedResultObserver implements LifecycleEventObserver {
  public final NavBackStackEntry navBackStackEntry;
  public final String p$key;
  public final Function1 p$onResult;

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    NavBackStackEntry navBackStackEntry = this.navBackStackEntry;
    String str = this.p$key;
    Function1 function1 = this.p$onResult;
    Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
    Intrinsics.checkNotNullParameter(str, "");
    Intrinsics.checkNotNullParameter(function1, "$onResult");
    Intrinsics.checkNotNullParameter(source, "$noName_0");
    Intrinsics.checkNotNullParameter(event, "event");
    // Checking on ON_RESUME picks up a result stored while this screen was behind another;
    // contains() stops absent keys from reaching the removal.
    if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.getSavedStateHandle().contains(str)) {
      Object obj = navBackStackEntry.getSavedStateHandle().get(str);
      // A key stored with a null value is removed without invoking the callback.
      if (obj != null) {
        function1.invoke(obj);
      }
      // Removing after delivery stops the next ON_RESUME from passing the same value again.
      SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
      savedStateHandle.remove(str);
    }
  }

  public SavedResultObserver(NavBackStackEntry navBackStackEntry, String key, Function1 onResult) {
    this.navBackStackEntry = navBackStackEntry;
    this.p$key = key;
    this.p$onResult = onResult;
  }
}
