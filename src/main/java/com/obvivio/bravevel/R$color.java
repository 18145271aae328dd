/*
 * Names each color resource with an int constant, in name order, from 2131099681 for black to
 * 2131100335 for white_80. The fields hold identifiers only; nothing in this class stores or
 * computes a color.
 */
package com.obvivio.bravevel;

public final class R$color {
  /**
   * Every field is a plain int, so the compiler cannot tell a color id from a string or layout id.
   * Passing another class's constant here still compiles.
   */
  public static final int black = 2131099681;

  public static final int color_background = 2131099697;

  public static final int color_background_item = 2131099698;

  public static final int color_btn_enable = 2131099699;

  public static final int color_btn_unable = 2131099700;

  public static final int color_green = 2131099701;

  public static final int color_green_80 = 2131099702;

  public static final int color_icon = 2131099703;

  public static final int color_line = 2131099704;

  public static final int color_mark_marks = 2131099705;

  public static final int color_mark_marks_selected = 2131099706;

  public static final int color_mark_position = 2131099707;

  public static final int color_pink = 2131099708;

  public static final int color_text = 2131099709;

  public static final int color_text_selected = 2131099710;

  public static final int color_wave_line_primary = 2131099711;

  public static final int color_wave_line_recording = 2131099712;

  public static final int color_wave_middle_line = 2131099713;

  public static final int color_wave_play_line = 2131099714;

  public static final int color_waveform_line = 2131099715;

  public static final int color_waveform_middle_line = 2131099716;

  public static final int color_waveform_primary_line = 2131099717;

  public static final int color_waveform_selected = 2131099718;

  public static final int color_waveform_unselected = 2131099719;

  /**
   * Values jump from 2131099719 to 2131100310 between these neighbours. The ids do not form one
   * unbroken run and cannot be stepped through by adding one.
   */
  public static final int purple_200 = 2131100310;

  public static final int purple_500 = 2131100311;

  public static final int purple_700 = 2131100312;

  public static final int selector_color_bg_btn = 2131100319;

  public static final int selector_color_tab = 2131100320;

  public static final int selector_color_text_black = 2131100321;

  public static final int selector_color_text_btn = 2131100322;

  public static final int teal_200 = 2131100329;

  public static final int teal_700 = 2131100330;

  public static final int white = 2131100334;

  public static final int white_80 = 2131100335;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$color() {}
}
