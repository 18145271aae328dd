/*
 * Gives each drawable resource a public int identifier, listed in name order with values rising
 * from 2131230841 to 2131231132. Nothing here loads or draws an image; callers pass these ints on
 * by name. Names are compared character by character, so a digit inside a name does not set its
 * numeric place in the list.
 */
package com.obvivio.bravevel;

public final class R$drawable {
  /**
   * The bg_ entries are consecutive from 2131230841 to 2131230852. A loop over them by offset
   * would still depend on no name being added between them, so reading each by name is the safer
   * habit.
   */
  public static final int bg_audio_edit_item = 2131230841;

  public static final int bg_audio_play = 2131230842;

  public static final int bg_audio_record = 2131230843;

  public static final int bg_circle_item_2 = 2131230844;

  /**
   * bg_corners_10 and bg_corners_20 come before bg_corners_5 (2131230847) because '1' and '2' sort
   * before '5'. The number in a name says nothing about its position.
   */
  public static final int bg_corners_10 = 2131230845;

  public static final int bg_corners_20 = 2131230846;

  public static final int bg_corners_5 = 2131230847;

  public static final int bg_corners_item_10 = 2131230848;

  public static final int bg_corners_item_2_10 = 2131230849;

  public static final int bg_corners_white_10 = 2131230850;

  public static final int bg_progress_bar = 2131230851;

  public static final int bg_splash = 2131230852;

  public static final int dialog_progress = 2131230866;

  public static final int ic_add = 2131230946;

  public static final int ic_add_circle_outline = 2131230947;

  public static final int ic_arrow_down = 2131230949;

  public static final int ic_arrow_right = 2131230950;

  public static final int ic_arrow_up = 2131230951;

  public static final int ic_audio_chorus = 2131230952;

  public static final int ic_audio_compressor = 2131230953;

  public static final int ic_audio_cutter = 2131230954;

  public static final int ic_audio_divider = 2131230955;

  public static final int ic_audio_echo = 2131230956;

  public static final int ic_audio_editor = 2131230957;

  public static final int ic_audio_empty = 2131230958;

  public static final int ic_audio_equalizer = 2131230959;

  public static final int ic_audio_fade_in_out = 2131230960;

  public static final int ic_audio_file = 2131230961;

  public static final int ic_audio_format = 2131230962;

  public static final int ic_audio_get = 2131230963;

  public static final int ic_audio_label = 2131230964;

  public static final int ic_audio_loudness_normalization = 2131230965;

  public static final int ic_audio_mix = 2131230966;

  public static final int ic_audio_more = 2131230967;

  public static final int ic_audio_mute_section = 2131230968;

  public static final int ic_audio_noise_reduction = 2131230969;

  public static final int ic_audio_record = 2131230970;

  public static final int ic_audio_reverse = 2131230971;

  public static final int ic_audio_speed_pitch = 2131230972;

  public static final int ic_audio_splicer = 2131230973;

  public static final int ic_audio_track = 2131230974;

  public static final int ic_audio_video_editor = 2131230975;

  public static final int ic_audio_voice_changer = 2131230976;

  public static final int ic_audio_volume = 2131230977;

  public static final int ic_audio_volume_normalization = 2131230978;

  public static final int ic_back_while = 2131230979;

  public static final int ic_check_circle = 2131230980;

  public static final int ic_close = 2131230983;

  public static final int ic_delete = 2131230984;

  public static final int ic_delete_2 = 2131230985;

  public static final int ic_delete_forever = 2131230986;

  public static final int ic_download = 2131230987;

  public static final int ic_file_manager = 2131230988;

  public static final int ic_format_size = 2131230989;

  public static final int ic_help = 2131230990;

  /**
   * ic_home_normal and ic_home_selected are separate ids with adjacent values, 2131230991 and
   * 2131230992. Nothing here links them except their names, so refer to each by name rather than
   * by offset.
   */
  public static final int ic_home_normal = 2131230991;

  public static final int ic_home_selected = 2131230992;

  public static final int ic_label = 2131230994;

  public static final int ic_label_2 = 2131230995;

  public static final int ic_mic_none = 2131230999;

  public static final int ic_music = 2131231004;

  /**
   * ic_pause_35 (2131231005) comes before ic_pause_circle_outline because '3' sorts before 'c'.
   * The _35 form and the plain form are different ids, so swapping one for the other changes which
   * resource a caller gets.
   */
  public static final int ic_pause_35 = 2131231005;

  public static final int ic_pause_circle_outline = 2131231006;

  public static final int ic_pause_circle_outline_35 = 2131231007;

  public static final int ic_person_normal = 2131231008;

  public static final int ic_person_selected = 2131231009;

  /**
   * ic_play_circle_outline and ic_play_circle_outline_35 are adjacent (2131231010, 2131231011)
   * only because a name that is a prefix of another sorts first here.
   */
  public static final int ic_play_circle_outline = 2131231010;

  public static final int ic_play_circle_outline_35 = 2131231011;

  public static final int ic_play_default_cover = 2131231012;

  public static final int ic_play_disc = 2131231013;

  public static final int ic_play_needle = 2131231014;

  public static final int ic_rename = 2131231015;

  public static final int ic_ringtone = 2131231016;

  public static final int ic_save = 2131231017;

  public static final int ic_settings = 2131231019;

  public static final int ic_settings_backup = 2131231020;

  public static final int ic_share = 2131231021;

  public static final int ic_sub_circle_outline = 2131231022;

  public static final int ic_unchecked_circle = 2131231023;

  public static final int ic_video = 2131231024;

  public static final int ic_video_editor = 2131231025;

  public static final int ic_vocals_editor = 2131231026;

  public static final int ic_wechat_pay = 2131231027;

  public static final int ic_withdraw = 2131231028;

  public static final int ic_zoom_in = 2131231029;

  public static final int ic_zoom_out = 2131231030;

  /**
   * Values step from 2131231030 to 2131231122 at this point, so the drawable ids are not one dense
   * range.
   */
  public static final int rotate_play_needle = 2131231122;

  public static final int selector_bg_btn_20 = 2131231123;

  public static final int selector_btn_checked = 2131231124;

  public static final int selector_btn_selected = 2131231125;

  public static final int selector_checked_10 = 2131231126;

  public static final int selector_checked_5 = 2131231127;

  public static final int selector_selected_10 = 2131231128;

  /**
   * selector_selected_20 (2131231129) comes before selector_selected_20_2 (2131231130) because the
   * shorter name is a prefix of the longer one.
   */
  public static final int selector_selected_20 = 2131231129;

  public static final int selector_selected_20_2 = 2131231130;

  public static final int selector_tab_home = 2131231131;

  public static final int selector_tab_mine = 2131231132;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$drawable() {}
}
