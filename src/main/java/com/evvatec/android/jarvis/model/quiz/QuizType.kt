/*
 * Kinds of quiz; getDisplayName resolves each to a localized string resource through the
 * application context.
 */
package com.evvatec.android.jarvis.model.quiz

import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R

enum class QuizType {
  BLANK_QUIZ;

  fun getDisplayName(): String {
    val context = MainApplication.getApplicationContext()

    return when (this) {
      BLANK_QUIZ -> context.getString(R.string.quiz_type_blank_quiz)
    }
  }
}
