/*
 * Builds QuizDetailViewModel for whatever class is requested, passing in the fragment's
 * activity-scoped MemberViewModel.
 */
package com.evvatec.android.jarvis.component.quiz.quiz_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.quiz.ui.QuizDetailViewModel

class QuizDetailViewModelFactory(private val fragment: QuizDetailFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QuizDetailViewModel(fragment.sharedViewModel) as T
    }
}
