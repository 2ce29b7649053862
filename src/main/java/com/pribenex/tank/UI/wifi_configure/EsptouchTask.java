package com.pribenex.tank.UI.wifi_configure;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the network to the sensors over UDP and collects the answers of those that joined it.
 *
 * Datagram to the device port: 'T' 'K' VERSION TYPE_NETWORK, SSID length, SSID, the access
 * point's 6 BSSID bytes, password length, password.
 * Answer from a device: 'T' 'K' VERSION TYPE_JOINED, its 6 BSSID bytes, address length (4 or
 * 16), its address.
 * The datagram is sent again every RESEND_INTERVAL_MS until enough devices answered, TIMEOUT_MS
 * passed or interrupt() is called.
 */
public class EsptouchTask implements IEsptouchTask {

    /** UDP port the sensors listen on. */
    private static final int DEVICE_PORT = 7001;
    /** How long the sensors get to join the network and answer. */
    static final int TIMEOUT_MS = 4000;
    static final int RESEND_INTERVAL_MS = 250;

    /** System property naming the device host, used instead of the broadcast address. */
    private static final String HOST_PROPERTY = "tank.esptouch.host";
    private static final String BROADCAST_ADDRESS = "255.255.255.255";

    private static final byte VERSION = 1;
    private static final byte TYPE_NETWORK = 1;
    private static final byte TYPE_JOINED = 2;

    private final byte[] mApSsid;
    private final byte[] mApBssid;
    private final byte[] mApPassword;
    private boolean mBroadcast;
    private IEsptouchListener mListener;

    private volatile boolean mInterrupted;
    private volatile DatagramSocket mSocket;

    /**
     * apBssid is the access point's 6 bytes; a null password is sent as an empty one. The UDP
     * exchange needs nothing from the context.
     */
    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        mApSsid = apSsid;
        mApBssid = apBssid;
        mApPassword = apPassword == null ? new byte[0] : apPassword;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener esptouchListener) {
        mListener = esptouchListener;
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        mBroadcast = broadcast;
    }

    @Override
    public void interrupt() {
        mInterrupted = true;
        // Closing the socket wakes a blocked receive at once.
        DatagramSocket socket = mSocket;
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectCount) {
        // Devices by BSSID, in the order they answered.
        Map<String, IEsptouchResult> devices = new LinkedHashMap<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            mSocket = socket;
            socket.setBroadcast(true);
            byte[] data = encodeNetwork();
            DatagramPacket request = new DatagramPacket(data, data.length, getTargetAddress(), DEVICE_PORT);
            byte[] buffer = new byte[64];
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            long nextSend = 0;
            while (!mInterrupted && (expectCount <= 0 || devices.size() < expectCount)) {
                long now = System.currentTimeMillis();
                if (now >= deadline) {
                    break;
                }
                if (now >= nextSend) {
                    socket.send(request);
                    nextSend = now + RESEND_INTERVAL_MS;
                }
                // Wait for answers until the next send or the deadline, whichever comes first.
                socket.setSoTimeout((int) (Math.min(nextSend, deadline) - now));
                reply.setLength(buffer.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                IEsptouchResult result = decodeJoined(Arrays.copyOf(buffer, reply.getLength()));
                if (result != null && !devices.containsKey(result.getBssid())) {
                    devices.put(result.getBssid(), result);
                    if (mListener != null) {
                        mListener.onEsptouchResultAdded(result);
                    }
                }
            }
        } catch (IOException e) {
            // Closed by interrupt(), or the network is gone: the checks below decide.
            if (!mInterrupted) {
                e.printStackTrace();
            }
        } finally {
            mSocket = null;
        }

        List<IEsptouchResult> results = new ArrayList<>();
        if (mInterrupted) {
            results.add(new EsptouchResult(false, true, null, null));
        } else if (devices.isEmpty()) {
            results.add(new EsptouchResult(false, false, null, null));
        } else {
            results.addAll(devices.values());
        }
        return results;
    }

    private InetAddress getTargetAddress() throws IOException {
        if (mBroadcast) {
            return InetAddress.getByName(BROADCAST_ADDRESS);
        }
        return InetAddress.getByName(System.getProperty(HOST_PROPERTY, BROADCAST_ADDRESS));
    }

    private byte[] encodeNetwork() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('T');
        out.write('K');
        out.write(VERSION);
        out.write(TYPE_NETWORK);
        out.write(mApSsid.length);
        out.write(mApSsid, 0, mApSsid.length);
        out.write(mApBssid, 0, mApBssid.length);
        out.write(mApPassword.length);
        out.write(mApPassword, 0, mApPassword.length);
        return out.toByteArray();
    }

    // A device's answer, or null for any other datagram.
    private static IEsptouchResult decodeJoined(byte[] data) throws IOException {
        if (data.length < 11 || data[0] != 'T' || data[1] != 'K' || data[2] != VERSION || data[3] != TYPE_JOINED
                || (data[10] != 4 && data[10] != 16) || data.length != 11 + data[10]) {
            return null;
        }
        StringBuilder bssid = new StringBuilder();
        for (int i = 4; i < 10; i++) {
            bssid.append(String.format("%02x", data[i] & 0xff));
        }
        InetAddress address = InetAddress.getByAddress(Arrays.copyOfRange(data, 11, data.length));
        return new EsptouchResult(true, false, bssid.toString(), address);
    }
}
