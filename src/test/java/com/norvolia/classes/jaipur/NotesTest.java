/*
 * Tests for the notes screens and the purchase of notes. They cover a package's note list and the
 * document viewer it opens, the paid or free notes choice, and the course, package, subject and
 * chapter lists. Several helpers come from ContentTest. In the expected strings, column values are
 * joined with "|", and an opened result reads as the screen's simple name followed by the
 * requested extras, separated by spaces. The notes choice is kept in Preference and decides which
 * screen a course row opens, so the tests set it directly to switch branches.
 */
package com.norvolia.classes.jaipur;

import static com.norvolia.classes.jaipur.ContentTest.column;
import static com.norvolia.classes.jaipur.ContentTest.opened;
import static com.norvolia.classes.jaipur.ContentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.classes.jaipur.Activities.ChapterList;
import com.norvolia.classes.jaipur.Activities.ExamList;
import com.norvolia.classes.jaipur.Activities.FreeNotesPackage;
import com.norvolia.classes.jaipur.Activities.NotesCategory;
import com.norvolia.classes.jaipur.Activities.NotesContentList;
import com.norvolia.classes.jaipur.Activities.NotesList;
import com.norvolia.classes.jaipur.Activities.PDFActivity;
import com.norvolia.classes.jaipur.Activities.SubjectsList;
import com.norvolia.classes.jaipur.Common.Preference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A package's notes and the document screen, the notes screens, subjects and chapters; expired tokens. */
public class NotesTest extends AppTest {

