/*
 * Opens the dealer centre from the user centre for an account that the server has made a dealer
 * and that has one share recorded. It checks the title and the totals the server reports, then
 * that each of four entries starts its own screen. Two of those recorded intents are then
 * launched: the withdrawal record, whose total must match the dealer centre's withdrawn figure,
 * and commission play, which closes from its back view.
 */
package com.pribenex.tank.UI.mine;

import static com.pribenex.tank.UI.home.DeviceFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.CommissionPlayActivity;
import com.pribenex.tank.UI.home.activity.UserInfoActivity;
import com.pribenex.tank.UI.mine.activity.DealerCeterActviity;
import com.pribenex.tank.UI.mine.activity.PurchaseBuddyActviity;
import com.pribenex.tank.UI.mine.activity.ShareHistoryActivity;
import com.pribenex.tank.UI.mine.activity.WithdrawalRecordActivity;
import com.pribenex.tank.app.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealerCeterActviityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** User centre -> dealer centre: the server's totals, then each entry opens its screen. */
    @Test
    public void dealerCentreShowsTotalsAndOpensItsScreens() throws Exception {
        String email = TestServer.newEmail();
        String token = TestServer.signIn(email);
        TestServer.get().makeDealer(email);
        // Records a share of type 5 stamped with the current time in seconds, which is why
        // milliseconds are divided by 1000.
        TestServer.call(App.getService().getNetApiService()::distribution, "token", token, "email", email,
                "type", "5", "addtime", String.valueOf(System.currentTimeMillis() / 1000));

        Activity centre = StartApp.launch(UserInfoActivity.class, new Intent());
        centre.findViewById(R.id.mine_dealer_center_view).performClick();
        Activity dealer = StartApp.launch(DealerCeterActviity.class, shadowOf(centre).getNextStartedActivity());
        assertEquals("Dealer Center", text(dealer, R.id.titlebar_name));
        // The totals come from a server reply after launch, so the test waits on the share count
        // before it reads the amount.
        TestServer.await(() -> text(dealer, R.id.lc_share_num).equals("12"));
        assertEquals("$ 262.5", text(dealer, R.id.lc_amount_num));

        // entries and screens are parallel arrays: clicking entries[i] must start screens[i]. Each
        // intent is kept in opened by the same index, so opened[3] is the withdrawal record and
        // opened[0] is commission play.
        int[] entries = {R.id.lc_commission_view, R.id.share_history_view, R.id.purchase_view, R.id.withdrawal_record_view};
        Class<?>[] screens = {CommissionPlayActivity.class, ShareHistoryActivity.class, PurchaseBuddyActviity.class,
                WithdrawalRecordActivity.class};
        Intent[] opened = new Intent[entries.length];
        for (int i = 0; i < entries.length; i++) {
            dealer.findViewById(entries[i]).performClick();
            opened[i] = shadowOf(dealer).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }

        // The withdrawn total is the one the withdrawal record shows.
        Activity record = StartApp.launch(WithdrawalRecordActivity.class, opened[3]);
        // The record screen loads its own total; the dealer centre's figure is compared only after
        // this reply is in, and must be the same text.
        TestServer.await(() -> text(record, R.id.wr_amount).equals("262.5$"));
        assertEquals("262.5$", text(dealer, R.id.lc_withdrawn_num));

        // Commission play: the static explanation under its title; back closes it.
        Activity play = StartApp.launch(CommissionPlayActivity.class, opened[0]);
        assertEquals("Commission play", text(play, R.id.titlebar_name));
        play.findViewById(R.id.titlebar_left_view).performClick();
        assertTrue(play.isFinishing());
    }
}
