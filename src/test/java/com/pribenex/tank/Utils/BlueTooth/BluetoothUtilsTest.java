/*
 * Drives BluetoothUtils end to end on Robolectric's Bluetooth shadows: an LE scan that connects to
 * the first flagged sensor, a write and a read, notifications, a disconnect, and a second scan
 * after close(). BluetoothUtils reports each step as a broadcast. The test registers one receiver
 * through BroadcastReceiverRegister that turns every intent into an "action key=value" string in
 * events, and received() drains that list after running the main looper. Each assertion therefore
 * checks both the order and the content of the broadcasts for one step. The static mBluetoothGatt
 * field is compared with the gatt objects the device shadow recorded.
 */
package com.pribenex.tank.Utils.BlueTooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.pribenex.tank.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BluetoothUtilsTest {
    /**
     * The standard client characteristic configuration descriptor; a write to it switches a
     * characteristic's notifications on.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Filled by the receiver on the main looper and emptied by received(), so each step sees only
     * its own broadcasts.
     */
    private final List<String> events = new ArrayList<>();

    // One characteristic the sensor offers, with its notification descriptor.
    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid) {
        // The read, write and notify properties cover the write, read and notification steps
        // below; the permissions are 0.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }

    // The broadcasts received since the last call, as "action key=value ...".
    private List<String> received() {
        // Broadcasts are delivered through the main looper, so it must be idled before the list is
        // copied.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>(events);
        events.clear();
        return out;
    }

    @Test
    public void scanConnectExchangeAndDisconnectReachTheReceivers() {
        App app = App.getInstance();
        // With the LE feature declared and the adapter enabled, chackBluetooth is expected to
        // return true.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothUtils.initBlueTooth();
        shadowOf(adapter).setEnabled(true);
        assertTrue(BluetoothUtils.chackBluetooth());
        BroadcastReceiverRegister.bluetoothBroadcastRegister(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                StringBuilder event = new StringBuilder(intent.getAction());
                // Extras are walked in sorted key order so each event string is the same on every
                // run, for example "Characteristic_Read bytes=[42] states=0".
                for (String key : new TreeSet<>(intent.getExtras().keySet())) {
                    Object value = intent.getExtras().get(key);
                    event.append(' ').append(key).append('=')
                            .append(value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
                }
                events.add(event.toString());
            }
        });

        // Every named device found goes to the listener; the first DLG-TH whose record is
        // flagged at byte 37 is connected.
        List<String> found = new ArrayList<>();
        BluetoothUtils.setRefreshDeviceListener((device, record) -> found.add(device.getAddress()));
        BluetoothUtils.doDiscovry();
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        BluetoothDevice unflagged = adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(unflagged).setName("DLG-TH");
        BluetoothDevice sensor = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(sensor).setName("DLG-TH");
        byte[] record = new byte[62];
        // The all-zero record carries no flag, so this device is reported to the listener but not
        // connected, and the same scan callback stays in use.
        scan.onLeScan(unflagged, -70, record);
        record[37] = -1;
        // With byte 37 set, this device is connected and the scan callback is removed, as the next
        // asserts check.
        scan.onLeScan(sensor, -60, record);
        assertEquals(Arrays.asList("11:22:33:44:55:66", "AA:BB:CC:DD:EE:FF"), found);
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        BluetoothGatt gatt = BluetoothUtils.mBluetoothGatt;
        // The gatt BluetoothUtils keeps is the first one opened on the sensor; the second scan at
        // the end must open another.
        assertSame(shadowOf(sensor).getBluetoothGatts().get(0), gatt);

        // The sensor connects: services, MTU and the characteristics are set up in turn.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Only this characteristic's value is checked below; the other two are added to the same
        // service so all three can be found on it.
        BluetoothGattCharacteristic data = characteristic(service, "5a87b4ef-3bfa-76a8-e642-92933c31434f");
        characteristic(service, "5b87b4ef-3bfa-76a8-e642-92933c31434f");
        characteristic(service, "15005991-b131-3396-014c-664c9867b917");
        ShadowBluetoothGatt host = shadowOf(gatt);
        host.addDiscoverableService(service);
        host.notifyConnection(sensor.getAddress());
        // Reporting the connection yields two broadcasts in this order: the success, then the
        // state change.
        assertEquals(Arrays.asList("connection_is_success success=true", "ConnectionState_Change states=0"), received());

        BluetoothUtils.writeData(new byte[]{1, 2});
        // The bytes given to writeData are the ones the gatt wrote, and the write callback echoes
        // them in a broadcast.
        assertArrayEquals(new byte[]{1, 2}, host.getLatestWrittenBytes());
        data.setValue(new byte[]{42});
        // The read returns the characteristic's current value, 42, set just before.
        BluetoothUtils.readData();
        assertEquals(Arrays.asList("onCharacteristicWrite bytes=[1, 2] states=0",
                "Characteristic_Read bytes=[42] states=0"), received());

        // Notifications: the descriptor is switched on, then the sensor pushes a value.
        BluetoothUtils.openNotify();
        // openNotify writes the enable-notification value into the descriptor.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, host.getLatestWrittenBytes());
        data.setValue(new byte[]{7});
        // The push goes straight to the gatt callback, and the value is also set on the
        // characteristic, so the broadcast shows [7] whichever of the two the callback reads.
        host.getGattCallback().onCharacteristicChanged(gatt, data, new byte[]{7});
        assertEquals(Arrays.asList("Characteristic_Changed bytes=[7]"), received());

        // Disconnecting closes the gatt and clears the static field; the broadcasts report
        // success=false, then a state change.
        assertTrue(BluetoothUtils.disConnect());
        assertTrue(host.isClosed());
        assertNull(BluetoothUtils.mBluetoothGatt);
        assertEquals(Arrays.asList("bluetooth_disconnect success=false", "ConnectionState_Change states=0"), received());
        // With mBluetoothGatt now null, these calls and close() must return without throwing.
        BluetoothUtils.readData();
        BluetoothUtils.readHistoryData();
        BluetoothUtils.close();

        // Scanning again after close() connects the sensor again.
        BluetoothUtils.doDiscovry();
        // The same flagged record is fed to the new scan's callback.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(sensor, -60, record);
        // A second gatt is opened on the same device and becomes the current one.
        assertSame(shadowOf(sensor).getBluetoothGatts().get(1), BluetoothUtils.mBluetoothGatt);
    }
}
