/*
 * Lists each view id as a public int constant in one flat table, ordered by name with values
 * rising from 2131361806 to 2131362762. Names sort by character code. Capitals come before
 * lower-case letters, and digits compare one character at a time, which explains where
 * ViewHighLight, seekBar1 and view_line_10 fall. The class holds no state and no methods apart
 * from a private constructor. Because the fields are compile-time int constants, their values are
 * copied into readers when those readers are compiled.
 */
package com.obvivio.bravevel;

public final class R$id {
  /**
   * ViewHighLight is first because its capital V (code 86) sorts before every lower-case letter.
   * Its value, 2131361806, is the lowest in the class.
   */
  public static final int ViewHighLight = 2131361806;

  /**
   * btn_test_1 and btn_test_2 differ by one (2131361893 and 2131361894) only because their names
   * are neighbours. Nothing here ties them together as a pair.
   */
  public static final int btn_test_1 = 2131361893;

  public static final int btn_test_2 = 2131361894;

  public static final int card_view_1 = 2131361900;

  public static final int card_view_2 = 2131361901;

  public static final int cb_original = 2131361903;

  public static final int cb_play_loop = 2131361904;

  /**
   * center, horizontal, left, right and vertical are ordinary entries placed by name among the
   * rest. For example, center (2131361905) comes right after cb_play_loop (2131361904).
   */
  public static final int center = 2131361905;

  /**
   * The empty_ ids run from 2131361977 to 2131361981. empty_loading_tv falls between the two
   * viewStub ids with its own value, 2131361979, because names, not roles, set the order.
   */
  public static final int empty_end_viewStub = 2131361977;

  public static final int empty_error_viewStub = 2131361978;

  public static final int empty_loading_tv = 2131361979;

  public static final int empty_loading_viewStub = 2131361980;

  public static final int empty_parent_fl = 2131361981;

  /**
   * The et_ ids are not all consecutive. et_genre is 2131361991 but et_text is 2131361994, so
   * walking this group by adding one would reach values that are not et_ ids.
   */
  public static final int et_album = 2131361987;

  public static final int et_artist = 2131361988;

  public static final int et_composer = 2131361989;

  public static final int et_file_name = 2131361990;

  public static final int et_genre = 2131361991;

  public static final int et_text = 2131361994;

  public static final int et_title = 2131361995;

  public static final int et_track = 2131361996;

  public static final int et_year = 2131361997;

  public static final int fl_format_size = 2131362064;

  public static final int fl_play = 2131362065;

  public static final int fl_record = 2131362066;

  public static final int flag_view = 2131362067;

  /**
   * The footer_ ids mirror the empty_ names but have their own values, 2131362072 to 2131362075.
   * An empty_ id and its footer_ counterpart are different ints and cannot stand in for each
   * other.
   */
  public static final int footer_end_viewStub = 2131362072;

  public static final int footer_error_viewStub = 2131362073;

  public static final int footer_loading_tv = 2131362074;

  public static final int footer_loading_viewStub = 2131362075;

  public static final int guideline = 2131362090;

  public static final int horizontal = 2131362097;

  /**
   * hour_wv (2131362099), milliseconds_wv (2131362256), minute_wv (2131362258) and seconds_wv
   * (2131362419) are spread apart by name order. Their values do not follow the order of time
   * units.
   */
  public static final int hour_wv = 2131362099;

  public static final int hs_echo = 2131362100;

  public static final int hs_effect = 2131362101;

  public static final int hs_mime_type = 2131362102;

  /**
   * id_footer_loading (2131362105) is a separate id from footer_loading_viewStub (2131362075) and
   * footer_loading_tv (2131362074), despite the shared words.
   */
  public static final int id_footer_loading = 2131362105;

  public static final int iv_audition_play = 2131362120;

  public static final int iv_avatar = 2131362121;

  public static final int iv_close = 2131362123;

  public static final int iv_cover = 2131362124;

