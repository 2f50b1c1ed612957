/*
 * Shows one quiz. It loads the item for the quizId navigation argument through
 * QuizDetailViewModel, loads two rounded images and renders the question as HTML. The binding
 * layout gets both the quiz view model and the activity-wide MemberViewModel. Four controls share
 * QuizDetailClickListener and are told apart by an index. Events from eventFlow either open a
 * share chooser or show an error toast, and a true "answer_result" reloads the quiz text.
 */
package com.evvatec.android.jarvis.component.quiz.quiz_detail

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.observeResult
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.BrandDetailBinding as FragmentQuizDetailBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.member.snslogin.MemberViewModel
import app.quiz.ui.DotRepeater
import app.quiz.ui.QuizDetailClickListener
import app.quiz.ui.QuizDetailFragmentArgs
import app.quiz.ui.QuizDetailImageGetter
import app.quiz.ui.QuizDetailViewModel
import app.ui.toBulletSpannable

class QuizDetailFragment : Fragment() {

    /**
     * Scoped to the activity, so this same instance is shared with other fragments and handed to
     * the quiz view model by the factory.
     */
    val sharedViewModel: MemberViewModel by activityViewModels()

    private var binding: FragmentQuizDetailBinding by viewLifecycle()
    /**
     * The factory runs only on first access to viewModel, in onCreateView, when the fragment is
     * already attached and sharedViewModel can be read.
     */
    val viewModel: QuizDetailViewModel by viewModels {
        QuizDetailViewModelFactory(this)
    }
    val args: QuizDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = FragmentQuizDetailBinding.inflate(inflater, container, false).apply {
            viewModel = this@QuizDetailFragment.viewModel
            memberViewModel = sharedViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        binding = dataBinding
        // On a true result the quiz is fetched again, but only the stored item and the question
        // text are refreshed, not the images. A false result does nothing.
        observeResult<Boolean>("answer_result") {
            if (it) {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    viewModel.getQuizDetail(args.quizId)?.let { item ->
                        viewModel.quizItem.value = item
                        showQuestion(this@QuizDetailFragment, item.question)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleHeader.iconView.setOnClickListener(QuizDetailClickListener(this, 0))
        binding.btnShare.contentLayout.setOnClickListener(QuizDetailClickListener(this, 1))
        binding.content.setText(
            getString(R.string.quiz_detail_question_cs).toBulletSpannable(true),
            TextView.BufferType.SPANNABLE
        )

        binding.btnHint.setOnClickListener(QuizDetailClickListener(this, 2))
        binding.btnAnswer.setOnClickListener(QuizDetailClickListener(this, 3))

        // Starts once the view lifecycle reaches STARTED. If getQuizDetail returns null, nothing
        // is stored, loaded or rendered.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getQuizDetail(args.quizId)?.let { item ->
                viewModel.quizItem.value = item
                // Radii 12 and 20 go through roundDpToPx before reaching RoundedCorners, which
                // works in pixels. The placeholder shows until each load finishes.
                Glide.with(requireContext())
                    .load(item.detailImg)
                    .placeholder(R.drawable.ic_empty_goods)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(com.google.common.collect.FloatUtils.roundDpToPx(12))))
                    .into(binding.quizImg)
                Glide.with(requireContext())
                    .load(item.brandImg)
                    .placeholder(R.drawable.ic_empty_goods)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(com.google.common.collect.FloatUtils.roundDpToPx(20))))
                    .into(binding.brandImg)
                showQuestion(this@QuizDetailFragment, item.question)
            }
        }
        // Collected in the view lifecycle scope, so collection ends with the view and starts again
        // with each new view.
        viewModel.eventFlow.onEach {
            shareDeepLink(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * OpenUri shares the URI as plain text, with quiz_detail_share_quiz as both subject and
     * chooser title. Dismiss shows a short error toast.
     */
    private fun shareDeepLink(event: QuizDetailViewModel.QuizDetailEvent) {
        when (event) {
            is QuizDetailViewModel.QuizDetailEvent.OpenUri -> {
                val shareIntent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.quiz_detail_share_quiz)
                    )
                    putExtra(Intent.EXTRA_TEXT, event.uri.toString())
                }
                try {
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.quiz_detail_share_quiz)
                        )
                    )
                } catch (e: Exception) {
                    // Fallback when the chooser can't be started. An exception from this second
                    // call is not caught.
                    startActivity(shareIntent)
                }
            }

            is QuizDetailViewModel.QuizDetailEvent.Dismiss -> {
                Toast.makeText(
                    requireContext(), getString(R.string.quiz_detail_error_share),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Logs a Firebase Analytics event under the given name, with the current quizId attached as a
     * parameter.
     */
    fun logAnalyticsEvent(eventName: String) {
        val instance = Firebase.analytics
        instance.logEvent(eventName) {
            param("quizId", args.quizId)
        }
    }

    companion object {
        /**
         * Reads the fragment's private binding, which a companion may do. The fragment's view must
         * exist when this is called.
         */
        private fun showQuestion(fragment: QuizDetailFragment, text: String) {
            val imageGetter = QuizDetailImageGetter(fragment)
            val replaceRegex = "\\{[0-9]+\\}".toRegex()
            // Newlines become <br/> because HTML parsing collapses raw line breaks into spaces.
            val target = text.replace("\n", "<br/>")
            // Each brace-wrapped number, such as {3}, is replaced with what DotRepeater returns
            // for that match.
            val replaceText = replaceRegex.replace(target, DotRepeater)

            // API 24 and above take an explicit mode flag, and older versions use the overload
            // without one. QuizDetailImageGetter supplies images for <img> tags, and no tag
            // handler is given.
            fragment.binding.quizContent.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                Html.fromHtml(replaceText, Html.FROM_HTML_MODE_LEGACY,
                    imageGetter, null)
            else Html.fromHtml(replaceText, imageGetter, null)
        }
    }
}
