/*
 * Tests the launch path: Splash, the intro slides, and the step on to Login or Home. Splash stores
 * the settings sent by the local backend server, or shows a dialog when the network is offline or
 * the server fails. Slide_Activity shows three slides once, records the first launch, and on a
 * later start goes straight to Home for a student who is logged in.
 */
package com.norvolia.classes.jaipur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.norvolia.classes.jaipur.Activities.Home;
import com.norvolia.classes.jaipur.Activities.Login;
import com.norvolia.classes.jaipur.Activities.Slide_Activity;
import com.norvolia.classes.jaipur.Activities.Splash;
import com.norvolia.classes.jaipur.Common.PrefManager;
import com.norvolia.classes.jaipur.Common.Preference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The launcher screen and the intro slides. */
public class StartTest extends AppTest {

    /**
     * The start (README): Splash stores the backend's splash settings and opens the intro after
     * 5 s; SKIP goes on to Login.
     */
    @Test
    public void splashStoresSettingsAndGoesThroughIntroToLogin() throws Exception {
        Splash splash = start(Splash.class);
        Preference preference = Preference.getInstance(app);
        // The terms value is the signal that the splash data has arrived, so the project name and
        // logo are checked only after it is set.
        idleUntil(() -> preference.getTC() != null);
        assertEquals("Lakeside Learning Classes", preference.getProjectName());
        assertEquals("logo.png", preference.getLogo());
        // Splash finishes when it opens the intro, so waiting for isFinishing covers its delay.
        idleUntil(splash::isFinishing);
        Intent intro = next(splash);
        assertEquals(Slide_Activity.class.getName(), intro.getComponent().getClassName());
        Slide_Activity slides = start(Slide_Activity.class, intro);
        slides.findViewById(R.id.btn_skip).performClick();
        Login login = start(Login.class, next(slides));
        assertTrue(login.findViewById(R.id.bt_go).isShown());
    }

    @Test
    public void splashOfflineOffersTryAgainThatCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // Both Wi-Fi and mobile are reported as disconnected, so Splash sees no connection of
            // either kind.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Splash splash = start(Splash.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Oops,Check Your Internet Connection.", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The positive button closes Splash instead of retrying.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(splash::isFinishing);

        // A Wi-Fi-only device has no mobile network at all.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        start(Splash.class);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Oops,Check Your Internet Connection.", text(dialog.getWindow().getDecorView(), android.R.id.message));
    }

    /** HTTP 404 with no body, then splash data without a logo: the rest is stored. */
    @Test
    public void splashServerErrorOrMissingLogo() throws Exception {
        serverAnswersNotFound();
        somethingWentWrong(() -> start(Splash.class));
        // The seed is reloaded with its Logo entry removed, so the splash data arrives without a
        // logo.
        reseed("\"Logo\": \"logo.png\", ", "");
        start(Splash.class);
        Preference preference = Preference.getInstance(app);
        idleUntil(() -> preference.getTC() != null);
        assertEquals("Lakeside Learning Classes", preference.getProjectName());
        // The other settings are still stored, and the logo stays null.
        assertNull(preference.getLogo());
    }

    /** First launch: the slides, NEXT to the last one, then Login; the launch is recorded. */
    @Test
    public void introShowsSlidesOnceThenLogin() throws Exception {
        Slide_Activity intro = start(Slide_Activity.class);
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Two NEXT clicks reach the third and last slide, where the button reads GOT IT.
        intro.findViewById(R.id.btn_next).performClick();
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals("GOT IT", text(intro, R.id.btn_next));
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(Login.class.getName(), next(intro).getComponent().getClassName());
        // Leaving the slides records the first launch, so it will not count as first again.
        assertFalse(new PrefManager(app).isFirstTimeLaunch());

        // With the launch recorded and the student logged in, a new Slide_Activity finishes at
        // once and opens Home.
        Preference.getInstance(app).setLogged(true);
        Slide_Activity again = start(Slide_Activity.class);
        assertTrue(again.isFinishing());
        Intent home = next(again);
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
    }
}
