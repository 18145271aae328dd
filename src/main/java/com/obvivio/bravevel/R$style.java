/*
 * Names four style resources as int constants, with capitalized names sorting before baseDialog.
 */
package com.obvivio.bravevel;

public final class R$style {
  public static final int MyTabTextStyle = 2132017490;

  public static final int Theme_EditBook = 2132017730;

  public static final int Theme_RangeSlider = 2132017806;

  public static final int baseDialog = 2132018290;

  private R$style() {}
}
