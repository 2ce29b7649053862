package com.pribenex.tank.UI.wifi_configure;

import android.widget.EditText;
import android.widget.TextView;

/**
 * State of the Wi-Fi screen between checks. Only the views the screen assigns are touched.
 */
public class EspTouchViewModel {
    public TextView apSsidTV;
    public EditText apPasswordEdit;

    public CharSequence message;
    public String ssid;
    public byte[] ssidBytes;
    public String bssid;
    public boolean confirmEnable;

    public void invalidateAll() {
        apSsidTV.setText(ssid);
    }
}
