/*
 * Supplies the application context as a zero-argument function object.
 */
package com.evvatec.android.jarvis.service

import android.content.Context
import com.evvatec.android.jarvis.MainApplication

internal object ApplicationContextProvider : () -> Context {
  override fun invoke(): Context {
    return MainApplication.getApplicationContext()
  }
}
