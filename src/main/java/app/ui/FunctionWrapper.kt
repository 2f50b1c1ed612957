/*
 * Adapts a no-arg Boolean lambda to AppBarConfig.NavigateUpListener, and onNavigateUp returns the
 * lambda's result. Equality and hashing follow the wrapped lambda, so two wrappers around the same
 * function compare equal.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter
import ui.navigation.AppBarConfig

class FunctionWrapper(val function: () -> Boolean)
    : AppBarConfig.NavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean
            = other is AppBarConfig.NavigateUpListener && other is FunctionAdapter
            && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onNavigateUp(): Boolean = function.invoke()
}
