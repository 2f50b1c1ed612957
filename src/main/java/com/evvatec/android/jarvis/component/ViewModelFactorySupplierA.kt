/*
 * Supplies the wrapped activity's default ViewModel factory, read from the activity each time it
 * is invoked.
 */
package com.evvatec.android.jarvis.component

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplierA(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
