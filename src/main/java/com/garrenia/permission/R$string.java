/*
 * Holds int constants that identify the string resources for the permission prompts, so code can
 * name each text by field rather than by raw number.
 */
package com.garrenia.permission;

public final class R$string {
    public static final int permission_authorized = 2131952012;
    public static final int permission_cancel = 2131952013;
    public static final int permission_denied_tips = 2131952014;
    public static final int permission_go_to_set = 2131952015;
    public static final int permission_set = 2131952016;

    /**
     * The private constructor stops instantiation, since the class only carries constants.
     */
    private R$string() {
    }
}