    @Test
    public void packageNotesOpenTheirDocuments() throws Exception {
        signIn();
        // ContentTest.open with 8 yields a notes screen holding two formula sheets.
        NotesContentList notes = ContentTest.open(NotesContentList.class, 8);
        RecyclerView list = rows(notes, R.id.notesrecycler);
        assertEquals("Formula Sheet: Mechanics|Formula Sheet: Energy", column(list, R.id.iv_topic1));
        assertEquals("Physics", text(row(list, 0), R.id.iv_faculty));
        row(list, 0).performClick();
        // In the expected extras the pdf value comes before the space and docpath after it, so row
        // 0 carries only a file name, which the viewer wraps in a document-viewer address over the
        // uploads folder.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://classes.example/videomanager/uploads/notes/"
                + "formula_mechanics.pdf", document(next(notes), "formula_mechanics.pdf "));
        row(list, 1).performClick();
        // Row 1 carries only a full address in docpath, and that address is loaded unchanged.
        String direct = "https://docs.lakeside.example/physics/energy-formulas";
        assertEquals(direct, document(next(notes), " " + direct));
    }

    @Test
    public void notesCategoryCoursesAndFreeNotes() throws Exception {
        signIn();
        Preference preference = Preference.getInstance(app);
        NotesCategory category = start(NotesCategory.class);
        // The paid button stores notes choice 2 and opens ExamList; the free button below stores
        // 1.
        category.findViewById(R.id.paid_notes).performClick();
        assertEquals("2", preference.getnote());
        assertEquals("ExamList", opened(next(category)));
        category.findViewById(R.id.free_notes).performClick();
        assertEquals("1", preference.getnote());
        // ExamList starts from the free button's intent while choice 1 is still stored.
        ExamList courses = start(ExamList.class, next(category));
        RecyclerView list = rows(courses, R.id.cmprecycler11);
        assertEquals("Class 10 Science|Class 12 Mathematics", column(list, R.id.campname));
        // With choice 1 a course row opens FreeNotesPackage, and row 0 is course 1.
        row(list, 0).findViewById(R.id.cmplinear).performClick();
        Intent free = next(courses);
        assertEquals("FreeNotesPackage 1", opened(free, "classid"));
        // Switching the stored choice to 2 makes the next course row open NotesList instead, here
        // for course 2, without leaving the screen.
        preference.setnote("2");
        row(list, 1).findViewById(R.id.cmplinear).performClick();
        assertEquals("NotesList 2", opened(next(courses), "classid"));

        // The saved free intent is reused to start the free package list for course 1.
        FreeNotesPackage packages = start(FreeNotesPackage.class, free);
        list = rows(packages, R.id.demopackrecycler);
        assertEquals("Physics Formula Sheets|Chemistry Practice Sheets", column(list, R.id.order_id1));
        // The second package row's icon opens its notes content with package ID 9.
        row(list, 1).findViewById(R.id.payment_method11).performClick();
        assertEquals("NotesContentList #9", opened(next(packages), "packageid"));
    }

    @Test
    public void paidNotesBuyOrOpen() throws Exception {
        signIn();
        // ContentTest.buy(6, "149") runs first; afterwards row 0 opens package 6's content
        // directly while row 1 still shows a price.
        ContentTest.buy(6, "149");
        NotesList notes = start(NotesList.class, new Intent(app, NotesList.class).putExtra("classid", "1"));
        RecyclerView list = rows(notes, R.id.notesrecycler);
        View bought = row(list, 0), unbought = row(list, 1);
        assertEquals("Physics Notes", text(bought, R.id.order_id1));
        assertEquals("Chemistry Notes 129 ₹", text(unbought, R.id.order_id1) + " " + text(unbought, R.id.status1));
        bought.findViewById(R.id.payment_method11).performClick();
        assertEquals("NotesContentList #6", opened(next(notes), "packageid"));

        // Tapping the unbought row creates an order; the wait ends only once a dialog with the go
        // button exists.
        unbought.findViewById(R.id.payment_method11).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_go2) != null);
        Dialog plan = ShadowDialog.getLatestDialog();
        // The newest server order has ID 3, is for package 7 and is still PENDING; the dialog
        // shows that ID and the price 129, and its button hands both to Payment.
        assertEquals("3 7 PENDING", ContentTest.fields(ContentTest.last(server.orders()), "order_", "id", "package", "status"));
        View shown = plan.getWindow().getDecorView();
        assertEquals("3 129", text(shown, R.id.txt1) + " " + text(shown, R.id.txt4));
        plan.findViewById(R.id.bt_go2).performClick();
        assertEquals("Payment 129 3", opened(next(notes), "amount", "order_id"));
    }

    @Test
    public void subjectsOfACourseOpenTheirChapters() throws Exception {
        signIn();
        // Course 1's subject list: the Physics row opens ChapterList with subject ID 1, and that
        // screen's three chapter names are checked next.
        SubjectsList subjects = start(SubjectsList.class, new Intent(app, SubjectsList.class).putExtra("classid", "1"));
        RecyclerView list = rows(subjects, R.id.subrecycler);
        assertEquals("Physics|Chemistry", column(list, R.id.campname));
        row(list, 0).findViewById(R.id.cmplinear).performClick();
        Intent chapters = next(subjects);
        assertEquals("ChapterList #1", opened(chapters, "subid"));
        assertEquals("Physics - Motion|Physics - Force and Laws of Motion|Physics - Work and Energy",
                column(rows(start(ChapterList.class, chapters), R.id.chaprecycler), R.id.campname));
    }

    @Test
    public void expiredTokenShowsEachScreensMessage() throws Exception {
        Preference.getInstance(app).setToken("expired");
        // Every listed screen must show the expiry message while the stored token is one the
        // server rejects.
        showsOnEach("Your token has been expired,Please login again",
                "ExamList", "SubjectsList", "ChapterList", "FreeNotesPackage", "NotesList");
    }

    /** Opens each screen for course 1 and waits for its message. */
    private void showsOnEach(String message, String... screens) throws Exception {
        // Screens arrive as simple names, so each intent is built from the Activities package
        // name, and every one gets classid 1.
        for (String screen : screens)
            shows(message, new Intent().setClassName(app,
                    "com.norvolia.classes.jaipur.Activities." + screen).putExtra("classid", "1"));
    }

    /** HTTP 404 with no body to each notes list and to a purchase. */
    @Test
    public void serverErrorShowsSomethingWentWrong() throws Exception {
        signIn();
        // The list loads before the 404 switch so that row 1, an unbought package, exists to be
        // tapped afterwards.
        RecyclerView list = rows(start(NotesList.class, new Intent(app, NotesList.class).putExtra("classid", "1")), R.id.notesrecycler);
        serverAnswersNotFound();
        somethingWentWrong(() -> row(list, 1).findViewById(R.id.payment_method11).performClick());
        // Unlike the expiry list, this one also includes NotesContentList.
        showsOnEach("Something went wrong",
                "ExamList", "SubjectsList", "ChapterList", "FreeNotesPackage", "NotesList", "NotesContentList");
    }

    /** Checks the row's "pdf" and "docpath" extras, opens the document screen and gives the URL its web view loads. */
    private String document(Intent open, String extras) {
        assertEquals("PDFActivity " + extras, opened(open, "pdf", "docpath"));
        // PDFActivity starts from the very intent the row started, so its web view sees the same
        // extras.
        WebView web = start(PDFActivity.class, open).findViewById(R.id.web21);
        return shadowOf(web).getLastLoadedUrl();
    }
}
