/*
 * Exercises how IconFactory finds a page icon: first its in-memory cache, then a PNG saved per
 * host in the app cache directory, and otherwise a generated letter icon whose color is picked
 * from the title's first character. Factories come from IconFactoryProvider, and a fresh factory
 * is used to show that an icon comes from the saved file. Native graphics mode gives bitmaps real
 * pixels, so colors can be read back. get from TestSupport unwraps the asynchronous results.
 */
package acr.browser.lightning.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static testsupport.TestSupport.get;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import speedbrowser.explorer.freenews.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconFactoryTest {

    final Application app = RuntimeEnvironment.getApplication();

    IconFactory newFactory() {
        return (IconFactory) IconFactoryProvider.create(() -> app).get();
    }

    static Bitmap square(int color) {
        // A 16 by 16 bitmap filled with one color, so any pixel tells which bitmap came back.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void loadsFromMemoryThenDiskElseLetterIcon() {
        IconFactory factory = newFactory();
        Bitmap cached = square(Color.MAGENTA);
        factory.cacheBitmap("https://mem.example/", cached);
        // assertSame shows that a memory hit returns the very object that was cached.
        assertSame(cached, get(factory.loadIcon("https://mem.example/", "Mem")));

        // Saved for one page, read from disk for another page of the host by a fresh factory.
        get(factory.saveIcon(square(Color.CYAN), "https://disk.example/a"));
        IconFactory fresh = newFactory();
        Bitmap fromDisk = (Bitmap) get(fresh.loadIcon("https://disk.example/b", "Disk"));
        assertEquals(Color.CYAN, fromDisk.getPixel(8, 8));
        // After the disk read, the bitmap is also kept in memory under the requested URL.
        assertSame(fromDisk, fresh.getCachedBitmap("https://disk.example/b"));

        // 'a' is 10, 10 % 4 = 2: red.
        Bitmap letter = (Bitmap) get(fresh.loadIcon("https://none.example/", "apple"));
        // Letter icons are sized to the bookmark icon dimension. The color is sampled at the top
        // middle, one pixel below the edge.
        int side = app.getResources().getDimensionPixelSize(R.dimen.bookmark_item_icon_size);
        assertEquals(side, letter.getWidth());
        assertEquals(app.getColor(R.color.bookmark_default_red), letter.getPixel(side / 2, 1));
    }

    @Test
    public void unsafeUrlIsRefused() {
        IconFactory factory = newFactory();
        try {
            // A URI with no host cannot name a cache file, so getCacheFile throws a
            // RuntimeException with this message.
            IconFactory.getCacheFile(app, Uri.parse("/no/host"));
            fail();
        } catch (RuntimeException e) {
            assertEquals("Unsafe uri provided", e.getMessage());
        }
        get(factory.saveIcon(square(Color.CYAN), "no host"));
        // Saving under a hostless URL writes no PNG into the cache directory.
        assertEquals(0, app.getCacheDir().list((dir, name) -> name.endsWith(".png")).length);
        // '?' is -1, abs(-1 % 4) = 1: green.
        Bitmap letter = (Bitmap) get(factory.loadIcon("no host", ""));
        // An empty title still produces a letter icon.
        assertEquals(app.getColor(R.color.bookmark_default_green), letter.getPixel(letter.getWidth() / 2, 1));
    }
}
