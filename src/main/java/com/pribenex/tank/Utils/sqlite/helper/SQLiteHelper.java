/*
 * Opens or creates gas_level.db through the Android SQLiteOpenHelper lifecycle. A new file gets
 * both tables created, and any version mismatch drops and recreates them, discarding the stored
 * rows.
 */
package com.pribenex.tank.Utils.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {
    public SQLiteHelper(Context context) {
        // A null cursor factory gives the default Cursor, and the file is opened lazily on the
        // first getWritableDatabase or getReadableDatabase call.
        super(context, SQLiteContextUtils.DB_NAME, null, SQLiteContextUtils.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQLiteContextUtils.TABLE.DEVICE_INFO.SQL.CREATE);                               //设备表
        db.execSQL(SQLiteContextUtils.TABLE.SHOPCAR.SQL.CREATE);                                   //购物车表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each table is dropped before it is recreated because CREATE TABLE without IF NOT
            // EXISTS fails while the old table exists. oldVersion and newVersion are ignored, so
            // every upgrade path wipes the data.
            db.execSQL(SQLiteContextUtils.TABLE.DEVICE_INFO.SQL.DELETE);
            db.execSQL(SQLiteContextUtils.TABLE.DEVICE_INFO.SQL.CREATE);                           //设备表
            db.execSQL(SQLiteContextUtils.TABLE.SHOPCAR.SQL.DELETE);
            db.execSQL(SQLiteContextUtils.TABLE.SHOPCAR.SQL.CREATE);                               //购物车表

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base class refuses a downgrade; both tables are recreated instead, as on upgrade.
        db.execSQL(SQLiteContextUtils.TABLE.DEVICE_INFO.SQL.DELETE);
        db.execSQL(SQLiteContextUtils.TABLE.DEVICE_INFO.SQL.CREATE);                           //设备表
        db.execSQL(SQLiteContextUtils.TABLE.SHOPCAR.SQL.DELETE);
        db.execSQL(SQLiteContextUtils.TABLE.SHOPCAR.SQL.CREATE);                               //购物车表
    }
}
