/*
 * Shows the quiz list and opens a quiz's detail screen when the view model emits a navigation
 * event. The list is refetched on every resume, and quizFlow feeds the RecyclerView adapter. A
 * separate eventFlow carries navigation requests, each logged to Firebase Analytics before
 * navigating. Both flows are collected in the view lifecycle scope, so collection ends with the
 * view and restarts with a new one.
 */
package com.evvatec.android.jarvis.component.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.ProductListBinding as FragmentQuizHomeBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.member.snslogin.MemberViewModel
import app.quiz.QuizAdapter
import app.quiz.QuizHomeToQuizDetailAction
import app.quiz.QuizHomeViewModel
import app.ui.navigateToDirections

class QuizHomeFragment : Fragment() {
    /**
     * viewModels() scopes this view model to the fragment, unlike the activity-scoped
     * MemberViewModel shared with other screens.
     */
    val quizViewModel: QuizHomeViewModel by viewModels()
    private val sharedViewModel: MemberViewModel by activityViewModels()
    private var binding: FragmentQuizHomeBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuizHomeBinding.inflate(inflater, container, false).apply {
            itemModel = sharedViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The fetch is launched in the view model's scope, not the fragment's, and runs on each
        // resume, so coming back from the detail screen reloads the list.
        quizViewModel.viewModelScope.launch { quizViewModel.fetchQuizList() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = QuizAdapter(quizViewModel)
        binding.recyclerView.adapter = adapter
        // Each value emitted by quizFlow is handed to adapter.submitList only while the view exists.
        quizViewModel.quizFlow.onEach(adapter::submitList).launchIn(viewLifecycleOwner.lifecycleScope)
        quizViewModel.eventFlow.onEach {
            when (it) {
                is QuizHomeViewModel.UiEvent.NavigateToDetail -> {
                    // The event is logged before navigating, with the quiz id as its parameter, so
                    // each detail opened from here is counted.
                    Firebase.analytics.logEvent("btn_point_up_quiz") {
                        param("quizId", it.quizItem.quizId)
                    }
                    // The action gets the quiz id, and null is passed as the second argument to
                    // navigateToDirections.
                    findNavController().navigateToDirections(
                        QuizHomeToQuizDetailAction(it.quizItem.quizId),
                        null
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
