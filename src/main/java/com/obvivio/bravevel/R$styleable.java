/*
 * Groups attribute ids from R$attr into one int array per styled view, each paired with index
 * constants named <array>_<attribute>. An index constant gives that attribute's position in its
 * own array. Each array lists ids in rising order, and the index constants follow that order. For
 * example, StateButton_radius is 9 because StateButton[9] is 2130969518, the value of
 * R$attr.radius. An index constant is meaningful only against its own array.
 */
package com.obvivio.bravevel;

public final class R$styleable {
  /**
   * This single-entry array holds R$attr.checkedButtonId, so its only index constant is 0.
   */
  public static final int[] FlexBoxRadioGroup = new int[]{
    2130968757
  };

  public static final int FlexBoxRadioGroup_checkedButtonId = 0;

  public static final int[] HighLightView = new int[]{
    2130969621
  };

  public static final int HighLightView_src = 0;

  /**
   * StateButton holds 17 ids, at indices 0 to 16. Unlike the int fields, the array fields are
   * objects read at runtime, not values copied into callers at compile time.
   */
  public static final int[] StateButton = new int[]{
    2130968632, 2130969447, 2130969448, 2130969449, 2130969450, 2130969504, 2130969505, 2130969506, 2130969507,
    2130969518, 2130969541, 2130969645, 2130969646, 2130969841, 2130969842, 2130969843, 2130969844
  };

  public static final int StateButton_animationDuration = 0;

  public static final int StateButton_normalBackgroundColor = 1;

  public static final int StateButton_normalStrokeColor = 2;

  public static final int StateButton_normalStrokeWidth = 3;

  public static final int StateButton_normalTextColor = 4;

  public static final int StateButton_pressedBackgroundColor = 5;

  public static final int StateButton_pressedStrokeColor = 6;

  public static final int StateButton_pressedStrokeWidth = 7;

  public static final int StateButton_pressedTextColor = 8;

  public static final int StateButton_radius = 9;

  public static final int StateButton_sb_round = 10;

  public static final int StateButton_strokeDashGap = 11;

  public static final int StateButton_strokeDashWidth = 12;

  public static final int StateButton_unableBackgroundColor = 13;

  public static final int StateButton_unableStrokeColor = 14;

  public static final int StateButton_unableStrokeWidth = 15;

  public static final int StateButton_unableTextColor = 16;

  /**
   * StateTextView reuses normalBackgroundColor and unableBackgroundColor from StateButton, but at
   * indices 3 and 6 rather than 1 and 13. StateButton_ indices must not be used with this array.
   */
  public static final int[] StateTextView = new int[]{
    2130968897, 2130969145, 2130969146, 2130969447, 2130969644, 2130969647, 2130969841
  };

  public static final int StateTextView_cornerRadius = 0;

  public static final int StateTextView_isRadiusHalfHeight = 1;

  public static final int StateTextView_isWidthHeightEqual = 2;

  public static final int StateTextView_normalBackgroundColor = 3;

  public static final int StateTextView_strokeColor = 4;

  public static final int StateTextView_strokeWidth = 5;

  public static final int StateTextView_unableBackgroundColor = 6;

  /**
   * WaveformView22 holds only R$attr.waveform_lineColor and shares no entries with WaveformView.
   */
  public static final int[] WaveformView22 = new int[]{
    2130969869
  };

  public static final int WaveformView22_waveform_lineColor = 0;

  /**
   * WaveformView's first six entries are the consecutive block attribute ids, so blockColor is
   * index 0 and blockWidth is index 5. peakMode, playFlagColor and showPlayFlag follow at indices
   * 6 to 8.
   */
  public static final int[] WaveformView = new int[]{
    2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130969480, 2130969491, 2130969583
  };

  public static final int WaveformView_blockColor = 0;

  public static final int WaveformView_blockColorPlayed = 1;

  public static final int WaveformView_blockPerSec = 2;

  public static final int WaveformView_blockScaleBottom = 3;

  public static final int WaveformView_blockScaleTop = 4;

  public static final int WaveformView_blockWidth = 5;

  public static final int WaveformView_peakMode = 6;

  public static final int WaveformView_playFlagColor = 7;

  public static final int WaveformView_showPlayFlag = 8;

  /**
   * WheelView holds 11 ids, at indices 0 to 10. dividerColor is first at 2130968940, and the eight
   * wheel entries take indices 3 to 10.
   */
  public static final int[] WheelView = new int[]{
    2130968940, 2130969089, 2130969093, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875,
    2130969876, 2130969877
  };

  public static final int WheelView_dividerColor = 0;

  public static final int WheelView_gravityCoefficient = 1;

  public static final int WheelView_hasDivider = 2;

  public static final int WheelView_wheelDividerSize = 3;

  public static final int WheelView_wheelGravity = 4;

  public static final int WheelView_wheelItemCount = 5;

  public static final int WheelView_wheelItemSize = 6;

  public static final int WheelView_wheelOrientation = 7;

  public static final int WheelView_wheelTextColor = 8;

  public static final int WheelView_wheelTextColorCenter = 9;

  public static final int WheelView_wheelTextSize = 10;

  private R$styleable() {}
}
