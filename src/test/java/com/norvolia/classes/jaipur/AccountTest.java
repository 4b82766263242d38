/*
 * Exercises the login and registration screens under Robolectric against AppTest's backend
 * replacement. Each UI test fills form fields through submit and reads the latest toast. It then
 * checks stored preferences, the backend's user records or the next started activity, awaiting
 * network answers with idleUntil or waitForToast. The last three tests call the Retrofit client
 * directly, using a token from signIn.
 */
package com.norvolia.classes.jaipur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.norvolia.classes.jaipur.Activities.Home;
import com.norvolia.classes.jaipur.Activities.Login;
import com.norvolia.classes.jaipur.Activities.Registration;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.Model.OrderModel;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Registration, login with forgotten password, and the account API calls. */
public class AccountTest extends AppTest {

    /**
     * JUnit runs AppTest's setup first, so the backend is already up. The ANDROID_ID put here is
     * what the registration test later finds as p_login_device.
     */
    @Before
    public void grantPhoneState() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A device always has an ANDROID_ID; Robolectric starts without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
    }

    /** Types the values into the form's fields in screen order, taps the button and answers the latest toast. */
    private static String submit(Activity a, String... values) {
        // Values fill these ids in order and leave the remaining fields untouched: submit(reg, n)
        // types only the name. Fields also keep the text from earlier calls on the same screen.
        int[] ids = a instanceof Login ? new int[]{R.id.et_username, R.id.et_password} : new int[]{R.id.et_username,
                R.id.et_contact, R.id.et_email, R.id.et_location, R.id.et_password, R.id.et_repeatpassword};
        for (int i = 0; i < values.length; i++) type(a.getWindow().getDecorView(), ids[i], values[i]);
        a.findViewById(R.id.bt_go).performClick();
        // Read straight after the click, which works for the checks made on the device; server
        // answers arrive later and callers wait for them.
        return toast();
    }

    @Test
    public void registrationChecksInOrderThenStoresIdAndOpensLogin() throws Exception {
        Registration reg = start(Registration.class);
        String n = "Kiran", m = "9876500003", e = "kiran@mail-box.example";
        // Each call fills one more field than the last, so the first failing check moves one step
        // on each time. The order is name, mobile, e-mail format, location, password length,
        // password match, then checkbox.
        assertEquals("Enter Your Name..", submit(reg));
        assertEquals("Enter Mobile Number..", submit(reg, n));
        assertEquals("Enter Valid E-Mail Address..", submit(reg, n, m, "kiran@mail"));
        assertEquals("Enter Location..", submit(reg, n, m, e));
        assertEquals("Password must contains minimum 4 characters", submit(reg, n, m, e, "Jaipur", "abc", "abc"));
        assertEquals("Password not match", submit(reg, n, m, e, "Jaipur", "abcd", "abce"));
        assertEquals("select checkbox", submit(reg, n, m, e, "Jaipur", "abcd", "abcd"));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        // Passes no values, so the six fields still hold the previous call's text, now with the
        // checkbox ticked.
        submit(reg);
        waitForToast("Registration Successfully Done");
        assertEquals(Login.class.getName(), next(reg).getComponent().getClassName());
        // The id from the registration answer ends up in preferences; with this seed it is 3.
        assertEquals("3", Preference.getInstance(app).getID());
        assertEquals("Kiran", server.user(m).get("p_login_name"));
        assertEquals("device-7", server.user(m).get("p_login_device"));
    }

    @Test
    public void registrationWithTakenMobileShowsServerMessage() throws Exception {
        Registration reg = start(Registration.class);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        // MOBILE is the seed student's number, so the backend refuses it and the screen stays
        // open.
        submit(reg, "Asha", MOBILE, "asha@mail.example", "Jaipur", "abcd", "abcd");
        waitForToast("Mobile number already registered");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void termsDialogShowsProjectNameAndTerms() {
        Preference.getInstance(app).setProjectName("Lakeside");
        Preference.getInstance(app).setTC("Fees are non-transferable.");
        start(Registration.class).findViewById(R.id.click).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Lakeside", text(dialog, R.id.title1));
        assertEquals("Fees are non-transferable.", text(dialog, R.id.desc));
    }

    @Test
    public void loginChecksThenStoresTokenAndOpensHome() throws Exception {
        Login login = start(Login.class);
        // Eight digits fail the mobile check; with ten digits, an empty password fails instead.
        assertEquals("Enter Valid Mobile Number", submit(login, "98765000", PASSWORD));
        assertEquals("Enter Password", submit(login, MOBILE, ""));
        submit(login, MOBILE, PASSWORD);
        // The token is written only when the asynchronous login answer arrives, so the test waits
        // for it before checking the logged flag.
        idleUntil(() -> Preference.getInstance(app).getToken() != null);
        assertTrue(Preference.getInstance(app).getLogged());
        assertEquals(Home.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() throws Exception {
        Login login = start(Login.class);
        submit(login, MOBILE, "wrong");
        waitForToast("Invalid mobile number or password");
        assertNull(next(login));
    }

    @Test
    public void forgotPasswordChecksNumberAndClosesOnSuccess() throws Exception {
        start(Login.class).findViewById(R.id.forget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView(), send = root.findViewById(R.id.bt_go1);
        send.performClick();
        assertEquals("Enter Registered Mobile Number", toast());
        type(root, R.id.et_emailid, "9000000000");
        send.performClick();
        waitForToast("Mobile number is not registered");
        // An unregistered number keeps the dialog open; only the success answer closes it.
        assertTrue(dialog.isShowing());
        type(root, R.id.et_emailid, MOBILE);
        send.performClick();
        waitForToast("Password has been successfully send to your Registered mobile no.");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginWithServerDownShowsNoConnection() throws Exception {
        // Stopped before the screen starts, so the login request cannot connect and the failure
        // path shows its toast.
        server.stop();
        submit(start(Login.class), MOBILE, PASSWORD);
        waitForToast("Server issue no internet connection");
    }

    /** HTTP 404 with no body to login, forgotten password and registration. */
    @Test
    public void serverErrorShowsSomethingWentWrong() throws Exception {
        serverAnswersNotFound();
        Login login = start(Login.class);
        // Each step makes a separate request, so the same toast is reset and awaited three times.
        somethingWentWrong(() -> submit(login, MOBILE, PASSWORD));
        login.findViewById(R.id.forget).performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(root, R.id.et_emailid, MOBILE);
        somethingWentWrong(() -> root.findViewById(R.id.bt_go1).performClick());
        Registration reg = start(Registration.class);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        somethingWentWrong(() -> submit(reg, "Kiran", "9876500003", "kiran@mail.example", "Jaipur", "abcd", "abcd"));
    }

    private static String login(String mobile, String password) throws Exception {
        // Returns only the status string, success or error, for a login made with a fixed device
        // id.
        return ApiClient.getClient().login(form("login_mobile", mobile, "login_pass", password, "device_id", "t")).execute().body().getStatus();
    }

    @Test
    public void changePasswordLetsOnlyTheNewOneLogIn() throws Exception {
        // signIn logs in with the old password and stores its token; the change request is sent
        // with that token.
        Basedata r = ApiClient.getClient().changedPasswd(signIn(), form("old_pass", PASSWORD, "new_pass", "fresh789")).execute().body();
        assertEquals("success", r.getStatus());
        assertEquals("success", login(MOBILE, "fresh789"));
        assertEquals("error", login(MOBILE, PASSWORD));
    }

    @Test
    public void changeMobileLetsTheNewNumberLogIn() throws Exception {
        Basedata r = ApiClient.getClient().changemob(signIn(), form("new_mobile", "9876500099")).execute().body();
        assertEquals("success", r.getStatus());
        assertEquals("success", login("9876500099", PASSWORD));
        assertEquals("error", login(MOBILE, PASSWORD));
    }

    @Test
    public void orderListAnswersTheStudentsOrders() throws Exception {
        // Here the token travels in the form body; the seed student has a single order of 399.
        List<OrderModel> orders = ApiClient.getClient().orderList(form("token", signIn())).execute().body().getData();
        assertEquals(1, orders.size());
        assertEquals(Integer.valueOf(1), orders.get(0).getOrderId());
        assertEquals("399", orders.get(0).getAmount());
    }
}
