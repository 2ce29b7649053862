package com.pribenex.tank.UI.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.DeviceDetialActivity;
import com.pribenex.tank.UI.home.activity.DeviceSettingActivity;
import com.pribenex.tank.UI.login.WelcomeActivity;
import com.pribenex.tank.app.App;

import org.robolectric.Robolectric;

/** A signed-in user with one tank (a 1041 L "275 Vertical" at 5 State St, Salem) on the stand-in server, reached from Home. */
public class DeviceFixture {
    static String number;
    static String token;
    /** The seconds readings are dated back from, fixed when the tank is added. */
    static long now;
    static Activity home;

    /** Signs a new user in and adds the tank under a number of its own; readings are seeded by the caller. */
    static void addTank(String name) {
        token = TestServer.signIn(TestServer.newEmail());
        now = System.currentTimeMillis() / 1000;
        number = String.format("18fe34%06x", System.nanoTime() & 0xffffff);
        TestServer.call(App.getService().getNetApiService()::addDevice, "token", token,
                "facility_number", number, "facility_alias", name, "tanksizeid", "1", "tanknumber", "T-1",
                "country", "USA", "address1", "5 State St", "city", "Salem", "state", "Illinois", "zipecode", "62704");
    }

    static void reading(long secondsAgo, double percent) {
        TestServer.get().addReading(number, now - secondsAgo, percent, 85, -60, 15);
    }

    /** Starts the app, taps the tank's row on Home and opens the detail screen it starts. */
    static DeviceDetialActivity openDetail() throws Exception {
        home = StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        list(home, 1).getChildAt(0).findViewById(R.id.item_view).performClick();
        return (DeviceDetialActivity) next(home);
    }

    /** Opens the detail screen, then its settings. */
    static DeviceSettingActivity openSettings() throws Exception {
        DeviceDetialActivity detail = openDetail();
        detail.findViewById(R.id.device_setting).performClick();
        return next(detail);
    }

    /** The screen's list once it holds count rows, laid out. */
    static RecyclerView list(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The tank as the server lists it now. */
    static JsonObject onServer() {
        return TestServer.call(App.getService().getNetApiService()::getDevcieList, "token", token)
                .value.getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Builds the activity the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestServer.await(() -> true);
        return activity;
    }
}
