package app.bundle

/**
 * Wraps a Java class when Kotlin reflection is not available.
 */
public class l_2(jClass: Class<*>) : c_2 {
    @JvmField
    public val a: Class<*> = jClass

    override fun a(): Class<*> = a

    /**
     * Equality and hash depend only on the wrapped class, so wrappers of one class are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean =
        other is l_2 && a == other.a

    override fun hashCode(): Int =
        a.hashCode()

    override fun toString(): String =
        a.toString() + " (Kotlin reflection is not available)"
}
