/*
 * Declares two shared option keys, a target name and a target class, each identified by a fixed
 * string.
 */
package app.option;

import config.Option;
import config.OptionImpl;

public interface TargetOptions<T> {
    Option<String> OPTION_TARGET_NAME = new OptionImpl<>("camerax.core.target.name", String.class);
    Option<Class<?>> OPTION_TARGET_CLASS = new OptionImpl<>("camerax.core.target.class", Class.class);
}
