/*
 * Lists each custom attribute as a public int constant, declared in name order with rising values
 * from 2130968632 to 2130969877. Every value here also appears in at least one array in
 * R$styleable. normalBackgroundColor and unableBackgroundColor each appear in two of those arrays.
 * The class has no logic and serves only as a lookup table.
 */
package com.obvivio.bravevel;

/**
 * Each field is a static final int with a constant initializer, so Java copies its value into
 * every class that reads it. A changed value therefore takes effect only after those readers are
 * recompiled.
 */
public final class R$attr {
  public static final int animationDuration = 2130968632;

  /**
   * blockColor through blockWidth hold consecutive values, 2130968687 to 2130968692, and fill
   * indices 0 to 5 of R$styleable.WaveformView in the same order.
   */
  public static final int blockColor = 2130968687;

  public static final int blockColorPlayed = 2130968688;

  public static final int blockPerSec = 2130968689;

  public static final int blockScaleBottom = 2130968690;

  public static final int blockScaleTop = 2130968691;

  public static final int blockWidth = 2130968692;

  public static final int checkedButtonId = 2130968757;

  public static final int cornerRadius = 2130968897;

  public static final int dividerColor = 2130968940;

  public static final int gravityCoefficient = 2130969089;

  public static final int hasDivider = 2130969093;

  public static final int isRadiusHalfHeight = 2130969145;

  public static final int isWidthHeightEqual = 2130969146;

  /**
   * normalBackgroundColor (2130969447) is shared: it is index 1 of R$styleable.StateButton and
   * index 3 of R$styleable.StateTextView.
   */
  public static final int normalBackgroundColor = 2130969447;

  public static final int normalStrokeColor = 2130969448;

  public static final int normalStrokeWidth = 2130969449;

  public static final int normalTextColor = 2130969450;

  public static final int peakMode = 2130969480;

  public static final int playFlagColor = 2130969491;

  public static final int pressedBackgroundColor = 2130969504;

  public static final int pressedStrokeColor = 2130969505;

  public static final int pressedStrokeWidth = 2130969506;

  public static final int pressedTextColor = 2130969507;

  public static final int radius = 2130969518;

  public static final int sb_round = 2130969541;

  public static final int showPlayFlag = 2130969583;

  public static final int src = 2130969621;

  public static final int strokeColor = 2130969644;

  public static final int strokeDashGap = 2130969645;

  public static final int strokeDashWidth = 2130969646;

  public static final int strokeWidth = 2130969647;

  /**
   * unableBackgroundColor (2130969841) is likewise index 13 in StateButton but index 6 in
   * StateTextView. The index constant must therefore come from the array it is used with.
   */
  public static final int unableBackgroundColor = 2130969841;

  public static final int unableStrokeColor = 2130969842;

  public static final int unableStrokeWidth = 2130969843;

  public static final int unableTextColor = 2130969844;

  public static final int waveform_lineColor = 2130969869;

  /**
   * The wheel entries run from 2130969870 to 2130969877 and sit at indices 3 to 10 of
   * R$styleable.WheelView, after dividerColor, gravityCoefficient and hasDivider.
   */
  public static final int wheelDividerSize = 2130969870;

  public static final int wheelGravity = 2130969871;

  public static final int wheelItemCount = 2130969872;

  public static final int wheelItemSize = 2130969873;

  public static final int wheelOrientation = 2130969874;

  public static final int wheelTextColor = 2130969875;

  public static final int wheelTextColorCenter = 2130969876;

  public static final int wheelTextSize = 2130969877;

  /**
   * The constructor is private, so no instance can be made and the class is used only through its
   * static fields.
   */
  private R$attr() {}
}
