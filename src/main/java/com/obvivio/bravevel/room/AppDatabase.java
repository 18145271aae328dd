/*
 * Abstract subclass of m0_2 that declares the AudioMarkDao accessor, a public static instance slot
 * and a shared Companion object.
 */
package com.obvivio.bravevel.room;

import c2.m0_2;

import y5.AppDatabaseCompanion;
import y5.AudioMarkDao;

public abstract class AppDatabase extends m0_2 {
    public static AppDatabase instance;
    public abstract AudioMarkDao getAudioMarkDao();

    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
}
