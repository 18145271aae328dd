/*
 * Enumerates four file kinds and exposes them as a Kotlin EnumEntries list, built once from
 * values() in declaration order.
 */
package com.obvivio.bravevel.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileType {
    AUDIO,
    VIDEO,
    IMAGE,
    UNKNOWN;

    private static final EnumEntries<FileType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FileType> getEntries() {
        return $ENTRIES;
    }

}