  /**
   * Many iv_ entries come in _add/_sub pairs with add sorting first. For example, iv_decays_add is
   * 2131362125 and iv_decays_sub is 2131362126.
   */
  public static final int iv_decays_add = 2131362125;

  public static final int iv_decays_sub = 2131362126;

  /**
   * iv_delay_add (2131362127) and iv_delay_sub (2131362129) are two apart because
   * iv_delay_add_origin sorts between them. Pairs cannot be found by adding one.
   */
  public static final int iv_delay_add = 2131362127;

  public static final int iv_delay_add_origin = 2131362128;

  public static final int iv_delay_sub = 2131362129;

  public static final int iv_delay_sub_origin = 2131362130;

  public static final int iv_delays_add = 2131362131;

  public static final int iv_delays_sub = 2131362132;

  public static final int iv_delete = 2131362133;

  public static final int iv_download = 2131362134;

  public static final int iv_end_time_add = 2131362135;

  public static final int iv_end_time_sub = 2131362136;

  public static final int iv_fade_in_add = 2131362137;

  public static final int iv_fade_in_sub = 2131362138;

  public static final int iv_fade_out_add = 2131362139;

  public static final int iv_fade_out_sub = 2131362140;

  public static final int iv_format_size = 2131362141;

  /**
   * iv_format_size is 2131362141 and iv_in_gain_add is 2131362143. No field here holds 2131362142,
   * so the id values have gaps.
   */
  public static final int iv_in_gain_add = 2131362143;

  public static final int iv_in_gain_sub = 2131362144;

  public static final int iv_launcher = 2131362145;

  public static final int iv_noise_reduction_add = 2131362147;

  public static final int iv_noise_reduction_sub = 2131362148;

  public static final int iv_origin_play = 2131362149;

  public static final int iv_out_gain_add = 2131362150;

  public static final int iv_out_gain_sub = 2131362151;

  public static final int iv_pitch_add = 2131362152;

  public static final int iv_pitch_sub = 2131362153;

  public static final int iv_play = 2131362154;

  public static final int iv_play_cover = 2131362155;

  public static final int iv_play_disc = 2131362156;

  public static final int iv_play_needle = 2131362157;

  public static final int iv_processed_play = 2131362158;

  public static final int iv_record = 2131362159;

  public static final int iv_save = 2131362160;

  public static final int iv_select_time_add = 2131362162;

  public static final int iv_select_time_sub = 2131362163;

  public static final int iv_settings = 2131362164;

  public static final int iv_speed_add = 2131362165;

  public static final int iv_speed_sub = 2131362166;

  public static final int iv_start_time_add = 2131362167;

  public static final int iv_start_time_sub = 2131362168;

  public static final int iv_time = 2131362169;

  public static final int iv_volume_add = 2131362170;

  public static final int iv_volume_sub = 2131362171;

  public static final int iv_withdraw = 2131362172;

  public static final int iv_zoom_in = 2131362173;

  public static final int iv_zoom_out = 2131362174;

  /**
   * The layout_ ids run from 2131362179 to 2131362203 with gaps; layout_record is 2131362195 and
   * the next, layout_select_time, is 2131362198.
   */
  public static final int layout_audio = 2131362179;

  public static final int layout_audition_play = 2131362180;

  public static final int layout_bottom = 2131362181;

  public static final int layout_content = 2131362182;

  public static final int layout_delay = 2131362183;

  public static final int layout_divide = 2131362184;

  public static final int layout_end_time = 2131362185;

  public static final int layout_fragment = 2131362186;

  public static final int layout_mime_type = 2131362187;

  public static final int layout_mute = 2131362188;

  public static final int layout_name = 2131362189;

  public static final int layout_noise_reduction = 2131362190;

  public static final int layout_origin_play_item = 2131362191;

  public static final int layout_other_app = 2131362192;

  public static final int layout_play = 2131362193;

  public static final int layout_play_item = 2131362194;

  public static final int layout_record = 2131362195;

  public static final int layout_select_time = 2131362198;

  public static final int layout_setting = 2131362199;

  public static final int layout_start_time = 2131362200;

