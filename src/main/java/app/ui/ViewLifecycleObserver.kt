package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer that follows a fragment's view lifecycle: CompositeObserver moves it to each new view's owner. */
open class ViewLifecycleObserver : DefaultLifecycleObserver {
    var lifecycleOwner: LifecycleOwner? = null
}
