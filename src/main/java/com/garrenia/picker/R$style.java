/*
 * Int identifiers for the picker's two style resources.
 */
package com.garrenia.picker;

public final class R$style {
    public static final int PickerBaseDialog = 2132017491;
    public static final int PopWindowStyle = 2132017506;

    private R$style() {
    }
}