  public static final int layout_time = 2131362201;

  public static final int layout_top = 2131362202;

  public static final int layout_zoom = 2131362203;

  public static final int left = 2131362204;

  public static final int line_bitrate = 2131362209;

  public static final int ll_audio_info = 2131362213;

  public static final int ll_content = 2131362214;

  public static final int ll_equalizer = 2131362215;

  public static final int ll_format_size = 2131362216;

  public static final int ll_group = 2131362217;

  public static final int ll_header = 2131362218;

  public static final int ll_label = 2131362219;

  public static final int ll_qq = 2131362220;

  public static final int load_error_tip_tv = 2131362221;

  public static final int milliseconds_wv = 2131362256;

  public static final int minute_wv = 2131362258;

  public static final int navigation_bar_view = 2131362296;

  public static final int navigation_height_live_data = 2131362298;

  public static final int nested_scroll_view = 2131362299;

  /**
   * peak_mode_average and peak_mode_max are two distinct ids (2131362328, 2131362329) in the same
   * table as the other entries. Nothing in this class marks them as a different kind.
   */
  public static final int peak_mode_average = 2131362328;

  public static final int peak_mode_max = 2131362329;

  public static final int progress_bar = 2131362336;

  public static final int range_slider = 2131362340;

  /**
   * rb_cut_mode_1 to rb_cut_mode_4 are consecutive, 2131362345 to 2131362348, because their names
   * differ only in the final digit.
   */
  public static final int rb_cut_mode_1 = 2131362345;

  public static final int rb_cut_mode_2 = 2131362346;

  public static final int rb_cut_mode_3 = 2131362347;

  public static final int rb_cut_mode_4 = 2131362348;

  /**
   * rb_longest (2131362349) and rb_shortest (2131362353) are separated by the rb_quality_ ids, so
   * one of the pair cannot be found from the other by offset.
   */
  public static final int rb_longest = 2131362349;

  public static final int rb_quality_high = 2131362350;

  public static final int rb_quality_low = 2131362351;

  public static final int rb_quality_standard = 2131362352;

  public static final int rb_shortest = 2131362353;

  public static final int rb_type_mode_1 = 2131362354;

  public static final int rb_type_mode_2 = 2131362355;

  public static final int recycler_view = 2131362357;

  /**
   * The rg_ ids have a gap: rg_save_duration is 2131362366 and rg_type_mode is 2131362368.
   */
  public static final int rg_cut_mode = 2131362361;

  public static final int rg_echo = 2131362362;

  public static final int rg_effect = 2131362363;

  public static final int rg_mime_type = 2131362364;

  public static final int rg_quality = 2131362365;

  public static final int rg_save_duration = 2131362366;

  public static final int rg_type_mode = 2131362368;

  public static final int right = 2131362369;

  public static final int rl_bitrate = 2131362373;

  public static final int rl_channel = 2131362374;

  public static final int rl_language = 2131362375;

  public static final int rl_mime_type = 2131362376;

  public static final int rl_sample_rate = 2131362377;

  public static final int sb_audio = 2131362386;

  public static final int sb_video_original = 2131362387;

  public static final int seconds_wv = 2131362419;

  /**
   * seekBar1 to seekBar4 (2131362420 to 2131362423) come before every seek_bar_ id because 'B'
   * (66) sorts before '_' (95). The two spellings are different fields with different values.
   */
  public static final int seekBar1 = 2131362420;

  public static final int seekBar2 = 2131362421;

  public static final int seekBar3 = 2131362422;

  public static final int seekBar4 = 2131362423;

  /**
   * seek_bar_audition and seek_bar_audition_play are adjacent but distinct, as are seek_bar_delay
   * and seek_bar_delay_origin. A name that is a prefix of another sorts first here.
   */
  public static final int seek_bar_audition = 2131362424;

  public static final int seek_bar_audition_play = 2131362425;

  public static final int seek_bar_blockPerSec = 2131362426;

  public static final int seek_bar_decays = 2131362427;

  public static final int seek_bar_delay = 2131362428;

