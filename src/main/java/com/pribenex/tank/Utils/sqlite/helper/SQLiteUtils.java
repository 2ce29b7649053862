/*
 * Wraps a writable database from SQLiteHelper with insert, update, delete, query and transaction
 * calls that catch exceptions, log them and return 0 or null instead of throwing. Every operation
 * goes through getDB, which opens the database on first use and again after close. A transaction
 * needs beginTransaction, then the writes, then setTransactionSuccessful and endTransaction, all
 * on the same instance.
 */
package com.pribenex.tank.Utils.sqlite.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pribenex.tank.Utils.LogUtils;

public class SQLiteUtils {

    /**
     * Cached so that repeated calls reuse one open database; it stays null until the first getDB.
     */
    private SQLiteDatabase mDb;
    private Context mContext;

    public SQLiteUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 实例化
     */
    public static SQLiteUtils getInstance(Context context) {
        // Builds a new object on every call, so instances do not share the cached database or its
        // transactions.
        return new SQLiteUtils(context);
    }

    /**
     * 获取数据库
     */
    public SQLiteDatabase getDB() {
        // Reopens after close() has been called, so a closed instance can still be used.
        if (mDb == null || !mDb.isOpen()) {
            mDb = new SQLiteHelper(mContext).getWritableDatabase();
        }
        return mDb;
    }

    /**
     * 开启事务
     */
    public void beginTransaction() {
        SQLiteDatabase db = getDB();
        if (db != null) {
            try {
                // Failures are only logged, so after a failed begin the later writes run outside a
                // transaction.
                db.beginTransaction();
            } catch (Exception e) {
                LogUtils.logFormat(this, "endTransaction", "异常");
            }
        }
    }

    /**
     * 设置成功
     */
    public void setTransactionSuccessful() {
        SQLiteDatabase db = getDB();
        if (db != null) {
            try {
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.logFormat(this, "endTransaction", "异常");
            }
        }
    }

    /**
     * 结束事务
     */
    public void endTransaction() {
        SQLiteDatabase db = getDB();
        if (db != null) {
            try {
                // Commits only if setTransactionSuccessful ran after the begin; otherwise the
                // writes are rolled back.
                db.endTransaction();
            } catch (Exception e) {
                LogUtils.logFormat(this, "endTransaction", "异常");
            }
        }
    }

    public void close() {
        if (mDb != null) {
            mDb.close();
        }
    }

    /**
     * 插入
     */
    public long insert(String table, ContentValues contentValues) {                                      //插入操作
        long result = 0L;
        try {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, while a
            // thrown exception leaves 0, so callers see two different failure values.
            result = getDB().insert(table, null, contentValues);
        } catch (Exception e) {
            LogUtils.logFormat(this, "insert", "数据库操作异常");
        }
        return result;
    }


    /**
     * 修改
     */
    public int update(String table, ContentValues contentValues, String where, String[] whereArgs) {     //更新操作
        try {
            return getDB().update(table, contentValues, where, whereArgs);
        } catch (Exception e) {
            LogUtils.logFormat(this, "update", "数据库操作异常");
        }
        // 0 also means that no row matched where, so a caught failure cannot be told apart from an
        // update that changed nothing.
        return 0;
    }

    /**
     * 删除
     */
    public int delete(String table, String where, String[] whereArgs) {                                  //删除操作
        int result = 0;
        try {
            result = getDB().delete(table, where, whereArgs);
        } catch (Exception e) {
            LogUtils.logFormat(this, "delete", "数据库操作异常");
        }
        return result;
    }

    /**
     * 查询
     */
    public Cursor query(String table, String where, String[] whereArgs) {                                  //查找操作
        Cursor cursor = null;
        try {
            // A null column list selects every column. On failure null is returned, so callers
            // must check for null and close the cursor when done.
            cursor = getDB().query(table, null, where, whereArgs, null, null, null);
        } catch (Exception e) {
            LogUtils.logFormat(this, "query_whereArgs", "数据库操作异常");
            LogUtils.logFormat(this, "Exception", e.toString());
        }
        return cursor;
    }

    public Cursor query(String table, String where) {                                  //查找操作
        Cursor cursor = null;
        try {
            // where is used as it stands with no bound arguments, so any values must already be
            // written into the string.
            cursor = getDB().query(table, null, where, null, null, null, null);
        } catch (Exception e) {
            LogUtils.logFormat(this, "query", "数据库操作异常:" + e.toString());
        }
        return cursor;
    }


}
