/*
 * Tests for the package lists and the purchase path up to the payment screen. Each row shows a buy
 * icon or a view icon, told apart by its drawable resource. Tapping a view icon opens a content
 * screen with the package ID, and tapping a buy icon goes through buy(). buy() notes the server's
 * order count and taps the icon, then waits for the plan dialog. It checks the new PENDING order
 * against the dialog's order ID and amount, presses the dialog's button and checks that the
 * Payment intent carries the same two values. The helpers are static so other test classes can
 * share them; HomeTest imports opened.
 */
package com.norvolia.classes.jaipur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.norvolia.classes.jaipur.Activities.Batchlist;
import com.norvolia.classes.jaipur.Activities.Courses;
import com.norvolia.classes.jaipur.Activities.DemoPackages;
import com.norvolia.classes.jaipur.Activities.ExamPackage;
import com.norvolia.classes.jaipur.Activities.FreePackage;
import com.norvolia.classes.jaipur.Activities.LiveClassContentList;
import com.norvolia.classes.jaipur.Activities.PackageC;
import com.norvolia.classes.jaipur.Activities.PaidLiveClassPackage;
import com.norvolia.classes.jaipur.Activities.Payment;
import com.norvolia.classes.jaipur.Activities.VedioContentList;
import com.norvolia.classes.jaipur.Common.Preference;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Package lists, buying a package up to Payment, opening bought and free ones. */
public class PackagesTest extends AppTest {

    /** Paid packages: rows with buy or view icon; a bought video package opens its videos; buying an unbought one. */
    @Test
    public void paidPackagesListOpenBoughtAndBuy() throws Exception {
        signIn();
        PackageC screen = start(PackageC.class);
        RecyclerView list = rows(screen, R.id.packrecycler);
        // Row 0 shows two prices in separate views: 499 in stat and 999 in status1.
        View physics = row(list, 0);
        assertEquals("Physics Video Course", text(physics, R.id.order_id1));
        assertEquals("499 ₹", text(physics, R.id.stat));
        assertEquals("999 ₹", text(physics, R.id.status1));
        // buypack marks a package not yet bought; imgvi marks one that opens directly.
        assertEquals(R.drawable.buypack, icon(list, 0));
        assertEquals("Chemistry Video Course", text(row(list, 1), R.id.order_id1));
        assertEquals(R.drawable.imgvi, icon(list, 1));
        tapIcon(list, 1);
        // The bought chemistry row passes package ID 2 as an int extra.
        assertEquals(2, opened(screen, VedioContentList.class).getIntExtra("packageid", 0));
        // Buying row 0 must create an order for package 1 at 499.
        buy(screen, list, 0, server, "1", "499");
    }

    /** PackageC's purchase call: a package the server won't sell (a free one), then an expired token. */
    @Test
    public void purchaseRefusedThenTokenExpired() throws Exception {
        signIn();
        RecyclerView list = rows(start(PackageC.class), R.id.packrecycler);
        // Row 9 is a free package listed among the paid ones, and the server refuses to sell it.
        assertEquals("Demo Science Lectures", text(row(list, 9), R.id.order_id1));
        tapIcon(list, 9);
        waitForToast("No Record Found");
        // With the token replaced by one the server rejects, the next purchase tap fails with the
        // expiry toast.
        Preference.getInstance(app).setToken("expired");
        tapIcon(list, 0);
        waitForToast("Your token has been expired,Please login again");
        assertEquals(1, server.orders().size());
    }

    @Test
    public void paidLiveClassesShowLinkedPackageAndBuy() throws Exception {
        signIn();
        PaidLiveClassPackage screen = start(PaidLiveClassPackage.class);
        RecyclerView list = rows(screen, R.id.packrecycler2);
        View linked = row(list, 0);
        assertEquals("Physics Live Classes", text(linked, R.id.order_id1));
        // Row 0 has a linked recordings package, so its panel is visible with the linked package's
        // name, course and description.
        assertEquals(View.VISIBLE, linked.findViewById(R.id.layout11).getVisibility());
        assertEquals("Physics Live Recordings", text(linked, R.id.c1));
        assertEquals("Class 10 Science", text(linked, R.id.c2));
        assertEquals("Recordings that come with Physics Live Classes", text(linked, R.id.c3));
        assertEquals("Algebra Live Classes", text(row(list, 1), R.id.order_id1));
        // Row 1 has no link; assertNotEquals accepts either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, row(list, 1).findViewById(R.id.layout11).getVisibility());
        // Buying row 0 must order package 3 at 799.
        buy(screen, list, 0, server, "3", "799");
    }

    @Test
    public void freeLiveClassesThenFreeVideos() throws Exception {
        signIn();
        FreePackage live = start(FreePackage.class);
        RecyclerView list = rows(live, R.id.packrecycler1);
        assertEquals("Open Doubt Sessions", text(row(list, 0), R.id.order_id1));
        assertEquals("Weekend Free Webinars", text(row(list, 1), R.id.order_id1));
        assertEquals(R.drawable.imgvi, icon(list, 1));
        tapIcon(list, 1);
        // The free live row opens live class content for package 13; txt3 then opens the free
        // video list.
        assertEquals(13, opened(live, LiveClassContentList.class).getIntExtra("packageid", 0));
        live.findViewById(R.id.txt3).performClick();
        DemoPackages demo = start(DemoPackages.class, opened(live, DemoPackages.class));
        list = rows(demo, R.id.demopackrecycler);
        assertEquals("Demo Science Lectures", text(row(list, 0), R.id.order_id1));
        assertEquals("Demo Mathematics Lectures", text(row(list, 1), R.id.order_id1));
        tapIcon(list, 1);
        // A free demo row opens the video screen for package 11.
        assertEquals(11, opened(demo, VedioContentList.class).getIntExtra("packageid", 0));
    }

