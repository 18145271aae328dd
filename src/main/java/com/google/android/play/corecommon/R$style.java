/*
 * Int identifier for one style resource in the Play core common package.
 */
package com.google.android.play.corecommon;

public final class R$style {
    public static final int Theme_PlayCore_Transparent = 2132017805;

    private R$style() {
    }
}
