/*
 * Runs the app's own API client, as App builds it, against the test server, covering register and
 * login, the 407 reply to a wrong password, clearing a stale session on 401, and how added devices
 * and settings updates come back in the device list. Every request goes through TestServer.call,
 * which waits until the reply's observer finishes, so each assertion reads a completed Reply; each
 * test makes its own account under a fresh email.
 */
package com.pribenex.tank.HttpInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribenex.tank.TestServer;
import com.pribenex.tank.TestServer.Reply;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class APIInterfaceTest {
    /**
     * Shared by all tests, since TestServer.get returns the same server each time, so users added
     * by one test stay for the rest.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Must run before api() is first called, because the base URL it sets is read when the app
        // builds its API and kept afterwards.
        server = TestServer.get();
    }

    private static APIInterface api() {
        return App.getService().getNetApiService();
    }

    private static Reply login(String email, String password) {
        // login_type and phone_type are Integers, so JSONObject writes them as JSON numbers while
        // the other fields go as strings.
        return TestServer.call(api()::login, "email", email, "password", password, "login_type", 1, "phone_type", 1,
                "notice_id", "", "gmt", "GMT+00:00", "identificationCode", "1");
    }

    private static List<DeviceBean> devices(String token) {
        Reply list = TestServer.call(api()::getDevcieList, "token", token);
        // Fails the test unless the list call succeeds; the reply's value is then parsed into
        // DeviceBean objects.
        assertTrue(list.success);
        return JsonUtils.getList(list.value, DeviceBean.class);
    }

    @Test
    public void registerThenLoginGivesToken() {
        String email = TestServer.newEmail();
        Reply register = TestServer.call(api()::register, "email", email, "password", "secret1", "login_type", 1,
                "phone", "", "name", "");
        assertTrue(register.success);

        Reply login = login(email, "secret1");
        assertTrue(login.success);
        assertEquals(200, login.code);
        // The login reply's data must hold a non-empty token and echo back the registered email.
        assertFalse(login.value.getAsJsonObject().get("token").getAsString().isEmpty());
        assertEquals(email, login.value.getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void wrongPasswordIs407() {
        String email = TestServer.newEmail();
        server.addUser(email, "secret1");

        Reply login = login(email, "secret2");
        assertFalse(login.success);
        assertEquals(407, login.code);
    }

    @Test
    public void unknownTokenClearsUserAndSendsToLogin() {
        // A token the server never issued, plus stored user info, so the 401 handling has both
        // values to clear.
        SPUtil.getInstance().putString("token_tank", "stale");
        SPUtil.getInstance().putString("user_info", "{\"name\":\"Ann\"}");

        Reply list = TestServer.call(api()::getDevcieList, "token", App.getToken());
        assertEquals(401, list.code);
        assertEquals("", SPUtil.getInstance().getString("token_tank"));
        assertEquals("", SPUtil.getInstance().getString("user_info"));
        boolean sent = false;
        // Or-accumulates over every broadcast sent so far, so a single check_Token among them is
        // enough.
        for (Intent intent : shadowOf(App.getInstance()).getBroadcastIntents()) {
            sent |= "check_Token".equals(intent.getAction());
        }
        assertTrue(sent);
    }

    @Test
    public void addedDevicesAreListedWithTheirFields() {
        // addUser returns the login object; its token makes both devices belong to this new user.
        String token = server.addUser(TestServer.newEmail(), "secret1").get("token").getAsString();
        // As TankAddress sends it, then as DeviceName's "Skip All" does.
        assertTrue(TestServer.call(api()::addDevice, "token", token, "facility_number", "18fe34a1b2c3", "facility_alias", "Garage",
                "tanksizeid", "5", "sensoroffset", "1.5", "defaults", "0", "city", "Austin", "state", "Texas",
                "zipecode", "73301", "country", "US", "address1", "1 Main St").success);
        assertTrue(TestServer.call(api()::addDevice, "token", token, "facility_number", "18fe34a1b2c4", "facility_alias", "Barn",
                "tanksizeid", "").success);

        List<DeviceBean> devices = devices(token);
        // Devices come back in the order they were added, which the index reads below rely on.
        assertEquals(2, devices.size());
        DeviceBean garage = devices.get(0);
        assertEquals("18fe34a1b2c3", garage.getFacility_number());
        assertEquals("Garage", garage.getFacility_alias());
        // The tank size id and offset, sent as strings, come back as the int 5 and the string 1.5.
        assertEquals(5, garage.getTanksize().getId());
        assertEquals("1.5", garage.getTanksize().getSensoroffset());
        assertEquals("Austin", garage.getCity());
        assertEquals("73301", garage.getZipecode());
        assertEquals(1, garage.getCapacity_unit());
        // A device added without a tank size still has one, with no type.
        assertNotNull(devices.get(1).getTanksize());
        assertEquals(0, devices.get(1).getTanksize().getId());
    }

    @Test
    public void settingsUpdateChangesOnlyTheFieldsSent() {
        String token = server.addUser(TestServer.newEmail(), "secret1").get("token").getAsString();
        TestServer.call(api()::addDevice, "token", token, "facility_number", "18fe34a1b2d0", "facility_alias", "Shed",
                "tanksizeid", "10", "sensoroffset", "0", "defaults", "0", "city", "Austin", "state", "Texas",
                "zipecode", "73301", "country", "US", "address1", "1 Main St");
        // The device id is read from the list and sent as a string, like every other field.
        String id = String.valueOf(devices(token).get(0).getId());

        // Only the alias and capacity unit are sent; the checks below confirm the city, address
        // and tank size from the add are kept.
        assertTrue(TestServer.call(api()::reviseDeviceSetting, "token", token, "facility_id", id, "facility_alias", "Cabin",
                "capacity_unit", "2").success);

        DeviceBean device = devices(token).get(0);
        assertEquals("Cabin", device.getFacility_alias());
        assertEquals(2, device.getCapacity_unit());
        assertEquals("Austin", device.getCity());
        assertEquals("1 Main St", device.getAddress1());
        assertEquals(10, device.getTanksize().getId());
    }
}
