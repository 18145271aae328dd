/*
 * Names each layout resource with an int constant, sorted by name so that the activity_ entries
 * come first, followed by the dialog_, fragment_, item_recycler_ and layout_ entries. The fields
 * only identify layouts; nothing here inflates or checks them. Within each prefix group the values
 * are contiguous, but there are jumps between groups.
 */
package com.obvivio.bravevel;

public final class R$layout {
  /**
   * The 38 activity_ values are consecutive, from 2131558428 for activity_about_us to 2131558465
   * for activity_wechat_pay, one per name.
   */
  public static final int activity_about_us = 2131558428;

  public static final int activity_audio_chorus = 2131558429;

  public static final int activity_audio_compressor = 2131558430;

  public static final int activity_audio_cut = 2131558431;

  public static final int activity_audio_divider = 2131558432;

  public static final int activity_audio_echo = 2131558433;

  public static final int activity_audio_edit = 2131558434;

  public static final int activity_audio_empty = 2131558435;

  public static final int activity_audio_equalizer = 2131558436;

  public static final int activity_audio_fade_in_out = 2131558437;

  public static final int activity_audio_format = 2131558438;

  public static final int activity_audio_get = 2131558439;

  public static final int activity_audio_label = 2131558440;

  public static final int activity_audio_loudness_normalization = 2131558441;

  public static final int activity_audio_mix = 2131558442;

  public static final int activity_audio_more = 2131558443;

  public static final int activity_audio_mute_section = 2131558444;

  public static final int activity_audio_noise_reduction = 2131558445;

  public static final int activity_audio_play = 2131558446;

  public static final int activity_audio_record = 2131558447;

  public static final int activity_audio_reverse = 2131558448;

  public static final int activity_audio_senior_cut = 2131558449;

  public static final int activity_audio_speed_pitch = 2131558450;

  public static final int activity_audio_splicer = 2131558451;

  public static final int activity_audio_video_editor = 2131558452;

  public static final int activity_audio_voice_changer = 2131558453;

  public static final int activity_audio_volume = 2131558454;

  public static final int activity_audio_volume_normalization = 2131558455;

  public static final int activity_disclaimer = 2131558456;

  public static final int activity_feedback = 2131558457;

  public static final int activity_home = 2131558458;

  public static final int activity_main = 2131558459;

  public static final int activity_mine = 2131558460;

  public static final int activity_splash = 2131558461;

  public static final int activity_test = 2131558462;

  public static final int activity_video_player = 2131558463;

  public static final int activity_web_view = 2131558464;

  public static final int activity_wechat_pay = 2131558465;

  /**
   * The dialog_ ids restart at 2131558482, after a jump from 2131558465. They then run without a
   * gap to dialog_video_adjust_volume at 2131558498.
   */
  public static final int dialog_audio_reset = 2131558482;

  public static final int dialog_confirm = 2131558483;

  public static final int dialog_edit_name = 2131558484;

  public static final int dialog_google_play = 2131558485;

  public static final int dialog_got_it = 2131558486;

  public static final int dialog_loading = 2131558487;

  public static final int dialog_multi_select = 2131558488;

  public static final int dialog_pay = 2131558489;

  public static final int dialog_privacy = 2131558490;

  public static final int dialog_progress = 2131558491;

  public static final int dialog_rate = 2131558492;

  public static final int dialog_select_language = 2131558493;

  public static final int dialog_select_list = 2131558494;

  public static final int dialog_select_time = 2131558495;

  public static final int dialog_update = 2131558496;

  public static final int dialog_video_adjust_alignment = 2131558497;

  public static final int dialog_video_adjust_volume = 2131558498;

  /**
   * fragment_main and fragment_mine are 2131558510 and 2131558511, well above the dialog_ block.
   */
  public static final int fragment_main = 2131558510;

  public static final int fragment_mine = 2131558511;

  /**
   * h123 takes 2131558512 purely by name order, between the fragment_ and item_recycler_ entries.
   */
  public static final int h123 = 2131558512;

  public static final int item_recycler_audio = 2131558513;

  public static final int item_recycler_audio_fragment = 2131558514;

  public static final int item_recycler_select = 2131558515;

  public static final int item_recycler_select_language = 2131558516;

  /**
   * item_recycler_select_language (2131558516) comes before item_recycler_select_list (2131558517)
   * because 'a' sorts before 'i'. item_recycler_select_list_2 follows at 2131558518.
   */
  public static final int item_recycler_select_list = 2131558517;

  public static final int item_recycler_select_list_2 = 2131558518;

  /**
   * The layout_ block runs without a gap from 2131558519 to 2131558534, so layout_toolbar holds
   * the highest value here.
   */
  public static final int layout_audio_add = 2131558519;

  public static final int layout_audio_edit_fragment = 2131558520;

  public static final int layout_audio_play = 2131558521;

  public static final int layout_audio_setting = 2131558522;

  public static final int layout_audition_audio_play = 2131558523;

  /**
   * layout_empty is an id separate from its _end, _error and _loading variants, which follow it at
   * +1 to +3 in name order. layout_footer and its variants repeat the same pattern.
   */
  public static final int layout_empty = 2131558524;

  public static final int layout_empty_end = 2131558525;

  public static final int layout_empty_error = 2131558526;

  public static final int layout_empty_loading = 2131558527;

  public static final int layout_footer = 2131558528;

  public static final int layout_footer_end = 2131558529;

  public static final int layout_footer_error = 2131558530;

  public static final int layout_footer_loading = 2131558531;

  public static final int layout_item_tab = 2131558532;

  public static final int layout_select_time = 2131558533;

  public static final int layout_toolbar = 2131558534;

  private R$layout() {}
}
