/*
 * Builds the list model for EventBriteVexFragment from that fragment's hostViewModel and
 * joinViewModel.
 */
package com.evvatec.android.jarvis.component.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import britevex.viewmodel.ListModel as BriteVexViewModel

/**
 * 캐치케어 뷰 모델 초기화 factory
 */
class EventBriteVexViewModelFactory(private val fragment: EventBriteVexFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fragment's properties are read when create runs, not when the factory is
        // constructed.
        return BriteVexViewModel(fragment.hostViewModel, fragment.joinViewModel) as T
    }
}
