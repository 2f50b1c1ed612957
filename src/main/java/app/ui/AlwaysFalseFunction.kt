/*
 * Provides a shared zero-argument lambda whose invocation always returns false.
 */
package app.ui

import kotlin.jvm.internal.Lambda

val AlwaysFalseFunction: () -> Boolean = object: Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = false
}
