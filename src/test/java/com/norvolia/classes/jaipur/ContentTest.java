/*
 * Drives the live-class, video and notes list screens and the player under Robolectric. It checks
 * rows, toasts, stored preferences and the extras of each started screen. Paid content is bought
 * first through buy, which uses the token that signIn stored, so signIn must run before it. The
 * helpers at the end squeeze a started Intent, a backend record or a list column into one string
 * for a single assertion. Player tests advance the main looper's clock to drive the playback
 * timers.
 */
package com.norvolia.classes.jaipur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.classes.jaipur.Activities.LiveClassContentList;
import com.norvolia.classes.jaipur.Activities.NotesContentList;
import com.norvolia.classes.jaipur.Activities.VedioContentList;
import com.norvolia.classes.jaipur.Activities.YoutubeActivity;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A package's live classes and videos, the player; the purchase rule of content screens. */
public class ContentTest extends AppTest {

    @Test
    public void liveClassesListPlayOfflineAndButtons() throws Exception {
        signIn();
        // Package 3 is paid, so without this purchase the list would show the purchase toast;
        // adpkid 5 is the package that the videos button then opens.
        buy(3, "799");
        LiveClassContentList live = start(LiveClassContentList.class,
                intent(LiveClassContentList.class, 3).putExtra("adpkid", 5));
        RecyclerView list = rows(live, R.id.vdiorecycler11);
        assertEquals("Motion: Live Problem Solving|Atoms: Doubt Clearing", column(list, R.id.iv_topic1));
        assertEquals("Physics(Dr. Neha Sharma)|Chemistry(Mr. Arun Joshi)", column(list, R.id.iv_batch));
        assertEquals("08 Jul 2024, 08:00 AM", text(row(list, 0), R.id.iv_date));
        ImageView online = row(list, 0).findViewById(R.id.play2), offline = row(list, 1).findViewById(R.id.play2);
        // Row 0 is live and row 1 is not, as the drawable each icon was created from shows.
        assertEquals(R.drawable.onlin, shadowOf(online.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.offln, shadowOf(offline.getDrawable()).getCreatedFromResId());
        offline.performClick();
        // The trailing space belongs to this toast; the null live flag in the reseeded test gives
        // a toast without it.
        assertEquals("Offline mode ", toast());
        assertNull(next(live));
        online.performClick();
        assertEquals("YoutubeActivity Lk7mQ2xR9tA 1 1 1 #3",
                opened(next(live), "Tokenid", "video", "faculty", "batch", "package"));
        // Opening from a live class stores video mode 1, which the player reads to decide whether
        // to show its comment panel.
        assertEquals("1", Preference.getInstance(app).getvedio());
        live.findViewById(R.id.txt3).performClick();
        // Notes open for package 3 from the intent, and videos open for package 5 from adpkid.
        assertEquals("NotesContentList #3", opened(next(live), "packageid"));
        live.findViewById(R.id.txt2).performClick();
        assertEquals("VedioContentList #5", opened(next(live), "packageid"));

        // FreePackage gives no adpkid: the videos button has nothing to open.
        LiveClassContentList free = open(LiveClassContentList.class, 12);
        assertEquals("Open Physics Q and A|Exam Tips Webinar", column(rows(free, R.id.vdiorecycler11), R.id.iv_topic1));
        free.findViewById(R.id.txt2).performClick();
        assertEquals("No Video Data Available for this package", toast());
        assertNull(next(free));
    }

    @Test
    public void videosListFilterNotesAndPlay() throws Exception {
        signIn();
        VedioContentList videos = open(VedioContentList.class, 2);
        RecyclerView list = rows(videos, R.id.vdiorecycler);
        assertEquals("Inside the Atom|Ionic and Covalent Bonds", column(list, R.id.iv_topic1));
        assertEquals("Chemistry Video Course", text(row(list, 0), R.id.iv_faculty));

        videos.findViewById(R.id.txt).performClick();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.filterlay).getVisibility());
        Spinner subject = videos.findViewById(R.id.sp_one), topic = videos.findViewById(R.id.sp_two);
        // Position 0 is what the filter rejects as no subject or no topic, as the two toasts that
        // follow show.
        idleUntil(() -> subject.getSelectedItemPosition() == 0 && topic.getSelectedItemPosition() == 0); // laid out
        videos.findViewById(R.id.bt).performClick();
        assertEquals("Select subject", toast());
        subject.setSelection(1);
        videos.findViewById(R.id.bt).performClick();
        assertEquals("Select topic", toast());
        // Subject 1 with topic position 2 leaves only the bonds video, so the list shrinks to one
        // row.
        topic.setSelection(2);
        videos.findViewById(R.id.bt).performClick();
        assertEquals(View.GONE, videos.findViewById(R.id.filterlay).getVisibility());
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Ionic and Covalent Bonds", column(rows(videos, R.id.vdiorecycler), R.id.iv_topic1));

