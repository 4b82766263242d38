package com.norvolia.classes.jaipur;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test runs the app against its own backend replacement on a loopback port, reached through
 * ApiClient's api.base.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String MOBILE = "9876500001";
    static final String PASSWORD = "secret123";

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // Picasso keeps a static singleton whose dispatcher stops calling back in later tests.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        server = BackendServer.start(0, Paths.get("stubs/backend-seed.json"));
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** From now on every call gets HTTP 404 with no body: the app is pointed outside the backend's API. */
    protected void serverAnswersNotFound() {
        System.setProperty("api.base.url", server.baseUrl().replace("/api/", "/gone/"));
    }

    /** Restarts the backend on a copy of the seed with each text replaced by the one after it. */
    protected void reseed(String... pairs) throws Exception {
        String seed = Files.readString(Paths.get("stubs/backend-seed.json"));
        for (int i = 0; i < pairs.length; i += 2) seed = seed.replace(pairs[i], pairs[i + 1]);
        Path copy = Files.createTempFile("seed", ".json");
        Files.writeString(copy, seed);
        server.stop();
        server = BackendServer.start(0, copy);
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** Logs the seed student in through the app's own client and stores the token as Login does. */
    protected String signIn() throws Exception {
        String token = ApiClient.getClient().login(form("login_mobile", MOBILE, "login_pass", PASSWORD,
                "device_id", "test")).execute().body().getData().getToken();
        Preference.getInstance(app).setToken(token);
        Preference.getInstance(app).setLogged(true);
        return token;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs main-looper tasks, moving the clock on, until cond holds (answers arrive from other threads). */
    protected static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + toast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast: MyToast puts it in its own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(toast()));
    }

    /** Runs the step and waits for the app's answer to a call that got an HTTP error with no body. */
    protected static void somethingWentWrong(Runnable step) throws InterruptedException {
        ShadowToast.reset();
        step.run();
        waitForToast("Something went wrong");
    }

    /** Waits until the list shows rows, laid out so that rows can be read and clicked. */
    protected static RecyclerView rows(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The row at position i, scrolled to and laid out. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A multipart form of name/value pairs, as the app builds its requests. */
    protected static MultipartBody form(String... pairs) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < pairs.length; i += 2) form.addFormDataPart(pairs[i], pairs[i + 1]);
        return form.build();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
