/*
 * Declares a final subclass of SetBase that adds no members of its own.
 */
package app.util;

public final class SetBuilder extends SetBase {
}
