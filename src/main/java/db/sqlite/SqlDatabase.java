/*
 * Wraps an SQLiteDatabase, forwarding transaction control, close and raw SQL execution, and runs
 * queries through a cursor factory built from an SqlQuery. Transactions follow the platform order:
 * begin, mark successful, then end, which commits only if marked.
 */
package db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import db.core.SqlArgs;
import db.core.SqlCloseable;
import db.core.SqlQuery;

public final class SqlDatabase implements SqlCloseable {

    /**
     * One shared empty array serves every query.
     */
    public static final String[] noArgs = new String[0];
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    public final void endTransaction() {
        this.database.endTransaction();
    }

    public final void markTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public final void close() {
        this.database.close();
    }

    public final Cursor queryWith(SqlQuery sqlQuery) {
        // SQLite receives no arguments here; the query object goes to SqlCursorFactory along with
        // its SQL.
        return this.database.rawQueryWithFactory(new SqlCursorFactory(sqlQuery), sqlQuery.sql(), noArgs, null);
    }

    public final Cursor queryBySql(String str) {
        // Wraps the raw string as an SqlArgs with a single null argument.
        return queryWith(new SqlArgs(str, (Object) null));
    }

    public final void execSql(String str) {
        this.database.execSQL(str);
    }
}