    @Test
    public void batchesCoursesExamPackagesBuy() throws Exception {
        signIn();
        Batchlist batches = start(Batchlist.class);
        RecyclerView list = rows(batches, R.id.batchrecycler);
        assertEquals("Morning Batch A", text(row(list, 0), R.id.order_id1));
        assertEquals("15-07-2024", text(row(list, 1), R.id.stdt));
        assertEquals("Evening Batch B", text(row(list, 1), R.id.order_id1));
        // Tapping the second batch opens Courses.
        row(list, 1).findViewById(R.id.lay1).performClick();
        Courses courses = start(Courses.class, opened(batches, Courses.class));
        list = rows(courses, R.id.cmprecycler);
        assertEquals("Class 10 Science", text(row(list, 0), R.id.campname));
        assertEquals("Class 12 Mathematics", text(row(list, 1), R.id.campname));
        View science = row(list, 0);
        // notifyDataSetChanged leaves every bound view without a known adapter position until the
        // list lays out again, so a click on the held science view must start nothing.
        list.getAdapter().notifyDataSetChanged();
        science.findViewById(R.id.cmplinear).performClick(); // no position until the next layout
        assertNull(next(courses));
        // Fetching the rows again gives a laid-out row 0, and its click opens ExamPackage for
        // course 1.
        row(rows(courses, R.id.cmprecycler), 0).findViewById(R.id.cmplinear).performClick();
        Intent exams = opened(courses, ExamPackage.class);
        assertEquals("1", exams.getStringExtra("classid"));
        ExamPackage screen = start(ExamPackage.class, exams);
        list = rows(screen, R.id.packrecycler21);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Science Test Series", text(row(list, 0), R.id.order_id1));
        assertEquals("Full Mock Test Pack", text(row(list, 1), R.id.order_id1));
        // Row 1 is unbought; buying it orders package 15 at 499.
        assertEquals(R.drawable.buypack, icon(list, 1));
        buy(screen, list, 1, server, "15", "499");
    }

    /** HTTP 404 with no body to each package list and to each purchase. */
    @Test
    public void serverErrorShowsSomethingWentWrong() throws Exception {
        signIn();
        // All three lists load before the 404 switch so that their rows exist to tap afterwards.
        RecyclerView packages = rows(start(PackageC.class), R.id.packrecycler),
                live = rows(start(PaidLiveClassPackage.class), R.id.packrecycler2),
                exams = rows(start(ExamPackage.class, new Intent(app, ExamPackage.class).putExtra("classid", "1")), R.id.packrecycler21);
        serverAnswersNotFound();
        somethingWentWrong(() -> tapIcon(packages, 0));
        somethingWentWrong(() -> tapIcon(live, 0));
        somethingWentWrong(() -> tapIcon(exams, 1)); // row 0 is bought
        // Every list screen must then fail on start; each intent gets classid so screens that take
        // a course have one.
        for (Class<?> screen : new Class<?>[] {PackageC.class, PaidLiveClassPackage.class, FreePackage.class,
                DemoPackages.class, ExamPackage.class, Courses.class})
            ContentTest.shows("Something went wrong", new Intent(app, screen).putExtra("classid", "1"));
    }

    /**
     * Returns the resource ID the icon's drawable was created from, read through Robolectric's
     * shadow so it can be compared with R.drawable constants.
     */
    static int icon(RecyclerView list, int i) {
        return shadowOf(((ImageView) row(list, i).findViewById(R.id.payment_method11)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The same icon is the tap target for both viewing and buying.
     */
    static void tapIcon(RecyclerView list, int i) {
        row(list, i).findViewById(R.id.payment_method11).performClick();
    }

    /**
     * Checks that the next started intent targets the given class and returns it, so callers can
     * read its extras or start that screen.
     */
    static Intent opened(Activity from, Class<?> to) {
        Intent intent = next(from);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps row i's buy icon: the server's new order fills the Plan Details dialog, whose button opens Payment. */
    static Intent buy(Activity screen, RecyclerView list, int i, BackendServer server, String pkg, String amount) throws Exception {
        // The new order will sit at this index in the server's list.
        int before = server.orders().size();
        tapIcon(list, i);
        // The wait needs the go button, not just any dialog, so an older dialog without that
        // button cannot end the wait early.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_go2) != null);
        Map<String, Object> order = server.orders().get(before);
        assertEquals(pkg, order.get("order_package"));
        assertEquals("PENDING", order.get("order_status"));
        // The order ID is turned into a string because the dialog and the Payment intent carry it
        // as text.
        String id = String.valueOf(order.get("order_id"));
        Dialog plan = ShadowDialog.getLatestDialog();
        assertEquals(id, text(plan.getWindow().getDecorView(), R.id.txt1));
        assertEquals(amount, text(plan.getWindow().getDecorView(), R.id.txt4));
        plan.findViewById(R.id.bt_go2).performClick();
        Intent pay = opened(screen, Payment.class);
        assertEquals(amount, pay.getStringExtra("amount"));
        assertEquals(id, pay.getStringExtra("order_id"));
        // The Payment intent is returned so callers can check it further or start that screen.
        return pay;
    }
}
