/*
 * Scans for Bluetooth LE devices, connects to one, sets it up and then reads, writes and
 * subscribes to its characteristics, all through static state shared by every caller. A scan match
 * leads to connectGatt; after that the GATT callbacks run a chain: connected, then
 * discoverServices, then requestMtu, then initBLE, which picks characteristics by UUID. Each GATT
 * callback is re-sent as a broadcast limited to this app's package, using the action names in
 * BroadcastReceiverRegister and the extras "states", "bytes" and "success". initBlueTooth must run
 * before chackBluetooth, doDiscovry or stopBluetooth can do their work, because those use
 * bluetoothAdapter. The read, write and notify helpers use the characteristics that initBLE
 * stored.
 */
package com.pribenex.tank.Utils.BlueTooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BluetoothUtils {

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * loads this class.
     */
    private static Handler handler = new Handler();
    public static BluetoothAdapter bluetoothAdapter;

     /**
      * initBlueTooth empties this list each time it runs.
      */
     public static List<BluetoothDevice>  devicesList = new ArrayList<>();


    /**
     * 接口监听
     */
    private static BroadcastDeviceListener refreshDeviceListener;
    /*
     *这是写UUID
     */
    private static final String writeUUidStr = "18424398-7cbc-11e9-8f9e-2a86e4085a59";
    /**
     * initBLE compares these strings with UUID.toString() output, which is lowercase, so they must
     * stay lowercase to match.
     */
    private static final String writeUUidStr3 = "5b87b4ef-3bfa-76a8-e642-92933c31434f";
    private static final String writeUUidStr4 = "5a87b4ef-3bfa-76a8-e642-92933c31434f";
    private static final String writeUUidHistory = "15005991-b131-3396-014c-664c9867b917";

    /**
     * Each holds the UUID of the first descriptor on a matched characteristic.
     * setCharacteristicNotification picks one by flag 1, 2 or 3, and initBLE reports success only
     * when all three are set.
     */
    private static UUID notifyDescriptorUUid, notifyDescriptorUUid2, historyDescriptorUUid;
    private static BluetoothGattCharacteristic mBluetoothGattCharacteristic, mBluetoothGattCharacteristicNotify, mBluetoothGattCharacteristicNotify2,
            mBluetoothGattCharacteristicHistory;

    /**
     * The current connection. It is replaced on each connect and set to null on disconnect or in
     * disConnect, and the read and write helpers return early while it is null.
     */
    public static BluetoothGatt mBluetoothGatt;
    public static BluetoothDevice mDevice;

    /**
     * The target address without colons; empty means no target. For example "aabbccddeeff" matches
     * a device at "AA:BB:CC:DD:EE:FF", because the colons are stripped and the target is
     * upper-cased before equals.
     */
    private static String deviceAddress;
    /**
     * setPackage limits delivery to this app's receivers, which fits the RECEIVER_NOT_EXPORTED
     * registration in BroadcastReceiverRegister.
     */
    private static void sendAppBroadcast(Intent intent) {
        intent.setPackage(App.getInstance().getPackageName());
        App.getInstance().sendBroadcast(intent);
    }

    /**
     * 设置扫描到设备时的监听
     */
    public static void setRefreshDeviceListener(BroadcastDeviceListener refreshDeviceListener) {
        BluetoothUtils.refreshDeviceListener = refreshDeviceListener;
    }

    /**
     * 判断设备是否支持蓝牙，及是否已经打开蓝牙
     */
    public static boolean chackBluetooth() {
        // With no BLE feature it shows a toast and returns false; otherwise it returns whether the
        // adapter is enabled.
        if (!App.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.show("Your device does not support Bluetooth BLE and will be turned off");//设备不支持bluetooth ble将被关闭
            return false;
        } else {
            if (bluetoothAdapter.isEnabled()) {
                LogUtils.logD("蓝牙开启");
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 初始化蓝牙
     */
    public static BluetoothAdapter initBlueTooth() {
        devicesList.clear();
        // The adapter comes from the system BluetoothManager service, and the static field is
        // overwritten on each call.
        final BluetoothManager bluetoothManager = (BluetoothManager) App.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter;
    }

    /**
     * 开始扫描
     */

    public static void doDiscovry() {
        // With an empty target, the address branch in onLeScan can never match, so only the DLG-TH
        // rule can start a connection.
        deviceAddress = "";
        bluetoothAdapter.startLeScan(mLeScanCallback);
        LogUtils.logD("开始扫描");
    }

    public static void doDiscovry(String deviceAddress) {
        BluetoothUtils.deviceAddress = deviceAddress;
        bluetoothAdapter.startLeScan(mLeScanCallback);

    }

    /**
     * -----------------------------------------------mLeScanCallback 扫描回调
     */
    public static BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Devices that report no name are dropped and never reach the listener.
            if (device.getName() != null) {
                LogUtils.logD("设备名：" + device.getName());
                LogUtils.logD("设备地址：" + device.getAddress());
                LogUtils.logD("设备地址2：" + device.getAddress().replaceAll(":", ""));
                LogUtils.logD("设备地址3：" + deviceAddress.toUpperCase());
                LogUtils.logD("scanRecord:" + bytesToHex(scanRecord));
                LogUtils.logD("scanRecord:" + JsonUtils.toJson(scanRecord));
                LogUtils.logD("RSSI:" + String.valueOf(rssi) + "dB");
                // Every named device goes to the listener before the match checks, including a
                // device that is then connected.
                refreshDeviceListener.newDeviceList(device, scanRecord);
                if (!StrUtils.isEmpty(deviceAddress) && !StrUtils.isEmpty(device.getAddress()) && device.getAddress().replaceAll(":", "").equals(deviceAddress.toUpperCase())) {
                    mDevice = device;
                    // From M onward, TRANSPORT_LE forces an LE link when the device is dual-mode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mBluetoothGatt = device.connectGatt(App.getInstance(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        mBluetoothGatt = device.connectGatt(App.getInstance(), false, mGattCallback);
                    }
                    // Stopping the scan here keeps later results for the same device from opening
                    // a second connection.
                    bluetoothAdapter.stopLeScan(mLeScanCallback);
                    // close() releases the handler; a scan after it still connects.
                    if (handler != null) handler.removeCallbacks(null);
                } else if (device.getName().equals("DLG-TH") && scanRecord[37] == -1) {
                    mDevice = device;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mBluetoothGatt = device.connectGatt(App.getInstance(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        mBluetoothGatt = device.connectGatt(App.getInstance(), false, mGattCallback);
                    }
                    bluetoothAdapter.stopLeScan(mLeScanCallback);
                    if (handler != null) handler.removeCallbacks(null);
                }

            }
        }
    };

    /**
     * ---------------------------------------------------收发回调方法
     */
    public static BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            LogUtils.logD("onConnectionStateChange");
            // 连接时有可能收到status=133的状态码，此时关闭后重新连接
            if (status == 133) {
                LogUtils.logD("发生设备初始连接133情况，需要重新扫描连接设备");
                BluetoothUtils.mBluetoothGatt.close(); // 这个必须立即执行，只是close而已。
                BluetoothUtils.mBluetoothGatt = null;
                // Retries with mDevice from the last scan match, using the two-argument
                // connectGatt on every API level, and returns before the CONN_CHANGE broadcast.
                BluetoothUtils.mBluetoothGatt = mDevice.connectGatt(App.getInstance(), false, mGattCallback);
                return;
            }
            // Only a connected state moves the setup on; discoverServices leads to
            // onServicesDiscovered, then requestMtu, then onMtuChanged, then initBLE.
            if (newState == BluetoothGatt.STATE_CONNECTED) { //STATE_CONNECTED    连接已建立
                //联接成功
                BluetoothUtils.mBluetoothGatt = gatt;
                BluetoothUtils.mBluetoothGatt.discoverServices();
                LogUtils.logD("连接成功");

            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {  //STATE_DISCONNECTED    已断开连接
                // Closes the connection and clears the field, then tells receivers with
                // BLUETOOTH_DISCONNECT and success=false.
                BluetoothUtils.mBluetoothGatt.close();
                BluetoothUtils.mBluetoothGatt = null;
                LogUtils.logD("连接断开 --》onConnectionStateChange fail-->" + status);
                Intent intent = new Intent();
                intent.setAction(BroadcastReceiverRegister.BLUETOOTH_DISCONNECT);
                intent.putExtra("success", false);
                sendAppBroadcast(intent);
            }
            // Sent on every state change except 133; the extra holds the status code, not
            // newState.
            Intent intent = new Intent();
            intent.setAction(BroadcastReceiverRegister.CHARACTERISTIC_CONN_CHANGE);
            intent.putExtra("states", status);
            sendAppBroadcast(intent);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            LogUtils.logD("onServicesDiscovered");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //服务发现成功，请求MTU
                int requestLength = 256;
                gatt.requestMtu(requestLength);
            } else {
                LogUtils.logD("onServicesDiscovered fail-->" + status);
            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);

            // Sent even on failure, so receivers must check "states" before using "bytes".
            LogUtils.logD("readValue:" + Arrays.toString(characteristic.getValue()));
            if (status != BluetoothGatt.GATT_SUCCESS)
                Log.d("TAG", "onCharacteristicRead fail-->" + status);
            Intent intent = new Intent();
            intent.setAction(BroadcastReceiverRegister.CHARACTERISTIC_READ);
            intent.putExtra("states", status);
            intent.putExtra("bytes", characteristic.getValue());
            sendAppBroadcast(intent);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Notifications from enabled characteristics arrive here and go out as
            // CHARACTERISTIC_CHANGE, carrying only "bytes".
            LogUtils.logD("BluetoothUtils------->onCharacteristicChanged:" + JsonUtils.toJson(characteristic.getValue()));

            Intent intent = new Intent();
            intent.setAction(BroadcastReceiverRegister.CHARACTERISTIC_CHANGE);
            intent.putExtra("bytes", characteristic.getValue());
            sendAppBroadcast(intent);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            LogUtils.logD("writeValue:" + Arrays.toString(characteristic.getValue()));
            // Write completions come in the same order as the writes; receivers see the status and
            // the value that was written.
            Intent intent = new Intent();
            intent.setAction(BroadcastReceiverRegister.CHARACTERISTIC_WRITE);
            intent.putExtra("states", status);
            intent.putExtra("bytes", characteristic.getValue());
            sendAppBroadcast(intent);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            LogUtils.logD("onDescriptorWrite");
            LogUtils.logD("onDescriptorWrite---descriptor:" + descriptor.getUuid());
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            LogUtils.logD("onReadRemoteRssi");
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            LogUtils.logD("onDescriptorRead---descriptor:" + descriptor.getUuid());
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            LogUtils.logD("setMtu:" + mtu);
            // Setup goes on only on success; on failure nothing is chosen and only a log line is
            // written.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //MTU设置成功
                initBLE(gatt);
            } else {
                LogUtils.logD("onServicesDiscovered fail2-->" + status);
            }
        }
    };

    /**
     * BLE初始化
     */
    public static void initBLE(BluetoothGatt gatt) {
        // A null gatt returns without any broadcast, so receivers that wait for
        // CONNECTION_IS_SUCCESS get nothing.
        if (gatt == null) return;
        // Walks every characteristic of every service, and later matches overwrite earlier ones.
        for (BluetoothGattService gattServiceItem : gatt.getServices()) {
            LogUtils.logD("--->BluetoothGattService" + gattServiceItem.getUuid().toString());
            for (BluetoothGattCharacteristic gattCharacteristicItem : gattServiceItem.getCharacteristics()) {
                String uuid = gattCharacteristicItem.getUuid().toString();
                LogUtils.logD("str:" + uuid);
                if (uuid.equals(writeUUidStr3)) {
                    List<BluetoothGattDescriptor> descs = gattCharacteristicItem.getDescriptors();
                    if (descs != null && descs.size() != 0) {
                        notifyDescriptorUUid2 = descs.get(0).getUuid();
                    }
                    mBluetoothGattCharacteristicNotify2 = gattCharacteristicItem;
                }
                // The characteristic for writeUUidStr4 becomes the target of writeData, readData
                // and openNotify, whether or not it has descriptors.
                if (uuid.equals(writeUUidStr4)) {
                    List<BluetoothGattDescriptor> descs = gattCharacteristicItem.getDescriptors();
                    if (descs != null && descs.size() != 0) {
                        notifyDescriptorUUid = descs.get(0).getUuid();
                    }
                    mBluetoothGattCharacteristic = gattCharacteristicItem;
                }
                // This second check on the same UUID sets the notify reference that closeNotify
                // uses, but only when the characteristic has descriptors.
                if (uuid.equals(writeUUidStr4)) {
                    List<BluetoothGattDescriptor> descs = gattCharacteristicItem.getDescriptors();
                    if (descs != null && descs.size() != 0) {
                        notifyDescriptorUUid = descs.get(0).getUuid();
                        mBluetoothGattCharacteristicNotify = gattCharacteristicItem;
                    }
                }
                if (uuid.equals(writeUUidHistory)) { //读取历史记录
                    List<BluetoothGattDescriptor> descs = gattCharacteristicItem.getDescriptors();
                    if (descs != null && descs.size() != 0) {
                        historyDescriptorUUid = descs.get(0).getUuid();
                    }
                    mBluetoothGattCharacteristicHistory = gattCharacteristicItem;
                }
            }
        }

        // Nothing here clears these fields, so UUIDs found on an earlier connection still count in
        // this check.
        if (notifyDescriptorUUid != null && notifyDescriptorUUid2 != null && historyDescriptorUUid != null) {
            // The scan is stopped in both outcomes, so a scan started with no target also ends
            // once setup finishes.
            bluetoothAdapter.stopLeScan(mLeScanCallback);
            Intent intent = new Intent();
            intent.setAction(BroadcastReceiverRegister.CONNECTION_IS_SUCCESS);
            intent.putExtra("success", true);
            sendAppBroadcast(intent);
        } else {
            bluetoothAdapter.stopLeScan(mLeScanCallback);
            Intent intent = new Intent();
            intent.setAction(BroadcastReceiverRegister.CONNECTION_IS_SUCCESS);
            intent.putExtra("success", false);
            sendAppBroadcast(intent);
        }
    }

    /**
     * 断开连接
     */
    public static boolean disConnect() {
        // A local reference: the disconnect callback may already have closed and cleared the field.
        BluetoothGatt gatt = BluetoothUtils.mBluetoothGatt;
        // Returns true only when there was a connection to drop, and the field is cleared at once,
        // whatever the callback does later.
        if (gatt != null) {
            gatt.disconnect();// 调用它的确认回调是onConnectionStateChange
            gatt.close();
            BluetoothUtils.mBluetoothGatt = null;
            return true;
        }
        return false;
    }

    /**
     * 打开或关闭特征值通知
     */
    public static void setCharacteristicNotification(BluetoothGattCharacteristic characteristics, boolean enabled, int flag) {
        // Flag 1 selects the first notify descriptor, 2 the second and 3 the history descriptor;
        // any other flag leaves uuid null.
        if (bluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        UUID uuid = null;
        switch (flag) {
            case 1:
                uuid = notifyDescriptorUUid;
                break;
            case 2:
                uuid = notifyDescriptorUUid2;
                break;
            case 3:
                uuid = historyDescriptorUUid;
                break;
            default:
                break;
        }
        /**
         *  setCharacteristicNotification 打开或者关闭接收特征值数据能力，收到数据后回调 onCharacteristicChanged；
         *  writeDescriptor 把 ENABLE_NOTIFICATION_VALUE 或 DISABLE_NOTIFICATION_VALUE 写入描述符，通知设备是否推送数据。
         * */

        if (characteristics.getDescriptor(uuid) != null) {
            if (enabled) {
                // 只和外设通讯一次，把要写入的描述拿到写进去
                BluetoothGattDescriptor descriptor = characteristics.getDescriptor(uuid);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor); // 写了才能收得到通知
            } else {
                BluetoothGattDescriptor descriptor = characteristics.getDescriptor(uuid);
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        }
        // The local registration runs even when the descriptor write was skipped; it controls
        // delivery to onCharacteristicChanged.
        mBluetoothGatt.setCharacteristicNotification(characteristics, enabled);
    }

    /**
     * Used by bytesToHex to map each 4-bit value to an upper-case hex digit.
     */
    static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * 往蓝牙模块写入数据
     */
    public static void writeCharacteristicGattDb(BluetoothGattCharacteristic characteristic, byte[] values) {
        // Both the adapter and the connection must exist; otherwise the call does nothing and
        // sends no broadcast.
        if (bluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        characteristic.setValue(0, 0x100, 0);
        characteristic.setValue(values);
        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * The bytes are set on the local characteristic, and the reply comes later as a
     * CHARACTERISTIC_READ broadcast.
     */
    public static void readCharacteristicGattDb(BluetoothGattCharacteristic characteristic, byte[] values) {
        if (bluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        characteristic.setValue(0, 0x100, 0);
        characteristic.setValue(values);
        mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Sends to the writeUUidStr4 characteristic; the result comes back as a CHARACTERISTIC_WRITE
     * broadcast.
     */
    public static void writeData(byte[] values) {
        LogUtils.logD("writeData:" + JsonUtils.toJson(values));
        writeCharacteristicGattDb(mBluetoothGattCharacteristic, values);
    }

    public static void writeHistoryData(byte[] values) {
        writeCharacteristicGattDb(mBluetoothGattCharacteristicHistory, values);
    }

    /**
     * The value comes back through onCharacteristicRead as a CHARACTERISTIC_READ broadcast.
     */
    public static void readData() {
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.readCharacteristic(mBluetoothGattCharacteristic);
    }

    public static void readHistoryData() {
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.readCharacteristic(mBluetoothGattCharacteristicHistory);
    }

    /**
     * Turns on notifications for the writeUUidStr4 characteristic through its first descriptor.
     */
    public static void openNotify() {
        LogUtils.logD("开启广播：");
        setCharacteristicNotification(mBluetoothGattCharacteristic, true, 1);
    }

    public static void openNotifyTimeData() {
        LogUtils.logD("开启广播2：");
        setCharacteristicNotification(mBluetoothGattCharacteristicNotify2, true, 2);
    }

    public static void historyNotifyData() {
        LogUtils.logD("读取历史数据");
        setCharacteristicNotification(mBluetoothGattCharacteristicHistory, true, 3);
    }

    /**
     * Uses the notify reference, which initBLE sets to the same writeUUidStr4 characteristic when
     * it has descriptors.
     */
    public static void closeNotify() {
        setCharacteristicNotification(mBluetoothGattCharacteristicNotify, false, 1);
    }

    public static void closeNotifyTimeData() {
        setCharacteristicNotification(mBluetoothGattCharacteristicNotify2, false, 2);
    }

    /**
     * Drops all pending messages and nulls the handler; the null checks in onLeScan then skip it.
     */
    public static void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 扫描到设备时的回调接口
     */
    public interface BroadcastDeviceListener {
        /**
         * Called from the scan callback once for each named device, so the same device can arrive
         * many times.
         */
        void newDeviceList(BluetoothDevice device, byte[] record);
    }

    /**
     * Masking with 0xFF stops sign extension. For {0x0A, (byte)0xFF}: 10 gives '0' and 'A', 255
     * gives 'F' and 'F', so the result is "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 停止蓝牙扫描
     */
    public static void stopBluetooth() {
        // Safe to call before initBlueTooth, because a null adapter is skipped.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }
}
