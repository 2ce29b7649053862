/*
 * Defines the broadcast action names that BluetoothUtils uses to report GATT events, and registers
 * receivers for them. bluetoothBroadcastRegister subscribes one receiver to six connection and
 * characteristic actions, and readKeepLevelInfo subscribes one to READ_KEEP_LEVEL. Both go through
 * registerAppReceiver, which picks the registration call by API level.
 */
package com.pribenex.tank.Utils.BlueTooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.pribenex.tank.app.App;

public class BroadcastReceiverRegister {

    /**
     * 断开连接
     */
    public static final String BLUETOOTH_DISCONNECT = "bluetooth_disconnect";
    /**
     * 读取返回数据 ： 广播
     */
    public static final String CHARACTERISTIC_READ = "Characteristic_Read";
    /**
     * 连接状态改变
     */
    public static final String CHARACTERISTIC_CONN_CHANGE = "ConnectionState_Change";
    /**
     * 特征值返回数据 ： 广播
     */
    public static final String CHARACTERISTIC_CHANGE = "Characteristic_Changed";
    /**
     * 写入数据 ：广播
     */
    public static final String CHARACTERISTIC_WRITE = "onCharacteristicWrite";
    /**
     * 连接是否成功
     */
    public static final String CONNECTION_IS_SUCCESS = "connection_is_success";
    /**
     * 保持等级
     */
    public static final String READ_KEEP_LEVEL="read_keep_level";

    /**
     * Registers on the application instance, not a caller's context, so unregistering must go
     * through that same application context.
     */
    public static void readKeepLevelInfo(BroadcastReceiver broadcastReceiver){
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastReceiverRegister.READ_KEEP_LEVEL);
        registerAppReceiver(App.getInstance(), broadcastReceiver, filter);
    }

    /**
     * From TIRAMISU onward the export flag can be passed. RECEIVER_NOT_EXPORTED accepts only
     * broadcasts from this app, which matches the package-scoped intents BluetoothUtils sends and
     * the app's own plain actions (check_Token, refresh_*).
     */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }


    /**
     * 蓝牙的广播连接
     * @param context
     * @param broadcastReceiver
     */
    public static void bluetoothBroadcastRegister(Context context, BroadcastReceiver broadcastReceiver) {

        // One receiver gets all six actions and has to tell them apart by intent action; the
        // extras differ by action ("states", "bytes" or "success").
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction(BroadcastReceiverRegister.BLUETOOTH_DISCONNECT);
        intFilter.addAction(BroadcastReceiverRegister.CHARACTERISTIC_READ);
        intFilter.addAction(BroadcastReceiverRegister.CHARACTERISTIC_CONN_CHANGE);
        intFilter.addAction(BroadcastReceiverRegister.CHARACTERISTIC_CHANGE);
        intFilter.addAction(BroadcastReceiverRegister.CHARACTERISTIC_WRITE);
        intFilter.addAction(BroadcastReceiverRegister.CONNECTION_IS_SUCCESS);
        registerAppReceiver(context, broadcastReceiver, intFilter);
    }

}
