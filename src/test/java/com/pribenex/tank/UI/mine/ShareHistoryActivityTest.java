/*
 * Tests the share history list and holds the rows and count helpers that the other list tests
 * import. The main test records three shares of different types and checks one row's platform
 * text, icon, sharer and date. It then works edit mode: select one and delete, leave and re-enter
 * edit mode, then select all and delete until both the list and the server are empty and Edit
 * hides. A second test taps Edit while the server holds back the first reply; the list must still
 * arrive, empty.
 */
package com.pribenex.tank.UI.mine;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.mine.activity.ShareHistoryActivity;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareHistoryActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The list laid out, so that its rows exist. */
    static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // The exact 320 by 4000 size gives the RecyclerView room to lay out a child view for every
        // row these tests read. A row that is not laid out has no child, and getChildAt would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list;
    }

    /**
     * Returns -1 while no adapter is set, which keeps it distinct from an empty list's 0. A wait
     * for 0 therefore cannot pass before the list has arrived.
     */
    static int count(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The list with platform, sharer and date; Edit, select one, delete, select all, delete, Finish. */
    @Test
    public void listEditSelectDeleteAndFinish() throws Exception {
        String email = TestServer.newEmail();
        String token = TestServer.signIn(email);
        // Noon UTC of 2021-01-01, the same date in every time zone the tests run in.
        for (String type : new String[]{"1", "3", "5"}) {
            // The three shares differ only in type; all use the same timestamp.
            TestServer.call(App.getService().getNetApiService()::distribution, "token", token, "email", email,
                    "type", type, "addtime", "1609502400");
        }

        Activity screen = StartApp.launch(ShareHistoryActivity.class, new Intent());
        assertEquals("Shared history", text(screen.getWindow().getDecorView(), R.id.titlebar_name));
        TestServer.await(() -> count(screen) == 3);
        // Index 1 is the Facebook row here. After row 0 is deleted it moves to index 0, which the
        // later check relies on.
        View row = rows(screen).getChildAt(1);
        assertEquals("Shared On Facebook", text(row, R.id.item_platform_name));
        // Comparing constant states matches two drawables loaded from the same resource even
        // though they are separate instances.
        assertEquals(screen.getDrawable(R.mipmap.icon_facebook).getConstantState(),
                ((ImageView) row.findViewById(R.id.item_platform)).getDrawable().getConstantState());
        assertEquals("Sharer:" + email, text(row, R.id.item_email));
        assertEquals("2021-01-01", text(row, R.id.item_time));
        // Outside edit mode the select box is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.item_select).getVisibility());

        TextView edit = screen.findViewById(R.id.titlebar_right_tv);
        edit.performClick();
        assertEquals("Finish", edit.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_view).getVisibility());
        rows(screen).getChildAt(0).findViewById(R.id.item_select).performClick();
        screen.findViewById(R.id.sh_delect).performClick();
        TestServer.await(() -> count(screen) == 2);
        // Still in edit mode after the delete, so the remaining first row keeps its select box
        // visible.
        assertEquals("Shared On Facebook", text(rows(screen).getChildAt(0), R.id.item_platform_name));
        assertEquals(View.VISIBLE, rows(screen).getChildAt(0).findViewById(R.id.item_select).getVisibility());

        edit.performClick();
        assertEquals("Edit", edit.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.edit_view).getVisibility());
        assertEquals(View.GONE, rows(screen).getChildAt(0).findViewById(R.id.item_select).getVisibility());

        // Edit mode is re-entered so select all and delete are available again.
        edit.performClick();
        screen.findViewById(R.id.sh_select).performClick();
        screen.findViewById(R.id.sh_delect).performClick();
        // 0 rather than -1: the adapter is set and empty.
        TestServer.await(() -> count(screen) == 0);
        assertEquals(View.GONE, edit.getVisibility());
        // The server list, read directly, must be empty too, so the deletes reached the server.
        assertEquals(0, TestServer.call(App.getService().getNetApiService()::shareLogList, "token", token)
                .value.getAsJsonArray().size());
    }

    /** Edit tapped while the first list is on its way (the server holds its reply meanwhile). */
    @Test
    public void editBeforeTheListArrives() throws Exception {
        TestServer.signIn(TestServer.newEmail());
        Activity screen;
        // Holding the TestServer object's lock across the launch and the Edit click keeps the
        // first reply from being sent until both are done. Leaving the block lets the reply
        // through.
        synchronized (TestServer.get()) {
            screen = StartApp.launch(ShareHistoryActivity.class, new Intent());
            screen.findViewById(R.id.titlebar_right_tv).performClick();
        }
        // The list still arrives after the early Edit tap, and for an account with no shares the
        // count becomes 0 instead of staying -1.
        TestServer.await(() -> count(screen) == 0);
    }
}
