/*
 * Tests the home screen's spreadsheet exchange from start to finish. Export writes a subject's
 * cards to an .xls file in the exchange folder, import reads such a file into a subject database,
 * and send hands a chosen file to another app through a content URI. Results arrive
 * asynchronously, so the tests poll the log tag Fragment_Home for the expected success or failure
 * text and idle the main looper in between. The text before the double underscore of a file name
 * becomes the subject and database name, as the checks on Kopie.db, Vokabeln.db, Extern.db and
 * Weg.db show.
 */
package de.zalrerio.karteikarten;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import app.vocab.SubjectDatabase;
import app.vocab.VocabEntry;
import app.vocab.VocabularyDatabase;

import de.zalrerio.karteikarten.Fragment.Fragment_Home;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Export, import and send of .xls files from the home screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /**
     * Set again by start(), both before each test and inside a test that changes the exchange
     * folder.
     */
    private MainActivity activity;
    private Fragment_Home home;

    @Before
    public void start() {
        activity = MainActivityTest.start();
        // The first child of the nav host is the home fragment, and home.path is the exchange
        // folder it reads and writes.
        home = (Fragment_Home) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        // Robolectric keeps the first external folder between tests: start with an empty one.
        for (File f : new File(home.path).listFiles())
            assertTrue(f.delete());
    }

    @Test
    public void exportWritesTheSubjectAndImportReadsItBack() throws Exception {
        VocabularyDatabase cards = new VocabularyDatabase(activity, "Latein.db");
        cards.openDatabase();
        cards.insertVocabulary("L1", "canis", "Hund");
        cards.insertVocabulary("L2", "felis", "Katze");
        cards.close();

        // The success text includes the start of the file name, so one string both waits for the
        // export to end and checks the name.
        File file = exportLatein("XLS_Exporter onSuccess: Latein__Export_");
        // The progress dialog may already be closed, so all dialogs shown are searched for one
        // whose text reached 100 / 100%.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.progress_text) != null
                && ((TextView) d.findViewById(R.id.progress_text)).getText().toString().equals("100 / 100%")));

        // jxl addresses cells as column then row, hence getCell(c, r) against expected[r][c]; row
        // 0 is the header.
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals(3, sheet.getRows());
        String[][] expected = {{"Lektion", "Begriff", "Bedeutung"}, {"L1", "canis", "Hund"}, {"L2", "felis", "Katze"}};
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                assertEquals(expected[r][c], sheet.getCell(c, r).getContents());

        // Read back by the import as another subject: the same lessons and cards.
        assertTrue(file.renameTo(new File(home.path, "Kopie__" + file.getName())));
        importThroughChooser("XLS_Importer onSuccess");
        // Equal strings mean the same lessons, terms and meanings in the same order.
        assertEquals(cards("Latein.db"), cards("Kopie.db"));
    }

    @Test
    public void importCreatesSubjectAndCardsFromFile() throws Exception {
        WritableWorkbook book = Workbook.createWorkbook(new File(home.path, "Vokabeln__Liste.xls"));
        WritableSheet sheet = book.createSheet("Vokabeln", 0);
        String[][] rows = {{"Lektion", "Begriff", "Bedeutung"}, {"Tiere", "dog", "Hund"}, {"Farben", "red", "rot"}};
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                sheet.addCell(new Label(c, r, rows[r][c]));
        book.write();
        book.close();

        importThroughChooser("XLS_Importer onSuccess");
        // Farben comes before Tiere although the sheet lists it second, so the order follows
        // getDistinctLessons rather than the sheet.
        assertEquals("[Farben red rot, Tiere dog Hund]", cards("Vokabeln.db"));
        assertEquals(1, home.subjects.size());
        assertEquals("Vokabeln", home.subjects.get(0).subject);
    }

    @Test
    public void pickedFileIsCopiedIntoAustauschAndImported() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_path", "2").commit();
        // The picked file lies outside home.path, in the first external media folder, so the
        // import must copy it before reading it.
        File picked = new File(activity.getExternalMediaDirs()[0], "Extern__x.xls");
        WritableWorkbook book = Workbook.createWorkbook(picked);
        WritableSheet sheet = book.createSheet("Extern", 0);
        // Only row 1 is filled and row 0 is left as the empty header row, which gives one card in
        // lesson x0.
        for (int c = 0; c < 3; c++)
            sheet.addCell(new Label(c, 1, "x" + c));
        book.write();
        book.close();

        menu(R.id.Choose_File2Import);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker asks for the Excel MIME type, and the result carries a FileProvider content
        // URI, not a file path.
        assertEquals("application/vnd.ms-excel", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                FileProvider.getUriForFile(activity, "de.zalrerio.karteikarten.fileprovider", picked)));
        await(() -> logged("XLS_Importer onSuccess"));
        // The copy keeps the picked name and adds a suffix, so the match is on Extern__x_ and
        // exactly one copy must exist.
        assertEquals(1, new File(picked.getParent(), "Austausch").list((d, n) -> n.startsWith("Extern__x_")).length);
        assertEquals("[x0 x1 x2]", cards("Extern.db"));

        // A cancelled pick shows the notice.
        menu(R.id.Choose_File2Import);
        // A cancelled pick returns no data intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPos).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void importOfMissingOrBrokenFileRecordsErrorAndAddsNothing() throws Exception {
        File file = new File(home.path, "Weg__1.xls");
        assertTrue(file.createNewFile());
        menu(R.id.Choose_File2Import);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.chooser_list);
        list.getAdapter().getView(1, null, list).performClick();
        // The file is deleted after it is chosen but before OK, so the importer meets a missing
        // file.
        assertTrue(file.delete());
        ShadowDialog.getLatestDialog().findViewById(R.id.chooser_ok).performClick();
        await(() -> logged("XLS_Importer onFailure: DataImport: File not found."));
        assertEquals("[]", cards("Weg.db"));

        // A file that is no spreadsheet ends the import with its error too.
        Files.write(new File(home.path, "Kaputt__1.xls").toPath(), "kein xls".getBytes());
        importThroughChooser("XLS_Importer onFailure: jxl.read.biff.BiffException");
        assertEquals("[]", cards("Kaputt.db"));
    }

    @Test
    public void exportIntoAFolderThatCannotBeWrittenRecordsError() throws Exception {
        File folder = new File(home.path);
        // The exchange folder is replaced by a plain file of the same name, so the exporter cannot
        // create a file inside it; finally puts a directory back even if the wait fails, since the
        // folder is kept for later tests.
        assertTrue(folder.delete() && folder.createNewFile());
        try {
            exportLatein("XLS_Exporter onFailure: java.io.FileNotFoundException");
        } finally {
            assertTrue(folder.delete() && folder.mkdir());
        }
    }

    @Test
    public void sendSharesTheChosenFileFromAustauschAndDownloads() throws Exception {
        File file = new File(home.path, "Latein__Export_1.xls");
        assertTrue(file.createNewFile());
        // This first send uses the default exchange folder.
        send(file);

        // With the exchange folder set to Downloads, a subject exported there is sent.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_path", "2").commit();
        // start() runs again so the new activity and fragment use the changed folder; it also
        // empties that folder.
        start();
        File exported = exportLatein("XLS_Exporter onSuccess: Latein__Export_");
        // storage() puts the public directories under the external root, so Downloads is the
        // folder the export wrote to.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), exported.getParentFile());
        send(exported);
    }

    /** Adds the subject "Latein", exports it through the menu until the log tells the result; returns the file written. */
    private File exportLatein(String result) {
        // Only the Fachliste row is added here; any cards in Latein.db come from the caller, so a
        // subject without cards can be exported as well.
        SubjectDatabase subjects = new SubjectDatabase(activity);
        subjects.openDatabase();
        ContentValues row = new ContentValues();
        row.put("Fach", "Latein");
        row.put("Datenbank", "Latein.db");
        subjects.database.insert("Fachliste", null, row);
        subjects.close();
        menu(R.id.Choose_Subject2Export);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.chooser_list);
        list.getAdapter().getView(0, null, list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chooser_ok).performClick();
        await(() -> logged(result));
        // On failure no file is looked for, and the callers ignore the result.
        if (result.contains("onFailure"))
            return null;
        // Exactly one export is expected, which holds because start() emptied the folder.
        File[] files = new File(home.path).listFiles((d, n) -> n.startsWith("Latein__Export_"));
        assertEquals(1, files.length);
        return files[0];
    }

    /** Sends the file (the only one in the folder) through the menu's chooser and reads it back. */
    private void send(File file) throws Exception {
        // Clears earlier started activities so that the wait below sees only the launch made by
        // this send.
        shadowOf(activity).clearNextStartedActivities();
        menu(R.id.Choose_File2Send);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.chooser_list);
        list.getAdapter().getView(1, null, list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chooser_ok).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(file.getName(), uri.getLastPathSegment());
        // Reading through the content resolver checks that the provider serves the same bytes as
        // the file, not just the same name.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    private void importThroughChooser(String result) {
        menu(R.id.Choose_File2Import);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.chooser_list);
        list.getAdapter().getView(1, null, list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chooser_ok).performClick();
        await(() -> logged(result));
    }

    private void menu(int id) {
        // Rebuilding the menu and idling makes the toolbar menu current before findItem; the
        // selection is then passed in as an options-panel item.
        activity.invalidateOptionsMenu();
        idle();
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, activity.toolbar.getMenu().findItem(id));
        idle();
    }

    private String cards(String db) {
        VocabularyDatabase cards = new VocabularyDatabase(activity, db);
        cards.openDatabase();
        ArrayList<String> all = new ArrayList<>();
        // Collects lesson, term and meaning for every card, lesson by lesson; a database without
        // cards gives [].
        for (Object lesson : cards.getDistinctLessons())
            for (Object card : cards.getVocabByLesson(((VocabEntry) lesson).lesson))
                all.add(((VocabEntry) card).lesson + " " + ((VocabEntry) card).term + " " + ((VocabEntry) card).meaning);
        cards.close();
        return all.toString();
    }

    private static boolean logged(String text) {
        // Matches by substring against every message logged under the tag so far, including
        // messages from earlier in the same test.
        return ShadowLog.getLogsForTag("Fragment_Home").stream().anyMatch(l -> l.msg.contains(text));
    }

    private static void await(BooleanSupplier done) {
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds, and idles the main looper
        // each time so that posted results are delivered; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
