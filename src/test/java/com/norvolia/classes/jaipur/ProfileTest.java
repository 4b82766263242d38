/*
 * Tests the profile screen against the local backend server. It covers loading the details,
 * checking and saving the edit dialog, and uploading a photo taken by the camera or picked from
 * the gallery. The last test makes the server answer 404 and expects an error for each of those
 * three requests. Every test runs after the camera and storage permissions are granted and the
 * student is signed in.
 */
package com.norvolia.classes.jaipur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.norvolia.classes.jaipur.Activities.Profile;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen, its edit dialog and the photo upload. */
public class ProfileTest extends AppTest {

    @Before
    public void grantCameraAndStorage() throws Exception {
        // With both permissions already granted, tapping the photo button goes straight to the
        // chooser and no permission prompt appears.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
    }

    @Test
    public void detailsShownAndEditChecksThenSaves() throws Exception {
        Profile profile = start(Profile.class);
        // The details arrive asynchronously, so the test waits for the seeded name before checking
        // the other fields.
        idleUntil(() -> text(profile, R.id.pname).equals("Asha Verma"));
        assertEquals(MOBILE, text(profile, R.id.pcontact));
        assertEquals("Malviya Nagar, Jaipur", text(profile, R.id.plocation));

        profile.findViewById(R.id.pedit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView(), save = root.findViewById(R.id.bt_go1);
        // Each save click is rejected until the next field is valid, which proves the order of
        // checks: name, then email, then location.
        save.performClick();
        assertEquals("Enter name", toast());
        // The ids et_oldp, et_newp and et_rnewp hold the name, email and location fields in that
        // order.
        type(root, R.id.et_oldp, "Asha Sharma");
        type(root, R.id.et_newp, "asha@mail");
        save.performClick();
        // "asha@mail" has no dot after the @, and the dialog rejects it as an invalid email.
        assertEquals("Enter Valid Email", toast());
        type(root, R.id.et_newp, "asha.s@mail-box.example");
        save.performClick();
        assertEquals("Enter location", toast());
        type(root, R.id.et_rnewp, "Bani Park");
        save.performClick();
        waitForToast("Profile successfully updated");
        // A successful save closes the dialog and reloads the details, so the new name appears on
        // the screen.
        assertFalse(dialog.isShowing());
        assertEquals("asha.s@mail-box.example", server.user(MOBILE).get("p_login_email"));
        idleUntil(() -> text(profile, R.id.pname).equals("Asha Sharma"));
        assertEquals("Bani Park", text(profile, R.id.plocation));
    }

    /** Taps the photo button, picks a chooser item and returns the picker it started. */
    private static Intent choose(Activity profile, int item) {
        profile.findViewById(R.id.addImg).performClick();
        // Item 0 of the chooser is the camera and item 1 is the gallery.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        // Toasts shown so far are cleared, so later toast checks only see those that follow the
        // pick.
        ShadowToast.reset();
        // This is the camera or gallery intent that Profile started for a result.
        return shadowOf(profile).getNextStartedActivityForResult().intent;
    }

    /** The camera writes its picture where EXTRA_OUTPUT points. */
    private static void shoot(Intent camera, byte... picture) throws Exception {
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The directory behind EXTRA_OUTPUT may not exist yet in the test file system, so it is
        // created before writing.
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), picture);
    }

    @Test
    public void photoFromCameraAndGalleryIsUploaded() throws Exception {
        Profile profile = start(Profile.class);
        Intent camera = choose(profile, 0);
        shoot(camera, (byte) 1, (byte) 2, (byte) 3);
        // Given an output file, the camera answers no Intent.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("Profile pic updated successfully");
        // The server names uploads as prefix, count and lower-cased extension: the first upload
        // becomes profile_1.jpg and the later pick.png becomes profile_2.png.
        assertEquals("profile_1.jpg", server.user(MOBILE).get("p_login_photo"));
        assertArrayEquals(new byte[]{1, 2, 3}, server.upload("profile_1.jpg"));

        // A picture in the media store: the gallery answers its content Uri.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pick.png");
        // Inserting into the media store gives the picture a content Uri, and the DATA column
        // queried next gives the file path behind it.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            // The bytes are written to that path so Profile can read the picture through the Uri.
            Files.write(file.toPath(), new byte[]{4, 5});
        }
        shadowOf(profile).receiveResult(choose(profile, 1), Activity.RESULT_OK, new Intent().setData(uri));
        waitForToast("Profile pic updated successfully");
        assertEquals("profile_2.png", server.user(MOBILE).get("p_login_photo"));
        assertArrayEquals(new byte[]{4, 5}, server.upload("profile_2.png"));
    }

    /** HTTP 404 with no body to the profile, its edit and the photo upload. */
    @Test
    public void serverErrorShowsSomethingWentWrong() throws Exception {
        Profile profile = start(Profile.class);
        // The first load must finish with real data before the server is switched to 404.
        idleUntil(() -> text(profile, R.id.pname).equals("Asha Verma"));
        serverAnswersNotFound();
        // A second Profile is started so that its details request meets the 404.
        somethingWentWrong(() -> start(Profile.class));
        profile.findViewById(R.id.pedit).performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Valid values pass the dialog's checks, so the save click reaches the server.
        type(root, R.id.et_oldp, "Asha Sharma");
        type(root, R.id.et_newp, "asha@mail.example");
        type(root, R.id.et_rnewp, "Bani Park");
        somethingWentWrong(() -> root.findViewById(R.id.bt_go1).performClick());
        Intent camera = choose(profile, 0);
        shoot(camera, (byte) 1);
        somethingWentWrong(() -> shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null));
    }
}
