package ng

public interface d_2 : kotlin.reflect.KDeclarationContainer {
    /**
     * Returns the corresponding JVM [Class] instance.
     */
    fun b(): Class<*>
}
