/*
 * Forwards bind and close calls to a wrapped SQLiteProgram; as in SQLite, bind indices start at 1.
 */
package db.sqlite;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqlProgram implements Closeable {

    public final SQLiteProgram program;

    public SqlProgram(SQLiteProgram sQLiteProgram) {
        program = sQLiteProgram;
    }

    public final void bindBlob(int idx, byte[] value) {
        program.bindBlob(idx, value);
    }

    public final void bindNull(int idx) {
        program.bindNull(idx);
    }

    public final void bindLong(int idx, long value) {
        program.bindLong(idx, value);
    }

    /**
     * The value comes before the index here, unlike the other bind methods, and is passed on in
     * the platform's order.
     */
    public final void bindDouble(double value, int idx) {
        program.bindDouble(idx, value);
    }

    public final void bindString(int idx, String value) {
        program.bindString(idx, value);
    }

    @Override
    public final void close() {
        program.close();
    }
}