        videos.findViewById(R.id.txt1).performClick();
        assertEquals("NotesContentList #2", opened(next(videos), "packageid"));
        row(list, 0).performClick();
        // A row tap opens the player in video mode 2, with video 5 and faculty 2 as string extras.
        assertEquals("YoutubeActivity Qq3Rr4Ss5Tt 5 2", opened(next(videos), "Tokenid", "video", "faculty"));
        assertEquals("2", Preference.getInstance(app).getvedio());
    }

    @Test
    public void videoQuestionWithAndWithoutPhoto() throws Exception {
        signIn();
        VedioContentList videos = open(VedioContentList.class, 2);
        RecyclerView list = rows(videos, R.id.vdiorecycler);
        row(list, 0).findViewById(R.id.chat).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        type(ask.getWindow().getDecorView(), R.id.input_det11, "Is the nucleus charged?");
        ask.findViewById(R.id.btp).performClick();
        waitForToast("comment submit");
        assertFalse(ask.isShowing());
        // The question carries package 2 and the row's video 4, and has no photo.
        assertEquals("Is the nucleus charged? 2 4 null",
                fields(last(server.questions()), "s_offline_comment_", "text", "package", "video", "photo"));

        row(list, 1).findViewById(R.id.chat).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        form.findViewById(R.id.upload).performClick();
        // Item 0 of the chooser starts the camera for a result, and the test then plays the
        // camera's part.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // Take Photo
        Intent camera = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to tem.jpg at the root of external storage, so the test puts four
        // bytes there before returning the result.
        File photo = new File(Environment.getExternalStorageDirectory(), "tem.jpg");
        photo.getParentFile().mkdirs();
        byte[] bytes = {1, 2, 3, 4};
        Files.write(photo.toPath(), bytes);
        shadowOf(videos).receiveResult(camera, Activity.RESULT_OK, null); // no Intent, given an output file
        assertEquals(photo.getAbsolutePath(), text(form, R.id.path));
        type(form, R.id.input_det11, "See my working");
        form.findViewById(R.id.btp).performClick();
        // The seed holds one question, so a count of 3 means this second submission was stored.
        idleUntil(() -> server.questions().size() == 3);
        Map<String, Object> q = last(server.questions());
        assertEquals("See my working 5", fields(q, "s_offline_comment_", "text", "video"));
        // The stored photo name leads to the uploaded bytes, which must match the file exactly.
        assertArrayEquals(bytes, server.upload((String) q.get("s_offline_comment_photo")));

        // The next question has no photo unless one is picked for it.
        row(list, 0).findViewById(R.id.chat).performClick();
        ask = ShadowDialog.getLatestDialog();
        type(ask.getWindow().getDecorView(), R.id.input_det11, "And the electron?");
        ask.findViewById(R.id.btp).performClick();
        idleUntil(() -> server.questions().size() == 4);
        assertNull(last(server.questions()).get("s_offline_comment_photo"));
    }

    @Test
    public void playerPlaysPausesSeeksAndPostsComments() throws Exception {
        signIn();
        // Mode 1 is a live class: the comment panel shows, and only the elapsed label counts.
        Preference.getInstance(app).setvedio("1");
        Intent live = liveClass();
        YoutubeActivity player = player(live);
        assertEquals(View.VISIBLE, player.findViewById(R.id.cmtlay).getVisibility());
        player.findViewById(R.id.play_video).performClick();
        clock(5050);
        // 5.05 s on the clock gives 00:05 elapsed, while the remaining label stays empty in this
        // mode.
        assertEquals("|--:00:05", text(player, R.id.play_time) + "|" + text(player, R.id.play_time1)); // elapsed only
        player.findViewById(R.id.pause_video).performClick();
        clock(3000);
        assertEquals("--:00:05", text(player, R.id.play_time1));
        ((SeekBar) player.findViewById(R.id.video_seekbar)).setProgress(50);
        clock(200);
        assertEquals("--:05:00", text(player, R.id.play_time1));

        type(player.getWindow().getDecorView(), R.id.input_det, "Please share the slides");
        player.findViewById(R.id.btp).performClick();
        assertEquals("Please share the slides", column(rows(player, R.id.cmtrecycler), R.id.batch));
        // Every value except the text comes from liveClass's extras: package 12, batch 3, faculty
        // 1, video 5.
        assertEquals("Please share the slides 12 3 1 5",
                fields(last(server.comments()), "s_comment_", "text", "package", "batch", "faculty", "video"));

        // Video mode: no comment panel; the remaining and the elapsed time both run.
        Preference.getInstance(app).setvedio("2");
        YoutubeActivity video = player(live);
        assertEquals(View.INVISIBLE, video.findViewById(R.id.cmtlay).getVisibility());
        video.findViewById(R.id.play_video).performClick();
        clock(1550); // mid-second, so a tick a few milliseconds late shows the same text
        // At 1.55 s in, 598.45 s of 600 remain, shown as 09:58, with 00:01 elapsed.
        assertEquals("--:09:58|--:00:01", text(video, R.id.play_time) + "|" + text(video, R.id.play_time1));
    }

    @Test
    public void liveClassWithoutLiveFlagIsOffline() throws Exception {
        // The seed's flag "2" becomes null; row 1 shows offline again, but now its toast has no
        // trailing space.
        reseed("\"b_liveclass_islive\": \"2\"", "\"b_liveclass_islive\": null");
        signIn();
        buy(3, "799");
        RecyclerView list = rows(start(LiveClassContentList.class,
                intent(LiveClassContentList.class, 3).putExtra("adpkid", 5)), R.id.vdiorecycler11);
        ImageView offline = row(list, 1).findViewById(R.id.play2);
        assertEquals(R.drawable.offln, shadowOf(offline.getDrawable()).getCreatedFromResId());
        offline.performClick();
        assertEquals("Offline mode", toast());
    }

    /** HTTP 404 with no body to the content lists, the filter, questions and the player's comments. */
    @Test
    public void serverErrorShowsSomethingWentWrong() throws Exception {
        signIn();
        VedioContentList videos = open(VedioContentList.class, 2);
        RecyclerView list = rows(videos, R.id.vdiorecycler);
        // The filter panel and both spinners are set while the backend still answers; the button
        // that sends the filter is pressed only after the switch to 404.
        videos.findViewById(R.id.txt).performClick();
        Spinner subject = videos.findViewById(R.id.sp_one), topic = videos.findViewById(R.id.sp_two);
        idleUntil(() -> subject.getSelectedItemPosition() == 0 && topic.getSelectedItemPosition() == 0);
        subject.setSelection(1);
        topic.setSelection(2);
        Preference.getInstance(app).setvedio("1");
        // The player also opens before the switch, so only its later requests meet the error.
        YoutubeActivity player = player(liveClass());
        type(player.getWindow().getDecorView(), R.id.input_det, "Please share the slides");
        player.findViewById(R.id.btp).performClick();
        player.onBackPressed(); // the comment is answered after the player has gone
        serverAnswersNotFound();
        waitForToast("Something went wrong"); // the comment list that follows

        type(player.getWindow().getDecorView(), R.id.input_det, "Please share the slides");
        // Now the post itself gets the 404, not just the list request after it.
        somethingWentWrong(() -> player.findViewById(R.id.btp).performClick());
        row(list, 0).findViewById(R.id.chat).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        type(ask.getWindow().getDecorView(), R.id.input_det11, "Is the nucleus charged?");
        somethingWentWrong(() -> ask.findViewById(R.id.btp).performClick());
        somethingWentWrong(() -> videos.findViewById(R.id.bt).performClick());
        // Each content screen, opened for package 2, loads its list through a 404 and must show
        // the same toast.
        for (Class<?> screen : new Class<?>[] {VedioContentList.class, LiveClassContentList.class, NotesContentList.class})
            shows("Something went wrong", intent(screen, 2));
    }

    @Test
    public void paidContentNotBoughtAsksForPurchase() throws Exception {
        signIn();
        // Packages 1, 4 and 7 are not bought in this test, so each screen answers with the
        // purchase toast instead of rows.
        shows("Error! Please Purchase Package", intent(VedioContentList.class, 1));
        shows("Error! Please Purchase Package", intent(LiveClassContentList.class, 4));
        shows("Error! Please Purchase Package", intent(NotesContentList.class, 7));
    }

    /** The player as a live class row opens it. */
    private Intent liveClass() {
        // The extras are strings except package, which is an int; opened marks such values with
        // '#'.
        return new Intent(app, YoutubeActivity.class).putExtra("Tokenid", "Rb9sT3nV6xF").putExtra("video", "5")
                .putExtra("faculty", "1").putExtra("batch", "3").putExtra("package", 12);
    }

    private YoutubeActivity player(Intent intent) throws InterruptedException {
        YoutubeActivity player = start(YoutubeActivity.class, intent);
        // Waits for the playback controls to appear before any test presses them.
        idleUntil(() -> player.findViewById(R.id.video_control).getVisibility() == View.VISIBLE);
        return player;
    }

    private static void clock(long millis) {
        // Advances the main looper's virtual time and runs each timer callback due in that span,
        // so playback labels change without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    static void shows(String message, Intent intent) throws Exception {
        // Clears older toasts, so one left by an earlier screen cannot satisfy the wait.
        ShadowToast.reset();
        // The screen class comes from the Intent's component, so this one helper can start any
        // screen.
        start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        waitForToast(message);
    }

    static <T extends Activity> T open(Class<T> screen, int packageId) {
        return start(screen, intent(screen, packageId));
    }

    /**
     * Every content screen takes its package as the int extra packageid.
     */
    static Intent intent(Class<?> screen, int packageId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("packageid", packageId);
    }

    /** The started screen's simple name and the named extras, Integers after '#'. */
    static String opened(Intent intent, String... keys) {
        // Keeps only the simple class name, so
        // com.norvolia.classes.jaipur.Activities.NotesContentList becomes NotesContentList; a
        // missing extra prints as null.
        String s = intent.getComponent().getClassName().replaceAll(".*\\.", "");
        for (String key : keys) {
            Object value = intent.getExtras().get(key);
            s += (value instanceof Integer ? " #" : " ") + value;
        }
        return s;
    }

    static String fields(Map<String, Object> row, String prefix, String... keys) {
        String s = "";
        // A missing key prints as null. At least one key is needed, since substring(1) drops the
        // leading space of a non-empty result.
        for (String key : keys) s += " " + row.get(prefix + key);
        return s.substring(1);
    }

    /** The text of view id in every row, joined by '|'. */
    static String column(RecyclerView list, int id) {
        String s = "";
        // The list must hold at least one row, as rows() ensures, or substring(1) on the empty
        // string throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) s += "|" + text(row(list, i), id);
        return s.substring(1);
    }

    static <T> T last(List<T> rows) {
        // The list must not be empty.
        return rows.get(rows.size() - 1);
    }

    /** Buys a package through the backend as Payment does once the gateway answers paid. */
    static void buy(int packageId, String amount) throws Exception {
        // Uses the token that signIn stored, so signIn must run first.
        String token = Preference.getInstance(RuntimeEnvironment.getApplication()).getToken();
        Integer order = ApiClient.getClient().buypackageplan(token, form("amount", amount, "package", "" + packageId))
                .execute().body().getData().getNewOrderRecord().getOrderId();
        // Reporting TXN_SUCCESS for the order id from the previous answer completes the purchase,
        // which unlocks the package's content lists.
        ApiClient.getClient().orderstatus(token, form("amount", amount, "order_id", "" + order, "status", "TXN_SUCCESS",
                "gateway_full_json", "{}")).execute();
    }
}
