/*
 * Describes one quiz: its banner and brand text, question, hint, remaining points and participant
 * count. It adds locale-formatted number strings, an enabled flag and DiffUtil matching by quizId.
 * Every field has a default, so an instance can be built with no arguments.
 */
package com.evvatec.android.jarvis.model.quiz

import androidx.recyclerview.widget.DiffUtil
import java.text.NumberFormat

data class QuizItem(val quizId: Long = 0,
               val title: String = "",
               val bannerTitle1: String = "",
               val bannerTitle2: String = "",
               val bannerImg: String = "",
               val detailImg :String = "",
               val brandImg: String = "",
               val brandName: String = "",
               val type: QuizType = QuizType.BLANK_QUIZ,
               val question: String = "",
               val hint: String = "",
               val remainPoint: Int = 0,
               val joinUser: Int = 0,
               val isSolved: Boolean = false,
               val status: QuizStatus = QuizStatus.READY,
               val answer: String? = null) {

    val numberFormatJoinUser: String
        get() {
            // Grouping follows the default locale, so 12345 becomes "12,345" in an English locale.
            val format = NumberFormat.getInstance()
            format.maximumFractionDigits = 0
            return format.format(joinUser)
        }

    val numberFormatRemainPoint: String
        get() {
            val format = NumberFormat.getInstance()
            format.maximumFractionDigits = 0
            return format.format(remainPoint)
        }

    val isEnabled: Boolean
        get() {
            // The quiz is enabled only while its status is not FINISH and isSolved is false.
            return !(status == QuizStatus.FINISH || isSolved)
        }


    class DiffItemCallback: DiffUtil.ItemCallback<QuizItem>() {
        override fun areContentsTheSame(oldItem: QuizItem, newItem: QuizItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: QuizItem, newItem: QuizItem): Boolean {
            // The same quizId means the same row even if other fields changed, so DiffUtil then
            // checks contents and updates the row in place.
            return oldItem.quizId == newItem.quizId
        }
    }
}
