/*
 * Provides its activity's ViewModelStore, looked up each time it is invoked.
 */
package com.evvatec.android.jarvis.component

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierD(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
