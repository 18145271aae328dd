/*
 * Gives each string resource a public int constant. The class holds these identifiers only, never
 * the text. Entries run in name order with values rising from 2131951644 (add) to 2131952145
 * (year), and digits inside names are compared one character at a time. Every field is an int, so
 * a string id can be passed where another kind of id is expected without a compile error. The
 * right class must be chosen by name.
 */
package com.obvivio.bravevel;

public final class R$string {
  public static final int add = 2131951644;

  public static final int add_accompaniment = 2131951645;

  public static final int add_fragment = 2131951646;

  public static final int album = 2131951647;

  /**
   * The app_ group spans 2131951650 to 2131951661 with no gap, one value per name.
   */
  public static final int app_disclaimer_tips = 2131951650;

  public static final int app_edit_book = 2131951651;

  public static final int app_name = 2131951652;

  public static final int app_privacy_agree = 2131951653;

  public static final int app_privacy_desc = 2131951654;

  public static final int app_privacy_disagree = 2131951655;

  public static final int app_privacy_policy = 2131951656;

  public static final int app_privacy_privacy_policy = 2131951657;

  public static final int app_privacy_title = 2131951658;

  public static final int app_privacy_user_agreement = 2131951659;

  public static final int app_title = 2131951660;

  public static final int app_user_agreement = 2131951661;

  public static final int artist = 2131951663;

  public static final int audio_add = 2131951664;

  public static final int audio_adjust_alignment = 2131951665;

  public static final int audio_adjust_volume = 2131951666;

  public static final int audio_audio = 2131951667;

  public static final int audio_chorus = 2131951668;

  public static final int audio_compressor = 2131951669;

  public static final int audio_cut = 2131951670;

  public static final int audio_divider = 2131951671;

  public static final int audio_echo = 2131951672;

  public static final int audio_edit = 2131951673;

  public static final int audio_editor = 2131951674;

  public static final int audio_editor_text = 2131951675;

  /**
   * audio_effect_10, _11 and _12 sit between audio_effect_1 (2131951676) and audio_effect_2
   * (2131951680). So audio_effect_1 + 1 is audio_effect_10, and an effect number cannot be turned
   * into an id by offset.
   */
  public static final int audio_effect_1 = 2131951676;

  public static final int audio_effect_10 = 2131951677;

  public static final int audio_effect_11 = 2131951678;

  public static final int audio_effect_12 = 2131951679;

  public static final int audio_effect_2 = 2131951680;

  public static final int audio_effect_3 = 2131951681;

  public static final int audio_effect_4 = 2131951682;

  public static final int audio_effect_5 = 2131951683;

  public static final int audio_effect_6 = 2131951684;

  public static final int audio_effect_7 = 2131951685;

  public static final int audio_effect_8 = 2131951686;

  public static final int audio_effect_9 = 2131951687;

  public static final int audio_empty = 2131951688;

  public static final int audio_equalizer = 2131951689;

  public static final int audio_fade_in_out = 2131951690;

  public static final int audio_format = 2131951691;

  public static final int audio_get = 2131951692;

  public static final int audio_info = 2131951693;

  public static final int audio_label = 2131951694;

  public static final int audio_mix = 2131951695;

  public static final int audio_more = 2131951696;

  public static final int audio_mute_section = 2131951697;

  public static final int audio_noise_reduction = 2131951698;

  /**
   * audio_noise_reduction_value directly follows audio_noise_reduction (2131951698 and
   * 2131951699). The _value suffix makes a separate entry, not a variant of the same one.
   */
  public static final int audio_noise_reduction_value = 2131951699;

  public static final int audio_origin = 2131951700;

  public static final int audio_play = 2131951701;

  public static final int audio_processed = 2131951702;

  /**
   * The three audio_quality_ entries sort as high, low, standard (2131951703 to 2131951705). This
   * is alphabetical order, not order by level.
   */
  public static final int audio_quality_high = 2131951703;

  public static final int audio_quality_low = 2131951704;

  public static final int audio_quality_standard = 2131951705;

  public static final int audio_record = 2131951706;

  public static final int audio_record_tip = 2131951707;

  public static final int audio_reverse = 2131951708;

  public static final int audio_ringtone = 2131951709;

  public static final int audio_select = 2131951710;

  public static final int audio_senior_cut = 2131951711;

  public static final int audio_speed_pitch = 2131951712;

  public static final int audio_splicer = 2131951713;

  public static final int audio_tips = 2131951714;

  public static final int audio_video_editor = 2131951715;

  public static final int audio_voice_changer = 2131951716;

  public static final int audio_volume = 2131951717;

  public static final int audition = 2131951718;

  public static final int bitrate = 2131951719;

  public static final int bitrate_tip = 2131951720;

  public static final int cancel = 2131951727;

  /**
   * channel_1 and channel_2 come before channels because '_' (95) sorts before 's' (115).
   */
  public static final int channel_1 = 2131951728;

