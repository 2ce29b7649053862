/*
 * Runs provisioning the way WifiSetActivity does, against a simulated sensor on loopback that
 * joins "HomeNet" only with its own password and then answers. Each test submits
 * executeForResults(1) to a single worker thread and waits at most 10 seconds, so a hanging task
 * fails the test instead of blocking it. The three cases are a success reported through both the
 * returned list and the listener, a wrong password that runs out the timeout unsuccessfully, and
 * an interrupt that ends the task early as cancelled.
 */
package com.pribenex.tank.UI.wifi_configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import standin.device.SensorDevice;

/** Provisioning as WifiSetActivity runs it, against the stand-in sensor on loopback. */
@RunWith(RobolectricTestRunner.class)
public class EsptouchTaskTest {

    private SensorDevice device;
    private ExecutorService worker;
    /**
     * Every result passed to the task's listener, compared with the returned list; a thread-safe
     * list since the listener may run off the test thread.
     */
    private final List<IEsptouchResult> added = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Set before any task is built so the task reaches the loopback device, and cleared in
        // tearDown so it does not leak into other tests.
        System.setProperty("tank.esptouch.host", "127.0.0.1");
        device = new SensorDevice("HomeNet", "secret-pw", "a4:cf:12:3b:7e:01");
        device.start();
        worker = Executors.newSingleThreadExecutor();
    }

    @After
    public void tearDown() throws Exception {
        // shutdownNow interrupts a task still running after a failed assertion, before the device
        // it talks to is stopped.
        worker.shutdownNow();
        device.stop();
        System.clearProperty("tank.esptouch.host");
    }

    private IEsptouchTask newTask(String password) {
        // The router BSSID passed here differs from the device's own address; a successful result
        // must report the device's address, as the first test checks.
        IEsptouchTask task = new EsptouchTask(ByteUtil.getBytesByString("HomeNet"),
                TouchNetUtil.parseBssid2bytes("10:20:30:40:50:60"), ByteUtil.getBytesByString(password),
                RuntimeEnvironment.getApplication());
        task.setPackageBroadcast(false);
        task.setEsptouchListener(result -> added.add(result));
        return task;
    }

    @Test
    public void deviceJoinsAndAnswersWithItsBssid() throws Exception {
        IEsptouchTask task = newTask("secret-pw");
        List<IEsptouchResult> results = worker.submit(() -> task.executeForResults(1)).get(10, TimeUnit.SECONDS);

        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuc());
        // The device's MAC comes back lower-case without colons: "a4:cf:12:3b:7e:01" becomes
        // "a4cf123b7e01".
        assertEquals("a4cf123b7e01", results.get(0).getBssid());
        assertEquals("127.0.0.1", results.get(0).getInetAddress().getHostAddress());
        assertEquals(results, added);
    }

    @Test
    public void wrongPasswordTimesOutUnsuccessful() throws Exception {
        IEsptouchTask task = newTask("wrong-pw");
        List<IEsptouchResult> results = worker.submit(() -> task.executeForResults(1)).get(10, TimeUnit.SECONDS);

        assertEquals(1, results.size());
        assertFalse(results.get(0).isSuc());
        assertFalse(results.get(0).isCancelled());
        // The listener hears only successful results, so a failed run leaves it empty.
        assertTrue(added.isEmpty());
    }

    @Test
    public void interruptEndsItCancelled() throws Exception {
        IEsptouchTask task = newTask("wrong-pw");
        long start = System.currentTimeMillis();
        Future<List<IEsptouchResult>> future = worker.submit(() -> task.executeForResults(1));
        // Half a second lets the task get under way before it is interrupted.
        Thread.sleep(500);
        task.interrupt();
        List<IEsptouchResult> results = future.get(10, TimeUnit.SECONDS);

        // Returning within TIMEOUT_MS shows that the interrupt ended the task, not the timeout.
        assertTrue(System.currentTimeMillis() - start < EsptouchTask.TIMEOUT_MS);
        assertEquals(1, results.size());
        assertTrue(results.get(0).isCancelled());
        assertFalse(results.get(0).isSuc());
    }
}
