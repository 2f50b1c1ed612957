/*
 * Lifecycle states of a quiz, declared from ready through finished.
 */
package com.evvatec.android.jarvis.model.quiz

enum class QuizStatus {
  READY,
  ACTIVE,
  FINISH,
}
