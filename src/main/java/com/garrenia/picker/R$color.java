/*
 * Int identifiers for the picker's color resources: item colors, a text selector color,
 * transparent and white.
 */
package com.garrenia.picker;

public final class R$color {
    public static final int picker_color_item_normal = 2131100299;
    public static final int picker_color_item_select = 2131100300;
    public static final int picker_selector_color_text = 2131100301;
    public static final int transparent = 2131100333;
    public static final int white = 2131100334;

    private R$color() {
    }
}
