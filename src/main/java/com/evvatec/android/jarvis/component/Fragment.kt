/*
 * Fragment helpers for passing Navigation results between screens, showing the keyboard, and
 * holding a value only while the fragment's view exists. setNavigationResult writes into the
 * previous back stack entry's savedStateHandle, and observeResult watches the current entry's
 * handle through SavedResultObserver. ViewLifecycleProperty follows each new view lifecycle and
 * drops its value when that view is destroyed.
 */
package com.evvatec.android.jarvis.component

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import app.logging.ErrorReporter.report as logException
import app.ui.SavedResultObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Does nothing when there is no current entry. It reads viewLifecycleOwner, so it must be called
 * while the view exists, and the observer is removed when that view is destroyed.
 */
internal fun <T: Any> Fragment.observeResult(key: String, callback: (T) -> Unit) {
    val entry = findNavController().currentBackStackEntry ?: return
    val observer = SavedResultObserver(entry, key, callback)
    entry.lifecycle.addObserver(observer)

    this.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            entry.lifecycle.removeObserver(observer)
        }
    })
}

/**
 * The back stack is reversed so the current entry comes first and drop(1) skips it; for [graph, A,
 * B] this gives A. If no non-graph entry is found, nothing is stored.
 */
internal fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController()
        .currentBackStack.value.asReversed()
        .drop(1)
        .firstOrNull { it.destination !is NavGraph }
        ?.savedStateHandle
        ?.set(key, value)
}

/**
 * The returned Job can be cancelled, and it ends with the view; the focus request waits 100 ms
 * first, and any exception thrown is reported.
 */
internal fun Fragment.showKeyboardWithFocus(editText: View): Job {
    return viewLifecycleOwner.lifecycleScope.launch {
        try {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            delay(100)
            editText.requestFocus()
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception){
            logException(e)
        }
    }
}

internal fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> {
    return ViewLifecycleProperty(this)
}

/**
 * Observes with the fragment as owner, so each newly created view lifecycle replaces the one it
 * followed before.
 */
private class ViewLifecycleProperty<T>(fragment: Fragment) : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

    private var value: T? = null
    private var owner: LifecycleOwner? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer<LifecycleOwner> {
            // Detaches from the old view lifecycle so that lifecycle no longer holds this
            // delegate.
            owner?.lifecycle?.removeObserver(this)
            owner = it
            it?.lifecycle?.addObserver(this)
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }

    /**
     * Throws NullPointerException if read before it is set or after the view is destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = value!!

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

}

/** dp to pixels, as `com.google.common.collect.FloatUtils.dpToPx`. */
fun Int.toPx(): Float = com.google.common.collect.FloatUtils.dpToPx(this).toFloat()