  public static final int seek_bar_delay_origin = 2131362429;

  public static final int seek_bar_delays = 2131362430;

  public static final int seek_bar_divide = 2131362431;

  public static final int seek_bar_in_gain = 2131362432;

  public static final int seek_bar_noise_reduction = 2131362433;

  public static final int seek_bar_origin_play = 2131362434;

  public static final int seek_bar_out_gain = 2131362435;

  public static final int seek_bar_pitch = 2131362436;

  public static final int seek_bar_play = 2131362437;

  public static final int seek_bar_processed_play = 2131362438;

  public static final int seek_bar_size = 2131362439;

  public static final int seek_bar_speed = 2131362440;

  public static final int seek_bar_volume = 2131362441;

  public static final int select_seek_bar_view = 2131362443;

  public static final int status_bar_view = 2131362485;

  public static final int styled_player_view = 2131362488;

  public static final int tab_layout = 2131362494;

  /**
   * The toolbar_ ids are not consecutive: toolbar_iv_back is 2131362531, toolbar_tv_menu is
   * 2131362535 and toolbar_tv_title is 2131362537.
   */
  public static final int toolbar = 2131362530;

  public static final int toolbar_iv_back = 2131362531;

  public static final int toolbar_tv_menu = 2131362535;

  public static final int toolbar_tv_title = 2131362537;

  /**
   * The tv_ ids fill 2131362549 to 2131362725, the largest group in the class. Each name maps to
   * exactly one value.
   */
  public static final int tv_about_us = 2131362549;

  public static final int tv_add = 2131362550;

  public static final int tv_add_accompaniment = 2131362551;

  public static final int tv_adjust_alignment = 2131362552;

  public static final int tv_adjust_volume = 2131362553;

  public static final int tv_album = 2131362554;

  public static final int tv_alipay = 2131362555;

  public static final int tv_app_name = 2131362556;

  public static final int tv_artist = 2131362557;

  public static final int tv_audio = 2131362558;

  public static final int tv_audio_chorus = 2131362559;

  public static final int tv_audio_compressor = 2131362560;

  public static final int tv_audio_cutter = 2131362561;

  public static final int tv_audio_divider = 2131362562;

  public static final int tv_audio_echo = 2131362563;

  public static final int tv_audio_editor = 2131362564;

  public static final int tv_audio_empty = 2131362565;

  public static final int tv_audio_equalizer = 2131362566;

  public static final int tv_audio_fade_in_out = 2131362567;

  public static final int tv_audio_format = 2131362568;

  public static final int tv_audio_get = 2131362569;

  public static final int tv_audio_info = 2131362570;

  public static final int tv_audio_label = 2131362571;

  public static final int tv_audio_loudness_normalization = 2131362572;

  public static final int tv_audio_mix = 2131362573;

  public static final int tv_audio_more = 2131362574;

  public static final int tv_audio_mute_section = 2131362575;

  public static final int tv_audio_noise_reduction = 2131362576;

  public static final int tv_audio_play = 2131362577;

  public static final int tv_audio_record = 2131362578;

  public static final int tv_audio_reverse = 2131362579;

  public static final int tv_audio_speed_pitch = 2131362580;

  public static final int tv_audio_splicer = 2131362581;

  public static final int tv_audio_text = 2131362582;

  public static final int tv_audio_video_editor = 2131362583;

  public static final int tv_audio_voice_changer = 2131362584;

  public static final int tv_audio_volume = 2131362585;

  public static final int tv_audio_volume_normalization = 2131362586;

  public static final int tv_audition = 2131362587;

  public static final int tv_audition_play = 2131362588;

  public static final int tv_audition_play_duration = 2131362589;

  public static final int tv_audition_play_time = 2131362590;

  public static final int tv_bitrate = 2131362591;

  public static final int tv_bitrate_help = 2131362592;

  public static final int tv_block_per_sec = 2131362593;

  public static final int tv_block_width = 2131362594;

  public static final int tv_cancel = 2131362595;

  public static final int tv_channel = 2131362596;

