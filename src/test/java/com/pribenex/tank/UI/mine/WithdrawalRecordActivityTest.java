/*
 * Checks the withdrawal record screen against the test server. A new account that has been made a
 * dealer sees its totals and a first page of 10 records. One load-more then brings the last 2 of
 * 12, after which further loading is refused. settle() runs out the refresh layout's animations
 * between steps, so its state is at rest before the next call.
 */
package com.pribenex.tank.UI.mine;

import static com.pribenex.tank.UI.mine.ShareHistoryActivityTest.count;
import static com.pribenex.tank.UI.mine.ShareHistoryActivityTest.rows;
import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.mine.activity.WithdrawalRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordActivityTest {
    @BeforeClass
    public static void startServer() {
        // Starts the shared server once for the whole class; later calls reuse it.
        TestServer.get();
    }

    /** Lets the refresh layout's animations run out. */
    static void settle() {
        // Two seconds of main-looper time cover the layout's finish animations, so its state is
        // back at rest before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The totals and the first page, then load more brings page 2, the last. */
    @Test
    public void totalsRecordsAndLoadMore() throws Exception {
        String email = TestServer.newEmail();
        // The screen needs a signed-in dealer account, so sign-in and the dealer flag come before
        // the launch.
        TestServer.signIn(email);
        TestServer.get().makeDealer(email);

        Activity screen = StartApp.launch(WithdrawalRecordActivity.class, new Intent());
        // Waits until the first page is in the list; the totals asserted next cover all 12
        // records, not only these 10.
        TestServer.await(() -> count(screen) == 10);
        assertEquals("262.5$", text(screen, R.id.wr_amount));
        assertEquals("12", text(screen, R.id.wr_received_num));
        assertEquals("30$", text(rows(screen).getChildAt(0), R.id.item_amount));
        assertEquals("Remain:262.5$", text(rows(screen).getChildAt(0), R.id.item_remain));
        settle();

        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        settle();
        // The second page holds the last 2 records, bringing the list to 12, equal to the received
        // count above.
        TestServer.await(() -> count(screen) == 12);
        RecyclerView list = rows(screen);
        assertEquals("Remain:15$", text(list.getChildAt(11), R.id.item_remain));
        settle();
        // Settling first means the refusal comes from the no-more-data mark left by the short last
        // page, not from a load still under way.
        assertFalse(refresh.autoLoadMore());
    }
}
