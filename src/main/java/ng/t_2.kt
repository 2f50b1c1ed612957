/*
 * Wraps a Java Class as a d_2 whose equality, hash code and text come from that class; reading
 * members always throws UnsupportedOperationException.
 */
package ng

internal class t_2(jClass: Class<*>, moduleName: String): d_2 {
    val a: Class<*> = jClass
    override fun b(): Class<*> = a
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw UnsupportedOperationException("Kotlin reflection is not available")
    override fun equals(other: Any?) = other is t_2 && a == other.a
    override fun hashCode() = a.hashCode()
    override fun toString() = "$a (Kotlin reflection is not available)"
}
