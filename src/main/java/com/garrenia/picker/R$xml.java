/*
 * Int identifier for the picker's single XML resource.
 */
package com.garrenia.picker;

public final class R$xml {
    public static final int picker_file_paths = 2132148227;

    private R$xml() {
    }
}
