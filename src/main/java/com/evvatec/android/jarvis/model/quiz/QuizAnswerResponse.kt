/*
 * Carries a point count and whether the answer was correct.
 */
package com.evvatec.android.jarvis.model.quiz

data class QuizAnswerResponse(val point: Int, val isCorrectAnswer: Boolean)