  public static final int channel_2 = 2131951729;

  public static final int channels = 2131951730;

  public static final int choose_save_duration = 2131951734;

  public static final int collapse = 2131951736;

  public static final int composer = 2131951738;

  public static final int confirm = 2131951739;

  public static final int copy = 2131951740;

  public static final int copy_success = 2131951741;

  public static final int cover = 2131951742;

  public static final int current_version = 2131951743;

  public static final int cut_mode = 2131951744;

  public static final int default_web_client_id = 2131951745;

  public static final int delay = 2131951746;

  public static final int delay_time = 2131951747;

  public static final int delete = 2131951748;

  public static final int delete_duration_tips = 2131951749;

  public static final int delete_file_fail = 2131951750;

  public static final int delete_file_fail_tips = 2131951751;

  public static final int delete_fragment = 2131951752;

  public static final int delete_fragments = 2131951753;

  public static final int delete_tips = 2131951754;

  public static final int directory_no_permission = 2131951755;

  public static final int duration = 2131951756;

  public static final int duration_format = 2131951757;

  public static final int duration_text = 2131951758;

  public static final int echo_decays = 2131951759;

  public static final int echo_delays = 2131951760;

  public static final int echo_in_gain = 2131951761;

  public static final int echo_out_gain = 2131951762;

  /**
   * effect_1 to effect_5 (2131951763 to 2131951767) are distinct from the audio_effect_ entries;
   * the two sets share no values.
   */
  public static final int effect_1 = 2131951763;

  public static final int effect_2 = 2131951764;

  public static final int effect_3 = 2131951765;

  public static final int effect_4 = 2131951766;

  public static final int effect_5 = 2131951767;

  public static final int end_time = 2131951768;

  public static final int error_ssl_cert_invalid = 2131951771;

  /**
   * The explain_cut_mode_ ids start at 2131951825, a jump from 2131951771 just before. They then
   * run consecutively to 2131951828.
   */
  public static final int explain_cut_mode_1 = 2131951825;

  public static final int explain_cut_mode_2 = 2131951826;

  public static final int explain_cut_mode_3 = 2131951827;

  public static final int explain_cut_mode_4 = 2131951828;

  public static final int fade_in = 2131951832;

  public static final int fade_out = 2131951833;

  public static final int feedback_tips_email = 2131951834;

  public static final int feedback_tips_qq = 2131951835;

  public static final int file = 2131951836;

  public static final int file_manager = 2131951837;

  public static final int file_mine_type_error = 2131951838;

  public static final int file_name = 2131951839;

  /**
   * file_name, file_name_same, file_name_tip and file_name_tips are four separate ids (2131951839
   * to 2131951842). file_name_tip and file_name_tips differ only by a trailing s.
   */
  public static final int file_name_same = 2131951840;

  public static final int file_name_tip = 2131951841;

  public static final int file_name_tips = 2131951842;

  public static final int file_not_supported = 2131951843;

  public static final int finish_back_again = 2131951844;

  public static final int finish_tips = 2131951845;

  public static final int gcm_defaultSenderId = 2131951846;

  public static final int genre = 2131951847;

  public static final int get_fragment = 2131951848;

  public static final int get_fragments = 2131951849;

  public static final int go_to = 2131951850;

  public static final int google_api_key = 2131951851;

  public static final int google_app_id = 2131951852;

  public static final int google_crash_reporting_api_key = 2131951853;

  public static final int google_play_apply = 2131951854;

  public static final int google_play_input_tips = 2131951855;

  public static final int google_play_input_tips_2 = 2131951856;

  public static final int google_play_tips = 2131951857;

  public static final int google_play_update = 2131951858;

  public static final int google_storage_bucket = 2131951859;

  public static final int got_it = 2131951860;

  /**
   * hour (2131951864), milliseconds (2131951917), minute (2131951928) and seconds (2131952089) are
   * scattered by name order, not grouped as time units.
   */
  public static final int hour = 2131951864;

  public static final int hz = 2131951865;

  public static final int ignore = 2131951867;

  public static final int invalid_audio = 2131951868;

  public static final int jump_to_group = 2131951870;

  public static final int kbps = 2131951871;

  public static final int language_select = 2131951872;

  public static final int language_system = 2131951873;

  public static final int latest_version_tips = 2131951874;

  public static final int longest = 2131951875;

  public static final int loudness_normalization = 2131951876;

  public static final int main = 2131951888;

  public static final int milliseconds = 2131951917;

  public static final int mime_type = 2131951918;

  public static final int mine = 2131951919;

  /**
   * The mine_ entries are eight consecutive values, 2131951920 to 2131951927.
   */
  public static final int mine_about_us = 2131951920;

  public static final int mine_check_for_update = 2131951921;

  public static final int mine_disclaimer = 2131951922;

