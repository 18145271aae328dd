/*
 * Int identifiers for the picker's two animation resources.
 */
package com.garrenia.picker;

public final class R$anim {
    public static final int picker_anim_pop_dismiss = 2130772010;
    public static final int picker_anim_pop_show = 2130772011;

    private R$anim() {
    }
}
