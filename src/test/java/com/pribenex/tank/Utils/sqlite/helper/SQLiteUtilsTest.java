/*
 * Runs SQLiteUtils against a real database file under Robolectric. Rows go into the DEVICE_INFO
 * table and are changed, kept or dropped by transactions. They are then read back after the helper
 * is closed and fetched again with getInstance. device builds the inserted rows, and rows renders
 * the table as text, so one assertion checks the whole table. A closing insert into SHOPCAR shows
 * that table is created as well.
 */
package com.pribenex.tank.Utils.sqlite.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import com.pribenex.tank.Utils.sqlite.helper.SQLiteContextUtils.TABLE.DEVICE_INFO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SQLiteUtilsTest {

    /**
     * Only the name and address are set, so ALARM_THRESHOLD takes whatever the table gives it; the
     * test expects that to be 10.
     */
    private static ContentValues device(String name, String address) {
        ContentValues values = new ContentValues();
        values.put(DEVICE_INFO.FIELD.NAME, name);
        values.put(DEVICE_INFO.FIELD.DEVICE_ADDRESS, address);
        return values;
    }

    // Names of the rows, in insertion order, with their alarm threshold.
    private static String rows(SQLiteUtils db) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.query(DEVICE_INFO.NAME, null, null)) {
            while (c.moveToNext()) {
                out.append(c.getString(c.getColumnIndexOrThrow(DEVICE_INFO.FIELD.NAME))).append(':')
                        .append(c.getInt(c.getColumnIndexOrThrow(DEVICE_INFO.FIELD.ALARM_THRESHOLD))).append(' ');
            }
        }
        // trim drops the space after the last entry; an empty table gives an empty string.
        return out.toString().trim();
    }

    @Test
    public void deviceRowsAreStoredChangedAndDeletedInGasLevelDb() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteUtils db = SQLiteUtils.getInstance(app);
        // insert returns the new row id, which is 1 here because the database is new; the file
        // named DB_NAME must then exist on disk.
        assertEquals(1L, db.insert(DEVICE_INFO.NAME, device("Garage", "AABBCCDDEEFF")));
        assertTrue(app.getDatabasePath(SQLiteContextUtils.DB_NAME).exists());

        ContentValues alarm = new ContentValues();
        alarm.put(DEVICE_INFO.FIELD.ALARM_THRESHOLD, 25);
        // update returns the count of rows changed; the address matches only the Garage row.
        assertEquals(1, db.update(DEVICE_INFO.NAME, alarm, DEVICE_INFO.FIELD.DEVICE_ADDRESS + "=?",
                new String[]{"AABBCCDDEEFF"}));

        // A transaction left without setTransactionSuccessful rolls back; a successful one commits.
        db.beginTransaction();
        db.insert(DEVICE_INFO.NAME, device("Shed", "112233445566"));
        db.endTransaction();
        db.beginTransaction();
        db.insert(DEVICE_INFO.NAME, device("Barn", "665544332211"));
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        SQLiteUtils again = SQLiteUtils.getInstance(app);
        // Garage carries the threshold set by the update and Barn the default 10, while Shed is
        // absent. Because this is read after close and a fresh getInstance, it shows the rows
        // reached the file.
        assertEquals("Garage:25 Barn:10", rows(again));
        try (Cursor c = again.query(DEVICE_INFO.NAME, DEVICE_INFO.FIELD.NAME + "=?", new String[]{"Barn"})) {
            assertEquals(1, c.getCount());
        }
        // delete returns the count of rows removed, here only Garage.
        assertEquals(1, again.delete(DEVICE_INFO.NAME, DEVICE_INFO.FIELD.NAME + "=?", new String[]{"Garage"}));
        assertEquals("Barn:10", rows(again));

        // The cart table is there on a fresh install too.
        ContentValues cart = new ContentValues();
        cart.put(SQLiteContextUtils.TABLE.SHOPCAR.FIELD.PRODUCT_NAME, "Sensor");
        assertEquals(1L, again.insert(SQLiteContextUtils.TABLE.SHOPCAR.NAME, cart));
        again.close();
    }
}