  public static final int mine_feedback = 2131951923;

  public static final int mine_language = 2131951924;

  public static final int mine_rate_the_app = 2131951925;

  public static final int mine_register_login = 2131951926;

  public static final int mine_share_the_app = 2131951927;

  public static final int minute = 2131951928;

  public static final int name = 2131951991;

  public static final int name_format = 2131951992;

  public static final int no_audio = 2131951993;

  public static final int no_fragment = 2131951994;

  public static final int no_permissions = 2131951995;

  public static final int other_app = 2131951996;

  public static final int output_format = 2131951997;

  public static final int path = 2131951999;

  public static final int pause = 2131952004;

  public static final int pay_alipay = 2131952005;

  public static final int pay_desc = 2131952006;

  public static final int pay_wechat = 2131952007;

  public static final int pay_wechat_answer = 2131952008;

  public static final int pay_wechat_open = 2131952009;

  public static final int pay_wechat_question = 2131952010;

  public static final int pay_wechat_title = 2131952011;

  public static final int play_loop = 2131952060;

  public static final int please_select = 2131952061;

  public static final int position = 2131952062;

  public static final int project_id = 2131952063;

  public static final int rate_confirm = 2131952064;

  public static final int rate_desc = 2131952065;

  public static final int rate_title = 2131952066;

  public static final int re_record = 2131952069;

  public static final int record_withdraw = 2131952070;

  public static final int rename = 2131952071;

  public static final int rename_file_fail = 2131952072;

  public static final int rename_file_fail_tips = 2131952073;

  public static final int reset = 2131952074;

  public static final int reset_setting_tips = 2131952075;

  public static final int resume = 2131952076;

  /**
   * sampleRate_tip (2131952077) comes before sample_rate (2131952078) because 'R' (82) sorts
   * before '_' (95). They are two different ids despite the similar names.
   */
  public static final int sampleRate_tip = 2131952077;

  public static final int sample_rate = 2131952078;

  public static final int save = 2131952079;

  public static final int save_dir = 2131952080;

  public static final int save_fail = 2131952081;

  public static final int save_success = 2131952082;

  public static final int saved_to_album = 2131952083;

  public static final int saving = 2131952084;

  public static final int seconds = 2131952089;

  public static final int select_time = 2131952090;

  public static final int selected = 2131952091;

  /**
   * The set_ entries run without a gap from 2131952092 to 2131952107. Each _tips entry follows its
   * base name by one, for example set_start_time (2131952103) and set_start_time_tips
   * (2131952104).
   */
  public static final int set_audio_duration = 2131952092;

  public static final int set_audio_duration_tips = 2131952093;

  public static final int set_divide_time = 2131952094;

  public static final int set_end_time = 2131952095;

  public static final int set_end_time_tips = 2131952096;

  public static final int set_fail = 2131952097;

  public static final int set_pitch = 2131952098;

  public static final int set_pitch_tips = 2131952099;

  public static final int set_play_time = 2131952100;

  public static final int set_ringtone = 2131952101;

  public static final int set_speed = 2131952102;

  public static final int set_start_time = 2131952103;

  public static final int set_start_time_tips = 2131952104;

  public static final int set_success = 2131952105;

  public static final int set_volume = 2131952106;

  public static final int set_volume_tips = 2131952107;

  public static final int setting = 2131952108;

  public static final int setting_more = 2131952109;

  public static final int share = 2131952110;

  public static final int share_to = 2131952111;

  public static final int shortest = 2131952112;

  public static final int size = 2131952115;

  public static final int size_format = 2131952116;

  public static final int speed = 2131952117;

  public static final int start = 2131952118;

  public static final int start_time = 2131952119;

  public static final int stop = 2131952121;

  public static final int support_author = 2131952122;

  public static final int time_tips = 2131952123;

  public static final int tips = 2131952124;

  public static final int title = 2131952125;

  public static final int track = 2131952127;

  /**
   * type_alarm, type_notification and type_ringtone are consecutive, 2131952128 to 2131952130.
   */
  public static final int type_alarm = 2131952128;

  public static final int type_notification = 2131952129;

  public static final int type_ringtone = 2131952130;

  public static final int unfold = 2131952131;

  public static final int update = 2131952132;

  public static final int update_now = 2131952133;

  public static final int version_update = 2131952134;

  public static final int video_editor = 2131952135;

  public static final int video_editor_text = 2131952136;

  public static final int video_original = 2131952137;

  public static final int video_play = 2131952138;

  public static final int video_play_tip = 2131952139;

  public static final int vocals_editor = 2131952140;

  public static final int vocals_editor_text = 2131952141;

  public static final int volume = 2131952142;

  public static final int volume_normalization = 2131952143;

  public static final int within_the_duration_tips = 2131952144;

  /**
   * year has the highest value in the class, 2131952145.
   */
  public static final int year = 2131952145;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$string() {}
}
