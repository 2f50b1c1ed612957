package reflect

import kotlin.reflect.KAnnotatedElement as Annotated

/**
 * Represents a callable entity, such as a function or a property accessor.
 *
 * @param R the return type
 */
public interface Callable2<out R> : Annotated {
    /**
     * Calls this callable with the given list of arguments and returns the result.
     */
    public fun call(vararg args: Any?): R

    /**
     * Calls this callable with the given map of arguments and returns the result.
     */
    public fun callBy(args: Map<Any, Any?>): R

    /**
     * The parameters of this callable.
     */
    public val parameters: List<Any>

    /**
     * The return type of this callable.
     */
    public val returnType: ReturnType

    /**
     * A list of type parameters of this callable.
     */
    public val typeParameters: List<Any>

    /**
     * The visibility of this callable.
     */
    public val visibility: Visibility?

    /**
     * Whether this callable is `final`, i.e. it can't be overridden in subclasses.
     */
    public val isFinal: Boolean

    /**
     * Whether this callable is `open`, i.e. it's a member which can be overridden in subclasses.
     */
    public val isOpen: Boolean

    /**
     * Whether this callable is `abstract`, i.e. it's a member which must be overridden in subclasses.
     */
    public val isAbstract: Boolean

    /**
     * Whether this callable is `suspend`.
     */
    public val isSuspend: Boolean
}
