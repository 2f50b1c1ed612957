package app.ui

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(val function: () -> Boolean)
    : j1.a_2.a_3, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean
            = other is j1.a_2.a_3 && other is FunctionAdapter
            && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun b(): Boolean = function.invoke()
}