  public static final int tv_check_update = 2131362597;

  public static final int tv_chinese = 2131362598;

  public static final int tv_composer = 2131362600;

  public static final int tv_confirm = 2131362601;

  public static final int tv_copy_email = 2131362602;

  public static final int tv_copy_qq = 2131362603;

  public static final int tv_cover = 2131362604;

  public static final int tv_current_position = 2131362605;

  public static final int tv_cut_mode = 2131362606;

  /**
   * Many tv_ entries come as a plain id plus a _text id, such as tv_decays (2131362607) and
   * tv_decays_text (2131362608). These are separate ids, and mixing them up compiles without
   * error.
   */
  public static final int tv_decays = 2131362607;

  public static final int tv_decays_text = 2131362608;

  public static final int tv_delay = 2131362609;

  public static final int tv_delay_text = 2131362610;

  /**
   * The four delay-time ids run plain (2131362611), _origin (2131362612), _text (2131362613),
   * _text_origin (2131362614). 'o' sorts before 't', so the plain and origin forms alternate
   * rather than grouping by suffix.
   */
  public static final int tv_delay_time = 2131362611;

  public static final int tv_delay_time_origin = 2131362612;

  public static final int tv_delay_time_text = 2131362613;

  public static final int tv_delay_time_text_origin = 2131362614;

  public static final int tv_delays = 2131362615;

  public static final int tv_delays_text = 2131362616;

  public static final int tv_delete = 2131362617;

  public static final int tv_desc = 2131362618;

  public static final int tv_dir = 2131362619;

  public static final int tv_disclaimer = 2131362620;

  public static final int tv_duration = 2131362621;

  public static final int tv_duration_text = 2131362622;

  public static final int tv_end_time = 2131362623;

  public static final int tv_english = 2131362624;

  public static final int tv_explain_cut_mode = 2131362625;

  public static final int tv_fade_in = 2131362626;

  public static final int tv_fade_in_text = 2131362627;

  public static final int tv_fade_out = 2131362628;

  public static final int tv_fade_out_text = 2131362629;

  public static final int tv_feedback = 2131362630;

  /**
   * tv_file is 2131362631 and tv_file_manager is 2131362632, but tv_file_text is 2131362634. No
   * field here holds 2131362633.
   */
  public static final int tv_file = 2131362631;

  public static final int tv_file_manager = 2131362632;

  public static final int tv_file_text = 2131362634;

  public static final int tv_format_size_add = 2131362636;

  public static final int tv_format_size_sub = 2131362637;

  public static final int tv_fragment_index = 2131362638;

  public static final int tv_fragment_time = 2131362639;

  public static final int tv_genre = 2131362640;

  public static final int tv_got_it = 2131362641;

  public static final int tv_hour = 2131362642;

  public static final int tv_ignore = 2131362643;

  public static final int tv_in_gain = 2131362644;

  public static final int tv_in_gain_text = 2131362645;

  public static final int tv_index = 2131362646;

  public static final int tv_jump_to_group = 2131362648;

  public static final int tv_language = 2131362649;

  public static final int tv_milliseconds = 2131362651;

  public static final int tv_mime_type = 2131362652;

  public static final int tv_name = 2131362653;

  public static final int tv_name_text = 2131362654;

  public static final int tv_noise_reduction = 2131362656;

  public static final int tv_noise_reduction_text = 2131362657;

  public static final int tv_open = 2131362658;

  public static final int tv_origin = 2131362659;

  public static final int tv_origin_play_time = 2131362660;

  public static final int tv_other_app = 2131362661;

  public static final int tv_out_gain = 2131362662;

  public static final int tv_out_gain_text = 2131362663;

  public static final int tv_pitch = 2131362664;

  public static final int tv_pitch_text = 2131362665;

  public static final int tv_pitch_tip = 2131362666;

  public static final int tv_play_duration = 2131362667;

  public static final int tv_play_time = 2131362668;

  public static final int tv_please_select = 2131362669;

  public static final int tv_privacy_policy = 2131362671;

