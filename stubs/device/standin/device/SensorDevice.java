/*
 * Stand-in for the tank sensor's Wi-Fi provisioning. The sensor is a device and is not rebuilt
 * here: this small UDP responder plays its part for tests and the start. It listens on loopback
 * at the port EsptouchTask sends to, decodes the network it is handed and, when the SSID and
 * password are those of the network it was told to expect, answers with its BSSID and address.
 * A wrong or missing password gets no answer, as a sensor that cannot join stays silent.
 */
package standin.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SensorDevice {

    /** The port EsptouchTask sends to. */
    public static final int PORT = 7001;

    private static final byte VERSION = 1;
    private static final byte TYPE_NETWORK = 1;
    private static final byte TYPE_JOINED = 2;

    private final byte[] mSsid;
    private final byte[] mPassword;
    private final byte[] mBssid;
    private DatagramSocket mSocket;
    private Thread mThread;

    /**
     * ssid and password: the network it expects; bssid: its own, "aa:bb:cc:dd:ee:ff".
     */
    public SensorDevice(String ssid, String password, String bssid) {
        mSsid = ssid.getBytes(StandardCharsets.UTF_8);
        mPassword = password.getBytes(StandardCharsets.UTF_8);
        String[] parts = bssid.split(":");
        mBssid = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            mBssid[i] = (byte) Integer.parseInt(parts[i], 16);
        }
    }

    public void start() throws IOException {
        mSocket = new DatagramSocket(PORT, InetAddress.getLoopbackAddress());
        mThread = new Thread(this::serve, "standin-device");
        mThread.setDaemon(true);
        mThread.start();
    }

    public void stop() throws InterruptedException {
        mSocket.close();
        mThread.join();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!mSocket.isClosed()) {
            try {
                packet.setLength(buffer.length);
                mSocket.receive(packet);
                if (joins(Arrays.copyOf(buffer, packet.getLength()))) {
                    byte[] reply = joinedReply();
                    mSocket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    // 'T' 'K' version type, SSID length, SSID, access point BSSID (6), password length, password
    private boolean joins(byte[] data) {
        if (data.length < 5 || data[0] != 'T' || data[1] != 'K' || data[2] != VERSION || data[3] != TYPE_NETWORK) {
            return false;
        }
        int ssidLength = data[4] & 0xff;
        int passwordAt = 5 + ssidLength + 6;
        if (data.length <= passwordAt) {
            return false;
        }
        int passwordLength = data[passwordAt] & 0xff;
        if (data.length != passwordAt + 1 + passwordLength) {
            return false;
        }
        byte[] ssid = Arrays.copyOfRange(data, 5, 5 + ssidLength);
        byte[] password = Arrays.copyOfRange(data, passwordAt + 1, data.length);
        return Arrays.equals(ssid, mSsid) && Arrays.equals(password, mPassword);
    }

    // 'T' 'K' version type, its BSSID (6), address length, address
    private byte[] joinedReply() {
        byte[] address = mSocket.getLocalAddress().getAddress();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('T');
        out.write('K');
        out.write(VERSION);
        out.write(TYPE_JOINED);
        out.write(mBssid, 0, mBssid.length);
        out.write(address.length);
        out.write(address, 0, address.length);
        return out.toByteArray();
    }

    /**
     * Runs the device until the process ends: SensorDevice SSID PASSWORD BSSID.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.out.println("usage: SensorDevice SSID PASSWORD BSSID(aa:bb:cc:dd:ee:ff)");
            System.exit(2);
        }
        new SensorDevice(args[0], args[1], args[2]).start();
        System.out.println("Stand-in device " + args[2] + " listening on 127.0.0.1:" + PORT + " for network " + args[0]);
        Thread.currentThread().join();
    }
}
