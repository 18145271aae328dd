/*
 * Int identifiers for the picker's drawable resources, covering backgrounds, icons and selectors
 * that its views and code refer to by these constants.
 */
package com.garrenia.picker;

public final class R$drawable {
    /**
     * Each value must match the resource it names, or a lookup loads the wrong drawable or fails
     * to find one.
     */
    public static final int picker_bg_corners_item = 2131231102;
    public static final int picker_bg_duration = 2131231103;
    public static final int picker_bg_search = 2131231104;
    public static final int picker_bg_select_tag = 2131231105;
    public static final int picker_btn_normal = 2131231106;
    public static final int picker_btn_selected = 2131231107;
    public static final int picker_ic_arrow_down = 2131231108;
    public static final int picker_ic_arrow_up = 2131231109;
    public static final int picker_ic_audio = 2131231110;
    public static final int picker_ic_back_white = 2131231111;
    public static final int picker_ic_checked_normal = 2131231112;
    public static final int picker_ic_checked_selected = 2131231113;
    public static final int picker_ic_close = 2131231114;
    public static final int picker_ic_folder = 2131231115;
    public static final int picker_ic_menu = 2131231116;
    public static final int picker_ic_placeholder_image = 2131231117;
    public static final int picker_ic_search = 2131231118;
    public static final int picker_selector_checkbox = 2131231119;
    public static final int picker_selector_checked = 2131231120;
    public static final int picker_selector_item_bg = 2131231121;

    /**
     * The private constructor keeps this a holder of constants that cannot be instantiated.
     */
    private R$drawable() {
    }
}
