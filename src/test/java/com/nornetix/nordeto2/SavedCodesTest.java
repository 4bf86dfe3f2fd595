/*
 * Exercises the saved-codes flow under Robolectric: the main screen's share, copy, save, list and
 * go buttons; the save screen's add, edit, cancel and keyboard handling; the list screen's delete,
 * edit, copy, share, go and home buttons; and the content classifier. Helpers write straight into
 * tblqr through QrDatabaseHelper and read it back in ROWID order, so tests can seed rows and
 * compare the whole table with one compact string. The asserted row ids assume tblqr starts empty
 * in each test.
 */
package com.nornetix.nordeto2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import classifier.QrContentClassifier;
import consent.KeyboardVisibilityListener;
import database.QrDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedCodesTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SQLiteDatabase db() {
        // Uses the same file name and version as the app, so the test reads and writes the app's
        // own table.
        return new QrDatabaseHelper(app(), "hsrk.nordeto.db", null, 2).getWritableDatabase();
    }

    static long insert(String name, String cate, String val) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("cate", cate);
        values.put("val", val);
        // Returns the new ROWID, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return db().insert("tblqr", null, values);
    }

    static String rows() {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db().rawQuery("SELECT name, cate, val FROM tblqr ORDER BY ROWID", null)) {
            while (c.moveToNext()) out.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append(';');
        }
        return out.toString();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible, and the idle then
        // runs any posted main-thread work.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent next(Activity activity) {
        // Pops the oldest started intent not yet consumed, or null when none is left, so each call
        // checks exactly one launch.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String clip() {
        // Reads the text of the primary clip's first item; this throws if nothing was copied.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void button(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void gps(boolean on) {
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    static NordeToMainActivity mainWith(String text) {
        NordeToMainActivity main = start(NordeToMainActivity.class, null);
        main.inputField.setText(text);
        // The buttons are enabled by hand so the tests can click them right after setting the
        // text.
        main.setButtonsEnabled(true);
        return main;
    }

    @Test
    public void mainScreenSharesCopiesSavesAndListsTheText() {
        // The surrounding spaces check that share, copy and save all use the trimmed text.
        NordeToMainActivity main = mainWith("  https://example.com/a  ");
        // With no saved rows the list button starts disabled; after one insert, a freshly started
        // main screen enables it.
        assertFalse(main.btnList.isEnabled());
        main.btnShare.performClick();
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://example.com/a", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        main.btnCopy.performClick();
        assertEquals("https://example.com/a", clip());
        assertEquals("Data copied", ShadowToast.getTextOfLatestToast());
        main.btnSave.performClick();
        Intent save = next(main);
        assertEquals(SaveQRActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("ADDNEW", save.getStringExtra("CMD"));
        assertEquals("https://example.com/a", save.getStringExtra("QRCODE_DATA"));

        insert("Site", "web", "https://example.com/a");
        main = start(NordeToMainActivity.class, null);
        assertTrue(main.btnList.isEnabled());
        main.btnList.performClick();
        assertEquals(ShowListQRActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void mainScreenGoOpensEachCategory() {
        NordeToMainActivity main = mainWith("https://example.com");
        main.btnGo.performClick();
        Intent web = next(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com", web.getDataString());

        // With GPS off, a geo link first prompts. The positive button opens location settings and
        // the negative one opens the maps activity anyway. With GPS on, the geo URI is opened
        // directly.
        gps(false);
        main.inputField.setText("geo:13.7,100.5");
        main.btnGo.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        button(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(main).getAction());
        main.btnGo.performClick();
        button(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("com.google.android.maps.MapsActivity", next(main).getComponent().getClassName());
        gps(true);
        main.btnGo.performClick();
        assertEquals("geo:13.7,100.5", next(main).getDataString());

        main.inputField.setText("me@example.com");
        main.btnGo.performClick();
        assertEquals("me@example.com", next(main).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        main.inputField.setText("+1 555 0100");
        main.btnGo.performClick();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is URI-encoded, so + becomes %2B and each space becomes %20.
        assertEquals("tel:%2B1%20555%200100", dial.getDataString());
        main.inputField.setText("BEGIN:VCARD\nFN:Ann\nEND:VCARD");
        main.btnGo.performClick();
        // A vCard starts no activity; its raw text is shown in a dialog instead.
        assertNull(next(main));
        assertEquals("BEGIN:VCARD\nFN:Ann\nEND:VCARD", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void saveScreenAddsEditsCancelsAndHidesButtonsForTheKeyboard() {
        SaveQRActivity add = start(SaveQRActivity.class, new Intent().putExtra("CMD", "ADDNEW").putExtra("QRCODE_DATA", "me@example.com"));
        assertEquals("me@example.com", add.valueField.getText().toString());
        add.nameField.setText(" Mail ");
        add.findViewById(R.id.btn_save_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // A successful add returns RESULT_OK with IS_NEED_REFRESH set, so the caller knows to
        // reload.
        assertTrue(shadowOf(add).getResultIntent().getBooleanExtra("IS_NEED_REFRESH", false));
        assertTrue(add.isFinishing());
        // This row is inserted after the added one, so it gets ROWID 2, as asserted below, and the
        // edit targets ROWID 1.
        long other = insert("Other", "text", "x");

        SaveQRActivity edit = start(SaveQRActivity.class, new Intent().putExtra("CMD", "EDIT").putExtra("ROWID", 1)
                .putExtra("NAME", "Mail").putExtra("VALUE", "me@example.com"));
        assertEquals("Mail", edit.nameField.getText().toString());
        edit.valueField.setText("https://example.com");
        edit.findViewById(R.id.btn_save_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(2, other);
        // The edit rewrote row 1's value and recomputed its category as web to match the new
        // value, while row 2 is untouched.
        assertEquals("Mail|web|https://example.com;Other|text|x;", rows());

        SaveQRActivity cancel = start(SaveQRActivity.class, null);
        cancel.findViewById(R.id.btn_save_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
        assertTrue(cancel.isFinishing());

        // Takes the first cached keyboard listener and gives it a root view whose visible frame
        // height the test controls through visible[0].
        KeyboardVisibilityListener keyboard = (KeyboardVisibilityListener) KeyboardVisibilityListener.activityCache.values().iterator().next();
        int[] visible = {800};
        keyboard.rootView = new View(cancel) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect r) {
                r.set(0, 0, 480, visible[0]);
            }
        };
        keyboard.rootView.layout(0, 0, 480, 800);
        keyboard.density = 1f;
        keyboard.activityRef.value = cancel;
        // Shrinking the visible height from 800 to 400 on an 800-high root reads as an open
        // keyboard and hides the button container; restoring 800 shows it again.
        visible[0] = 400;
        keyboard.onGlobalLayout();
        assertEquals(View.GONE, cancel.container.getVisibility());
        visible[0] = 800;
        keyboard.onGlobalLayout();
        assertEquals(View.VISIBLE, cancel.container.getVisibility());
    }

    @Test
    public void saveErrorPathsWriteNothing() {
        SaveQRActivity save = start(SaveQRActivity.class, new Intent().putExtra("CMD", "ADDNEW").putExtra("QRCODE_DATA", "x"));
        // A name of only spaces counts as empty, so the save is refused with a toast and the
        // screen stays open.
        save.nameField.setText("   ");
        save.findViewById(R.id.btn_save_save).performClick();
        assertEquals(app().getString(R.string.msg_field_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
        assertEquals("", rows());

        // Dropping the table makes the write fail. The screen then returns result code 1 with
        // IS_NEED_REFRESH false and shows the failure toast.
        db().execSQL("DROP TABLE tblqr");
        save.nameField.setText("Name");
        save.findViewById(R.id.btn_save_save).performClick();
        assertEquals(1, shadowOf(save).getResultCode());
        assertFalse(shadowOf(save).getResultIntent().getBooleanExtra("IS_NEED_REFRESH", true));
        assertEquals(app().getString(R.string.msg_failure), ShadowToast.getTextOfLatestToast());
    }

    static String row(ShowListQRActivity list, int index) {
        // The asserts expect each adapter item to print as its category, a dash, then its name.
        return list.adapter.getItem(index).toString();
    }

    static void select(ShowListQRActivity list, int index) {
        // Clicking with a null view still reaches the item listener, which stores the position as
        // the selection.
        list.listView.performItemClick(null, index, index);
    }

    @Test
    public void listScreenDeletesEditsCopiesSharesAndOpens() {
        insert("Site", "web", "https://example.com");
        insert("Card", "vcard", "BEGIN:VCARD");
        insert("Note", "text", "hello");
        ShowListQRActivity list = start(ShowListQRActivity.class, null);
        assertEquals(3, list.adapter.getCount());
        // Rows list in ROWID order, so index 0 is the first insert.
        assertEquals("web - Site", row(list, 0));

        select(list, 1);
        list.findViewById(R.id.btn_list_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Card", shadowOf(confirm).getTitle().toString());
        button(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Site|web|https://example.com;Note|text|hello;", rows());
        assertEquals(2, list.adapter.getCount());
        // After a delete, the selection resets to -1 and the list reloads to two rows.
        assertEquals(-1, list.selectedIndex);

        select(list, 1);
        list.findViewById(R.id.btn_list_edit).performClick();
        Intent editIntent = next(list);
        // Index 1 is now Note, whose ROWID is still 3, because deleting row 2 does not renumber
        // the rest.
        assertEquals(3, editIntent.getIntExtra("ROWID", 0));
        SaveQRActivity edit = start(SaveQRActivity.class, editIntent);
        edit.nameField.setText("Memo");
        edit.findViewById(R.id.btn_save_save).performClick();
        // The edit's result is fed back to the list by hand, which triggers its reload so the
        // renamed row shows.
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("text - Memo", row(list, 1));

        select(list, 1);
        list.findViewById(R.id.btn_list_copy).performClick();
        assertEquals("hello", clip());
        list.findViewById(R.id.btn_list_share).performClick();
        assertEquals("hello", ((Intent) next(list).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        list.findViewById(R.id.btn_list_go).performClick();
        // Go on a text entry shows its value in a dialog; on the web entry it opens the link
        // instead.
        assertEquals("hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        select(list, 0);
        list.findViewById(R.id.btn_list_go).performClick();
        assertEquals("https://example.com", next(list).getDataString());
        list.findViewById(R.id.btn_list_home).performClick();
        assertEquals(NordeToMainActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void listButtonsNeedASelectionAndAnEmptyListSaysSo() {
        ShowListQRActivity list = start(ShowListQRActivity.class, null);
        // An empty table shows a no-record toast on open, and each action button pressed without a
        // selection shows its own prompt and starts nothing.
        assertEquals(app().getString(R.string.msg_no_record), ShadowToast.getTextOfLatestToast());
        int[][] checks = {{R.id.btn_list_delete, R.string.msg_pls_select_record}, {R.id.btn_list_edit, R.string.msg_pls_select_record_to_edit},
                {R.id.btn_list_copy, R.string.msg_pls_select_record_to_copy}, {R.id.btn_list_share, R.string.msg_pls_select_record_to_share},
                {R.id.btn_list_go, R.string.msg_pls_select_record}};
        for (int[] check : checks) {
            list.findViewById(check[0]).performClick();
            assertEquals(app().getString(check[1]), ShadowToast.getTextOfLatestToast());
        }
        assertNull(next(list));
    }

    @Test
    public void classifierTellsTheCategories() {
        // The cases cover case-insensitive schemes and vCard headers, and map links checked before
        // plain web. Short inputs fall back to text: 12 because the phone pattern needs at least
        // six characters starting and ending with a digit, and a@b because the email pattern needs
        // a dot in the domain.
        String[][] cases = {{"https://example.com", "web"}, {"HTTP://x.org/p?q=1", "web"}, {"geo:1.5,2.5", "map"},
                {"https://maps.google.com/?q=1,2", "map"}, {"https://www.google.com/maps/place/x", "map"},
                {"ann@example.co.th", "email"}, {"+66 81 234 5678", "phone"}, {"(02) 123-4567", "phone"},
                {"begin:vcard\nFN:A\nEND:VCARD", "vcard"}, {"hello world", "text"}, {"12", "text"}, {"a@b", "text"}};
        for (String[] c : cases) {
            // The input is passed as the assertion message, so a failure names the case that
            // broke.
            assertEquals(c[0], c[1], QrContentClassifier.classify(c[0]));
        }
    }
}
