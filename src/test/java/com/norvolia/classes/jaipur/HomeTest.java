/*
 * Robolectric tests of the dashboard and the screens reached from it. Most tests sign in and start
 * Home through home(), which waits until the dashboard's load has stored the payment ID. They then
 * click tiles, drawer items or dialog links and check the intent started next, the dialog shown or
 * the values kept in the shared Preference singleton. Because every screen shares Preference,
 * tests read the dashboard's stored values from it directly. Tests that need no dashboard write
 * the value they need into it before starting a screen. The error cases change the server's
 * answers or the stored token before anything starts.
 */
package com.norvolia.classes.jaipur;

import static com.norvolia.classes.jaipur.PackagesTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.norvolia.classes.jaipur.Activities.*;
import com.norvolia.classes.jaipur.Common.Preference;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard, its tiles and Contact Us, the drawer, the online test, the player. */
public class HomeTest extends AppTest {

    /**
     * Callers assert on values the dashboard loads, so returning before the payment ID reaches
     * Preference would let those assertions run against an empty store.
     */
    private Home home() throws Exception {
        signIn();
        Home home = start(Home.class);
        idleUntil(() -> Preference.getInstance(app).getPayMID() != null);
        return home;
    }

    @Test
    public void dashboardStoresProfileAndConfigAndFillsSliderAnnouncementAndUpdate() throws Exception {
        Home home = home();
        Preference p = Preference.getInstance(app);
        assertEquals("1", p.getID());
        assertEquals("asha@mail.example", p.getEmail());
        assertEquals(MOBILE, p.getMobile());
        assertEquals("https://tests.lakeside.example/online", p.gettestLink());
        assertEquals("9000000001", p.getAdminMob());
        assertEquals("Lakeside Learning Classes", p.getProjectName());
        assertEquals("TESTMID0001", p.getPayMID());
        // A count of 2 means the pager holds exactly two slider pages built from the dashboard
        // answer.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Admissions open for the new session", text(home, R.id.MarqueeText));
        // At this point the update prompt is the most recent alert dialog, so its message is
        // enough to identify it.
        assertEquals("Update is available ! want to update",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tilesOpenTheirScreensAndBackAsksBeforeExit() throws Exception {
        Home home = home();
        // Tiles and screens are parallel arrays: tile i must open screens[i], so a new tile needs
        // an entry in both at the same index.
        int[] tiles = {R.id.layP1, R.id.layP3, R.id.layP4, R.id.layP15, R.id.layP6, R.id.layP8, R.id.layP19};
        Class<?>[] screens = {PackageC.class, FreePackage.class, OnlineExam.class, Batchlist.class,
                NotesCategory.class, VideoqueryList.class, NotificationList.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            opened(home, screens[i]);
        }
        // Back does not finish Home at once; it raises a confirmation dialog, and only its
        // positive button starts finishing, which idleUntil then waits for.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(home::isFinishing);
    }

    @Test
    public void contactUsShowsDetailsAndItsLinksOpenApps() throws Exception {
        Home home = home();
        home.findViewById(R.id.layP2).performClick();
        // Contact Us opens as a dialog, so its views are looked up in the dialog window's decor
        // view rather than in Home.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Lakeside Learning Classes", text(d, R.id.p_name));
        assertEquals("https://lakeside.example", text(d, R.id.web));
        assertEquals("9000000001", text(d, R.id.contect1));
        assertEquals("admin@lakeside.example", text(d, R.id.email));
        assertEquals("12 Park Road, Jaipur", text(d, R.id.address));
        // Index 1 is the call link and expects ACTION_DIAL, with the admin mobile plus country
        // code, 9000000001 becoming tel:+919000000001; every other link expects ACTION_VIEW with
        // its URL unchanged.
        int[] links = {R.id.web, R.id.call, R.id.fb, R.id.youtube, R.id.telegram};
        String[] targets = {"https://lakeside.example", "tel:+919000000001", "https://social.example/lakeside",
                "https://video.example/lakeside", "https://chat.example/lakeside"};
        for (int i = 0; i < links.length; i++) {
            d.findViewById(links[i]).performClick();
            Intent intent = next(home);
            assertEquals(i == 1 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, intent.getAction());
            assertEquals(targets[i], intent.getDataString());
        }
        // With activity checking on, an intent that no installed activity can handle throws
        // instead of being recorded, so the last link has nowhere to go and the screen falls back
        // to its not-installed toast.
        shadowOf(app).checkActivities(true);
        d.findViewById(R.id.wtap).performClick();
        assertEquals("whatsapp not installed", toast());
    }

    @Test
    public void drawerOpensScreensAndLogoutClearsSession() throws Exception {
        Home home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Parallel arrays again; the first item leads back to Home itself.
        int[] items = {R.id.nav_home, R.id.nav_profile, R.id.nav_live_classes, R.id.nav_enquiry, R.id.nav_feedback};
        Class<?>[] screens = {Home.class, Profile.class, PaidLiveClassPackage.class, Enquiry.class, VendorEnquiry.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            opened(home, screens[i]);
        }
        // Logout must start Login with exactly the new-task and clear-task flags, empty the stored
        // ID, mobile and email, clear the logged flag and finish Home.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Intent login = next(home);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        Preference p = Preference.getInstance(app);
        assertNull(p.getID());
        assertNull(p.getMobile());
        assertNull(p.getEmail());
        assertFalse(p.getLogged());
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlineTestLoadsTheStoredLink() {
        // No sign-in is needed: the screen reads the link straight from Preference and loads it
        // into its web view.
        Preference.getInstance(app).settestLink("https://tests.lakeside.example/online");
        WebView web = start(OnlineExam.class).findViewById(R.id.web);
        assertEquals("https://tests.lakeside.example/online", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void playerOpensItsLayout() {
        PlayerActivity player = start(PlayerActivity.class);
        // The player's layout root is a TextView holding the app name, reached as the first child
        // of the content frame.
        TextView layout = (TextView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), layout.getText().toString());
    }

    /** HTTP 404 with no body; then a dashboard with an empty announcement and no Telegram link. */
    @Test
    public void serverErrorOrMissingSettingsOnTheDashboard() throws Exception {
        signIn();
        // First pass: with every request answered 404, starting Home alone must show the generic
        // error.
        serverAnswersNotFound();
        somethingWentWrong(() -> start(Home.class));
        // The arguments run in pairs of seed text and replacement: the announcement becomes empty,
        // and the chat link, the video link and the number become null.
        reseed("\"Admissions open for the new session\"", "\"\"", "\"https://chat.example/lakeside\"", "null",
                "\"https://video.example/lakeside\"", "null", "\"WhatsappNo\": \"9000000001\"", "\"WhatsappNo\": null");
        // home() signs in again and waits on the dashboard built from the changed seed.
        Home home = home();
        assertNull(Preference.getInstance(app).gettelegrm());
        // An empty announcement hides the marquee as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.MarqueeText).getVisibility());
        home.findViewById(R.id.layP2).performClick();
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With those values null, tapping the video, chat and number links must start nothing.
        for (int link : new int[] {R.id.youtube, R.id.telegram, R.id.wtap}) d.findViewById(link).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** A token the server no longer knows: each screen says so in its own words. */
    @Test
    public void expiredTokenShowsEachScreensMessage() throws Exception {
        // Each screen words the expiry differently; the feedback screen calls the server only once
        // text is typed and sent, so its toast follows the click.
        Preference.getInstance(app).setToken("expired");
        start(Home.class);
        waitForToast("Your token has been expired,Please login again");
        start(VideoqueryList.class);
        waitForToast("token expired");
        VendorEnquiry feedback = start(VendorEnquiry.class);
        type(feedback.getWindow().getDecorView(), R.id.input_det1, "Good classes");
        feedback.findViewById(R.id.btp1).performClick();
        waitForToast("Your token has been expired,Please login again");
    }
}
