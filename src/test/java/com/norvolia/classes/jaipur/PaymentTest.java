/*
 * Tests the payment screen against the local backend server, in two cases: one where the Paytm
 * gateway cannot take payment, and one where a shadowed gateway approves at once. Both cases go
 * through pay(), which signs in, lets Home store the merchant id, buys package 3 from the package
 * list and opens Payment with the resulting intent. The success case then reopens the package list
 * to check that the bought row now opens its live classes.
 */
package com.norvolia.classes.jaipur;

import static com.norvolia.classes.jaipur.PackagesTest.buy;
import static com.norvolia.classes.jaipur.PackagesTest.icon;
import static com.norvolia.classes.jaipur.PackagesTest.opened;
import static com.norvolia.classes.jaipur.PackagesTest.tapIcon;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.classes.jaipur.Activities.Home;
import com.norvolia.classes.jaipur.Activities.LiveClassContentList;
import com.norvolia.classes.jaipur.Activities.PackageC;
import com.norvolia.classes.jaipur.Activities.Payment;
import com.norvolia.classes.jaipur.Common.Preference;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Payment, after Home has stored the student's details and the merchant id. */
public class PaymentTest extends AppTest {

    /** Home's stored details, then Payment with the intent the plan dialog gives for package 3 (row 2). */
    private void pay() throws Exception {
        signIn();
        start(Home.class);
        // Payment reads the merchant id that Home's background request stores, so the test waits
        // for it before going on.
        idleUntil(() -> Preference.getInstance(app).getPayMID() != null);
        PackageC packages = start(PackageC.class);
        // Row 2 of the package list is bought as package "3" at 799, and the returned intent is
        // the one the plan dialog hands to Payment.
        Intent intent = buy(packages, rows(packages, R.id.packrecycler), 2, server, "3", "799");
        start(Payment.class, intent);
    }

    @Test
    public void unpaidAnswerShowsFailureAndRecordsNothing() throws Exception {
        pay();
        // With no shadow installed, the real gateway service fails, and Payment reports that as a
        // toast.
        waitForToast("Payment Fail ! Payment not completed: no payment gateway is available");
        // The purchases table still holds exactly one row, so the failed payment added no
        // purchase.
        assertEquals(1, server.purchases().size());
        // Index 1 is the order this flow generated, and it keeps the PENDING status it was created
        // with.
        assertEquals("PENDING", server.orders().get(1).get("order_status"));
    }

    @Test
    @Config(shadows = PaidGateway.class)
    public void paidAnswerPostsStatusAndPackageCountsAsBought() throws Exception {
        pay();
        // The confirmation dialog is recognised by its R.id.tt view, because other dialogs may be
        // the latest one before it appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tt) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Thanks and Enjoy the services", text(done.getWindow().getDecorView(), R.id.tt));
        // The status Payment posted back to the server is the TXN_SUCCESS that PaidGateway
        // answered.
        assertEquals("TXN_SUCCESS", server.orders().get(1).get("order_status"));
        assertEquals("3", server.purchases().get(1).get("sp_package"));

        PackageC again = start(PackageC.class);
        RecyclerView list = rows(again, R.id.packrecycler);
        // A bought package shows the imgvi icon, and tapping that icon opens its live class list
        // with packageid 3 and adpkid 5.
        assertEquals(R.drawable.imgvi, icon(list, 2));
        tapIcon(list, 2);
        Intent live = opened(again, LiveClassContentList.class);
        assertEquals(3, live.getIntExtra("packageid", 0));
        assertEquals(5, live.getIntExtra("adpkid", 0));
    }

    /** A gateway that takes the payment: it answers TXN_SUCCESS for the order it was given. */
    @Implements(PaytmPGService.class)
    public static class PaidGateway {
        /**
         * Robolectric injects the PaytmPGService instance being shadowed, so its order can be
         * read.
         */
        @RealObject PaytmPGService real;

        @Implementation
        protected void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAll,
                                               PaytmPaymentTransactionCallback callback) {
            // The order is read from the service's private "order" field, so the response can echo
            // the same ORDER_ID, TXN_AMOUNT, MID and CHECKSUMHASH that Payment sent.
            Map<String, String> order = ReflectionHelpers.<PaytmOrder>getField(real, "order").getRequestParamMap();
            Bundle response = new Bundle();
            response.putString("STATUS", "TXN_SUCCESS");
            // TXNID is the order id with "TXN" in front, which makes the fake transaction id
            // unique per order.
            response.putString("TXNID", "TXN" + order.get("ORDER_ID"));
            response.putString("ORDERID", order.get("ORDER_ID"));
            response.putString("TXNAMOUNT", order.get("TXN_AMOUNT"));
            response.putString("MID", order.get("MID"));
            response.putString("CHECKSUMHASH", order.get("CHECKSUMHASH"));
            response.putString("RESPMSG", "Txn Success");
            // The callback runs synchronously on the calling thread, so Payment sees success
            // before this method returns.
            callback.onTransactionResponse(response);
        }
    }
}
