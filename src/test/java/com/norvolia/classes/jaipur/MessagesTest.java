/*
 * Tests for the message screens: the notification list, the student's video questions, the enquiry
 * list with replies, and sending an enquiry or feedback. Each test signs in, starts a screen and
 * reads its RecyclerView rows or its toasts. Both kinds of message go through send(), whose calls
 * differ only in the view IDs, the confirmation text and the ef_type value the server records.
 */
package com.norvolia.classes.jaipur;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.classes.jaipur.Activities.*;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.util.Map;

import okhttp3.MultipartBody;

import org.junit.Test;

/** Notifications, video questions, enquiries with replies, sending an enquiry or feedback. */
public class MessagesTest extends AppTest {

    @Test
    public void notificationsShowTheSeedRows() throws Exception {
        signIn();
        // Three notifications exist; only the first two rows' texts are checked.
        RecyclerView list = rows(start(NotificationList.class), R.id.noterecycler);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Evening Batch B starts on 15 July", text(first, R.id.iv_topic));
        assertEquals("Evening Batch B", text(first, R.id.batch));
        assertEquals("15-07-2024 12:00", text(first, R.id.iv_release));
        assertEquals("Physics test on Saturday", text(second, R.id.iv_topic));
        assertEquals("Morning Batch A", text(second, R.id.batch));
    }

    @Test
    public void videoQuestionsThenEnquiriesWithReplies() throws Exception {
        signIn();
        VideoqueryList questions = start(VideoqueryList.class);
        View row = rows(questions, R.id.enqrecycler1).getChildAt(0);
        assertEquals("Why is the bond angle in water 104.5 degrees?", text(row, R.id.order_id1));
        assertEquals("The lone pairs push the bonds closer together.", text(row, R.id.status1));
        // txt3 opens the enquiry list; the intent it started is handed to start so EnquiryList
        // receives the same extras.
        questions.findViewById(R.id.txt3).performClick();
        RecyclerView list = rows(start(EnquiryList.class, next(questions)), R.id.enqrecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The chemistry videos are very clear.", text(list.getChildAt(0), R.id.order_id1));
        // Row 1 is the answered enquiry, so the reply text and reply time are checked only there.
        View answered = list.getChildAt(1);
        assertEquals("When does the next Physics batch start?", text(answered, R.id.order_id1));
        assertEquals("The next batch starts on 1 July at 8 AM.", text(answered, R.id.status1));
        assertEquals("20 Jun 2024, 10:15 AM", text(answered, R.id.timing1));
    }

    @Test
    public void studentWithoutQuestionsIsToldSo() throws Exception {
        // Logs in a second seeded student straight through ApiClient with a multipart form, so the
        // stored token belongs to a student with no video questions.
        String token = ApiClient.getClient().login(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("login_mobile", "9876500002").addFormDataPart("login_pass", "secret456")
                .addFormDataPart("device_id", "test").build()).execute().body().getData().getToken();
        Preference.getInstance(app).setToken(token);
        VideoqueryList questions = start(VideoqueryList.class);
        waitForToast("No Data Found");
        // After the toast the adapter still exists but holds zero rows.
        assertEquals(0, ((RecyclerView) questions.findViewById(R.id.enqrecycler1)).getAdapter().getItemCount());
    }

    @Test
    public void enquiryIsCheckedThenSent() throws Exception {
        // Enquiries are recorded with ef_type 1.
        send(Enquiry.class, R.id.input_det, R.id.btp, "Your Enquiry Successfully Submited", 1);
    }

    @Test
    public void feedbackIsCheckedThenSent() throws Exception {
        // Feedback is recorded with ef_type 2.
        send(VendorEnquiry.class, R.id.input_det1, R.id.btp1, "Thanks for the Feedback", 2);
    }

    /** HTTP 404 with no body to both lists and to an enquiry and a feedback. */
    @Test
    public void serverErrorShowsSomethingWentWrong() throws Exception {
        signIn();
        serverAnswersNotFound();
        somethingWentWrong(() -> start(VideoqueryList.class));
        somethingWentWrong(() -> start(EnquiryList.class));
        // Text is typed before each click so the send passes the empty-field check and actually
        // reaches the failing server.
        Activity enquiry = start(Enquiry.class), feedback = start(VendorEnquiry.class);
        type(enquiry.getWindow().getDecorView(), R.id.input_det, "Is there a Sunday batch?");
        somethingWentWrong(() -> enquiry.findViewById(R.id.btp).performClick());
        type(feedback.getWindow().getDecorView(), R.id.input_det1, "Good classes");
        somethingWentWrong(() -> feedback.findViewById(R.id.btp1).performClick());
    }

    /** Empty text is refused without a call; typed text reaches the server, is confirmed and the box clears. */
    private void send(Class<? extends Activity> screen, int field, int button, String done, int type) throws Exception {
        signIn();
        Activity a = start(screen);
        // The new entry will sit at this index, and the later check of before + 1 also proves the
        // empty click added nothing.
        int before = server.enquiries().size();
        a.findViewById(button).performClick();
        assertEquals("Enter Details..", toast());
        // The padding tests trimming: "  Is there a Sunday batch?  " must arrive as "Is there a
        // Sunday batch?".
        type(a.getWindow().getDecorView(), field, "  Is there a Sunday batch?  ");
        a.findViewById(button).performClick();
        waitForToast(done);
        assertEquals(before + 1, server.enquiries().size());
        Map<String, Object> sent = server.enquiries().get(before);
        assertEquals("Is there a Sunday batch?", sent.get("ef_desc"));
        // ef_type is read as a Number so the check holds whether the decoded value is an Integer,
        // Long or Double.
        assertEquals(type, ((Number) sent.get("ef_type")).intValue());
        // A successful send must leave the input box empty.
        assertEquals("", text(a, field));
    }
}
