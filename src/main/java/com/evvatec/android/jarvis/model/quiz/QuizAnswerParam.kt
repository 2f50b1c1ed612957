/*
 * Pairs a quiz id with an answer string.
 */
package com.evvatec.android.jarvis.model.quiz

data class QuizAnswerParam(val quizId: Long, val answer: String)