  public static final int tv_processed = 2131362672;

  public static final int tv_processed_play_time = 2131362673;

  public static final int tv_progress = 2131362674;

  public static final int tv_rate = 2131362675;

  public static final int tv_rate_the_app = 2131362676;

  public static final int tv_record = 2131362677;

  public static final int tv_reset = 2131362679;

  public static final int tv_ringtone = 2131362680;

  public static final int tv_sample_rate = 2131362681;

  public static final int tv_sample_rate_help = 2131362682;

  public static final int tv_save = 2131362683;

  public static final int tv_save_duration = 2131362684;

  public static final int tv_select_time = 2131362686;

  public static final int tv_selected = 2131362687;

  public static final int tv_selected_duration = 2131362688;

  public static final int tv_selected_title = 2131362689;

  public static final int tv_set_divide_time = 2131362690;

  public static final int tv_set_end_time = 2131362691;

  public static final int tv_set_start_time = 2131362692;

  public static final int tv_set_volume_tip = 2131362693;

  public static final int tv_setting_more = 2131362694;

  public static final int tv_share = 2131362695;

  public static final int tv_share_log = 2131362696;

  public static final int tv_share_the_app = 2131362697;

  public static final int tv_size = 2131362698;

  public static final int tv_size_text = 2131362699;

  public static final int tv_speed = 2131362700;

  public static final int tv_speed_text = 2131362701;

  public static final int tv_start_time = 2131362702;

  public static final int tv_support_author = 2131362703;

  public static final int tv_system = 2131362704;

  public static final int tv_tab = 2131362705;

  public static final int tv_text = 2131362706;

  public static final int tv_text_email = 2131362707;

  public static final int tv_text_qq = 2131362708;

  public static final int tv_time = 2131362709;

  public static final int tv_tip = 2131362710;

  public static final int tv_tips = 2131362711;

  public static final int tv_tips_2 = 2131362712;

  public static final int tv_title = 2131362713;

  public static final int tv_track = 2131362714;

  public static final int tv_update = 2131362715;

  public static final int tv_user_agreement = 2131362716;

  public static final int tv_version = 2131362717;

  public static final int tv_video_editor = 2131362718;

  public static final int tv_video_original = 2131362719;

  public static final int tv_video_original_volume = 2131362720;

  public static final int tv_vocals_editor = 2131362721;

  public static final int tv_volume = 2131362722;

  public static final int tv_volume_text = 2131362723;

  public static final int tv_wechat = 2131362724;

  public static final int tv_year = 2131362725;

  public static final int vertical = 2131362731;

  public static final int view_line = 2131362735;

  /**
   * view_line_10 (2131362737) sits between view_line_1 (2131362736) and view_line_2 (2131362738).
   * Adding 1 to view_line_1 gives view_line_10, not view_line_2.
   */
  public static final int view_line_1 = 2131362736;

  public static final int view_line_10 = 2131362737;

  public static final int view_line_2 = 2131362738;

  public static final int view_line_3 = 2131362739;

  public static final int view_line_4 = 2131362740;

  public static final int view_line_5 = 2131362741;

  public static final int view_line_6 = 2131362742;

  public static final int view_line_7 = 2131362743;

  public static final int view_line_8 = 2131362744;

  public static final int view_line_9 = 2131362745;

  public static final int view_pager = 2131362748;

  public static final int view_play = 2131362749;

  /**
   * waveFormView22 sorts before the waveform_ ids because capital F (70) comes before lower-case f
   * (102).
   */
  public static final int waveFormView22 = 2131362758;

  /**
   * waveform_View (2131362759) and waveform_view (2131362760) differ only in the case of one
   * letter. Java treats them as separate fields, so a mistyped capital selects the other id with
   * no compile error.
   */
  public static final int waveform_View = 2131362759;

  public static final int waveform_view = 2131362760;

  public static final int waveform_view_1 = 2131362761;

  /**
   * web_view has the highest value in the class, 2131362762.
   */
  public static final int web_view = 2131362762;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$id() {}
}
