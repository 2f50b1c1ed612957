/*
 * Builds the history screen's list model from the two activity-scoped models that the fragment
 * exposes.
 */
package com.evvatec.android.jarvis.component.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import britevex.viewmodel.ListModel as BriteVexViewModel

class EventBriteVexHistoryViewModelFactory(private val fragment: EventBriteVexHistoryFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reads the fragment's activityViewModels, so it must run after the fragment is attached
        // to its activity.
        return BriteVexViewModel(fragment.eventViewModel, fragment.careViewModel) as T
    }
}
