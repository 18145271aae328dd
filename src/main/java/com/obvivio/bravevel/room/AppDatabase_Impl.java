/*
 * Concrete AppDatabase that supplies the m0_2 hooks. d returns q_2 for the audio_marks table with
 * empty shadow and view maps, and e returns the open delegate. The other hooks return empty
 * collections or a type-converter map, and the DAO is built on first request and then reused.
 */
package com.obvivio.bravevel.room;

import c2.o0_2;
import c2.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y5.AppDatabaseOpenDelegate;
import y5.AudioMarkDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile makes a DAO written under the lock visible to the unlocked read in getAudioMarkDao.
     */
    public volatile AudioMarkDao _audioMarkDao;

    @Override
    public final q_2 d() {
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new q_2(this, shadowTablesMap, viewTables, "audio_marks");
    }

    @Override
    public final o0_2 e() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public final List h(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set k() {
        return new HashSet<>();
    }

    @Override
    public final Map l() {
        HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AudioMarkDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AudioMarkDao getAudioMarkDao() {
        if (this._audioMarkDao != null)
            return this._audioMarkDao;
        synchronized (this) {
            // Checked again under the lock so that two threads that both passed the first check
            // still create just one DAO.
            if (this._audioMarkDao == null)
                this._audioMarkDao = new AudioMarkDao(this);
            return this._audioMarkDao;
        }
    }
}
