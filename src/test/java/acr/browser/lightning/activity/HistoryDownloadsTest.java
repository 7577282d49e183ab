/*
 * Covers HistoryActivity and DownloadActivity. For downloads, the tests check the list built from
 * DownloadRepository, opening a downloaded file in another app through a content URI, and a toast
 * when the file has gone. For both screens they check empty-list texts and close buttons, and for
 * history the dark theme under incognito. Rows are read and tapped through the Views helper after
 * a layout pass on the activity's content view.
 */
package acr.browser.lightning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.layout;

import acr.browser.lightning.BrowserApp;
import acr.browser.lightning.database.downloads.DownloadRepository;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import speedbrowser.explorer.freenews.R;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class HistoryDownloadsTest {

    private static View content(Activity activity) {
        // Forces a layout pass, so the list rows exist before they are read or tapped.
        View content = activity.findViewById(android.R.id.content);
        layout(content);
        return content;
    }

    @Test
    public void downloadOpensInAnotherAppThroughFileProviderOrToastsWhenMissing() throws Exception {
        DownloadRepository repository = BrowserApp.getAppComponent().downloadRepository();
        // gone.pdf is added first and never gets a file on disk. Only a.pdf is written, so the two
        // rows take different paths when tapped.
        repository.addDownload("https://files.example/gone", "gone.pdf");
        repository.addDownload("https://files.example/a", "a.pdf");
        File file = new File(BrowserApp.getAppComponent().appSettings().getDownloadDirectory(), "a.pdf");
        Files.write(file.toPath(), new byte[]{1});
        // This is the content URI the activity is expected to build for a.pdf under the file
        // provider authority, with a downloads path.
        Uri uri = Uri.parse("content://speedbrowser.explorer.freenews.fileprovider/downloads/a.pdf");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Registers an app that handles the view intent, so the tap has a target to resolve to.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.applicationInfo = new ApplicationInfo();
        viewer.activityInfo.applicationInfo.packageName = viewer.activityInfo.name = "viewer.example";
        shadowOf(downloads.getPackageManager()).addResolveInfoForIntent(view, viewer);
        View rows = content(downloads);
        // The header title comes first, then each download as title then URL, with the latest
        // download first.
        assertEquals(List.of("Downloads", "a.pdf", "https://files.example/a", "gone.pdf", "https://files.example/gone"),
                Views.texts(rows));

        Views.tap(rows, "a.pdf");
        Intent started = shadowOf(downloads).getNextStartedActivity();
        // filterEquals compares action, data, type and similar fields but not flags. The flags are
        // checked next: exactly the read-URI grant.
        assertTrue(view.filterEquals(started));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.getFlags());

        // With the file missing, nothing is started and a toast explains why.
        Views.tap(rows, "gone.pdf");
        assertNull(shadowOf(downloads).getNextStartedActivity());
        assertEquals("Unable to open the file: it is no longer there", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListsShowTheirTextDarkThemeWhenIncognitoCloseButtons() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(List.of("History", "No history yet"), Views.texts(content(history)));
        // Without the incognito extra the normal theme is used.
        assertNotEquals(R.style.Theme_DarkTheme, history.getThemeResId());
        history.findViewById(R.id.closeIV).performClick();
        assertTrue(history.isFinishing());

        Intent incognito = new Intent().putExtra("incognito", true);
        // The incognito extra switches the history screen to the dark theme.
        assertEquals(R.style.Theme_DarkTheme, Robolectric.buildActivity(HistoryActivity.class, incognito).setup().get().getThemeResId());

        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(List.of("Downloads", "No downloads yet"), Views.texts(content(downloads)));
        downloads.findViewById(R.id.closeIV).performClick();
        assertTrue(downloads.isFinishing());
    }
}
