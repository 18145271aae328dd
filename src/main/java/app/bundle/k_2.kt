package app.bundle

import java.io.Serializable

/**
 * Base for lambda objects; its text form is rendered by [v_2].
 */
public abstract class k_2<out R>(@JvmField public val a_5: Int) : g_2<R>, Serializable {
    /**
     * Both overrides are final, so subclasses cannot change them.
     */
    final override fun e(): Int = a_5

    final override fun toString(): String = v_2.a(this)
}
