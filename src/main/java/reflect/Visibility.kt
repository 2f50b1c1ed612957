package reflect

/**
 * Represents visibility of a declaration.
 */
public enum class Visibility {
    /**
     * The visibility provided by `public` modifier.
     */
    PUBLIC,
    /**
     * The visibility provided by `protected` modifier.
     */
    PROTECTED,
    /**
     * The visibility provided by `internal` modifier.
     */
    INTERNAL,
    /**
     * The visibility provided by `private` modifier.
     */
    PRIVATE,
}
