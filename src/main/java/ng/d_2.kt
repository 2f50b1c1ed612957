package ng

public interface d_2 : tg.d_2 {
    /**
     * Returns the corresponding JVM [Class] instance.
     */
    fun b(): Class<*>
}
