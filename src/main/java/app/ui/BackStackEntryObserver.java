/*
 * Lifecycle observer that unregisters a given observer from a navigation back-stack entry's
 * lifecycle when ON_DESTROY arrives, so that observer is not left attached to the entry.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryObserver implements LifecycleEventObserver {
  public final NavBackStackEntry navBackStackEntry;
  public final LifecycleEventObserver observer;

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    NavBackStackEntry navBackStackEntry = this.navBackStackEntry;
    LifecycleEventObserver observer = this.observer;
    Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
    Intrinsics.checkNotNullParameter(observer, "$observer");
    Intrinsics.checkNotNullParameter(source, "$noName_0");
    Intrinsics.checkNotNullParameter(event, "event");
    // The event source is not consulted, so removal follows whichever lifecycle this instance is
    // registered on; all other events are ignored.
    if (event == Lifecycle.Event.ON_DESTROY) {
      navBackStackEntry.getLifecycle().removeObserver(observer);
    }
  }

  public BackStackEntryObserver(NavBackStackEntry navBackStackEntry, LifecycleEventObserver observer) {
    this.navBackStackEntry = navBackStackEntry;
    this.observer = observer;
  }
}
