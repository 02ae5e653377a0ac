/*
 * Opens the newer MainActivity's share dialog through iv_Share and checks each option. These are
 * sharing a PNG of the day through the app's FileProvider, sharing a message about the app,
 * rating, more apps and cancel. openDialog launches the app, opens the dialog and asserts it
 * shows, which also counts one ad action. tap clicks an option, asserts the dialog closed, and
 * returns the intent the activity started next, or null if none.
 */
package com.velbenia.hindicalendarpanchang;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import app.ui.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDialogTest {

    static MainActivity openDialog() throws Exception {
        MainActivity a = (MainActivity) LauncherStart.launch();
        a.findViewById(R.id.iv_Share).performClick();
        assertTrue(a.shareDialog.isShowing());
        return a;
    }

    static Intent tap(MainActivity a, int id) {
        a.shareDialog.findViewById(id).performClick();
        assertFalse(a.shareDialog.isShowing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void shareTheContentSendsAPngOfTheDay() throws Exception {
        TestData.forgetFileProviderFolders();
        MainActivity a = openDialog();
        assertEquals(1, AppConfig.adActionCount);
        View day = a.findViewById(R.id.layout_to_share);

        // The option starts a chooser that wraps the actual SEND intent.
        Intent chooser = tap(a, R.id.share_the_content);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.velbenia.hindicalendarpanchang.fileprovider", uri.getAuthority());
        assertEquals(uri, send.getData());
        assertEquals(a.getContentResolver().getType(uri), send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(a.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Shared via Hindi Calendar"));
        byte[] header = new byte[8];
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertEquals(8, in.read(header));
        }
        // Bytes 1 to 3 of the PNG file signature are the ASCII letters "PNG", so the stream is a
        // PNG image.
        assertEquals("PNG", new String(header, 1, 3));
        Bitmap image = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(uri));
        // The image matches the size of layout_to_share, so it is a render of that view.
        assertEquals(day.getWidth(), image.getWidth());
        assertEquals(day.getHeight(), image.getHeight());
    }

    @Test
    public void shareThisAppSendsTheMessage() throws Exception {
        MainActivity a = openDialog();
        Intent send = tap(a, R.id.share_this_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Hindi Calendar"));
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPage() throws Exception {
        MainActivity a = openDialog();
        // With activity checking off, the store URI is used.
        assertEquals(Uri.parse("market://details?id=com.velbenia.hindicalendarpanchang"), tap(a, R.id.rate_this_app).getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.velbenia.hindicalendarpanchang");
        ComponentName browser = new ComponentName("browser", "Browser");
        // Once activities are checked and only a browser handles https, the web page is opened
        // instead. The dialog is reopened first because the previous tap closed it.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(browser, intentFilter("https"));
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.iv_Share).performClick();
        assertEquals(web, tap(a, R.id.rate_this_app).getData());
    }

    static android.content.IntentFilter intentFilter(String scheme) {
        // Matches VIEW intents in the default category for one scheme, which is what lets the
        // added browser resolve the web URI.
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        return filter;
    }

    @Test
    public void moreAppsOpensTheDeveloperPageFromRemoteConfig() throws Exception {
        MainActivity a = openDialog();
        // The developer id in the store URI comes from the app's remote-config values.
        assertEquals(Uri.parse("market://dev?id=0000000000000000"), tap(a, R.id.more_apps).getData());
    }

    @Test
    public void cancelClosesTheDialog() throws Exception {
        MainActivity a = openDialog();
        assertEquals(null, tap(a, R.id.cancel));
    }
}
