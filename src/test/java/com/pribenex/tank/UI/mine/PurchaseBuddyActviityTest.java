/*
 * Tests the purchase buddy list for a dealer account. The first test pages through the server's
 * list with the refresh layout's load more, then selects and deletes in edit mode. The second test
 * covers a list of exactly one page. Row access comes from ShareHistoryActivityTest's rows and
 * count, and WithdrawalRecordActivityTest's settle is called around each load more. The first test
 * confirms on the server which buddy remains; the second deletes two buddies up front so ten are
 * left.
 */
package com.pribenex.tank.UI.mine;

import static com.pribenex.tank.UI.mine.ShareHistoryActivityTest.count;
import static com.pribenex.tank.UI.mine.ShareHistoryActivityTest.rows;
import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static com.pribenex.tank.UI.mine.WithdrawalRecordActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.mine.activity.PurchaseBuddyActviity;
import com.pribenex.tank.app.App;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseBuddyActviityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** Page 1, load more to the last page, then Edit, select one, delete, select all, delete, Finish. */
    @Test
    public void pagesThenEditSelectDelete() throws Exception {
        String email = TestServer.newEmail();
        String token = TestServer.signIn(email);
        TestServer.get().makeDealer(email);

        Activity screen = StartApp.launch(PurchaseBuddyActviity.class, new Intent());
        // The first page holds ten rows.
        TestServer.await(() -> count(screen) == 10);
        assertTrue(text(rows(screen).getChildAt(0), R.id.item_content).contains("through your sharing on "));
        settle();
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        // true means a load more was started; the later false shows that no further load is
        // started once all twelve rows are in.
        assertTrue(refresh.autoLoadMore());
        settle();
        TestServer.await(() -> count(screen) == 12);
        settle();
        assertFalse(refresh.autoLoadMore());

        TextView edit = screen.findViewById(R.id.titlebar_right_tv);
        edit.performClick();
        assertEquals("Finish", edit.getText().toString());
        rows(screen).getChildAt(0).findViewById(R.id.item_select).performClick();
        screen.findViewById(R.id.pb_delect).performClick();
        // Deleting one of twelve brings the visible count to ten, the size of a first page, not
        // eleven. Select all then covers only those ten, which is why one row remains.
        TestServer.await(() -> count(screen) == 10);
        screen.findViewById(R.id.pb_select).performClick();
        screen.findViewById(R.id.pb_delect).performClick();
        TestServer.await(() -> count(screen) == 1);
        // The screen is still in edit mode, so the remaining row shows its select box.
        assertEquals(View.VISIBLE, rows(screen).getChildAt(0).findViewById(R.id.item_select).getVisibility());
        // Only the oldest buddy is left on the server.
        assertEquals(9001, TestServer.call(App.getService().getNetApiService()::getDistributionCollection,
                "token", token, "page", "1").value.getAsJsonArray().get(0).getAsJsonObject()
                .get("customer_earning_id").getAsInt());

        edit.performClick();
        assertEquals("Edit", edit.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.edit_view).getVisibility());
        assertEquals(View.GONE, rows(screen).getChildAt(0).findViewById(R.id.item_select).getVisibility());
    }

    /** Exactly one full page: load more comes back empty, and Edit stays for the ten rows. */
    @Test
    public void emptyLastPageKeepsEdit() throws Exception {
        String email = TestServer.newEmail();
        String token = TestServer.signIn(email);
        TestServer.get().makeDealer(email);
        // Removing these two of the twelve buddies the first test pages through leaves exactly
        // ten, one full page.
        TestServer.call(App.getService().getNetApiService()::deleteDistributionCollection, "token", token, "id", "9001,9002");

        Activity screen = StartApp.launch(PurchaseBuddyActviity.class, new Intent());
        TestServer.await(() -> count(screen) == 10);
        settle();
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        settle();
        // The load more returns nothing new; the count is read only after loading stops, so it
        // cannot be read mid-load.
        TestServer.await(() -> !refresh.isLoading());
        assertEquals(10, count(screen));
        // With ten rows still listed, the Edit view must stay visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.titlebar_right_tv).getVisibility());
    }
}
