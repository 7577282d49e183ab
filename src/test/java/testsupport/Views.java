package testsupport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Reads and taps views as a user sees them. */
public final class Views {

    /** Adds what a shown view holds, in order: texts of text views, bitmaps of image views. */
    private static void collect(View view, List<Object> shown) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not collected. A Button is a TextView, so its label counts.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            shown.add(((TextView) view).getText().toString());
        }
        // Only bitmap drawables are collected. Bitmap does not override equals, so a lookup by
        // bitmap matches only the same instance.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            shown.add(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private static List<Object> shown(View view) {
        List<Object> shown = new ArrayList<>();
        collect(view, shown);
        return shown;
    }

    /** Saves a picture of the view as target/NAME.png and returns the file. */
    public static File save(View view, String name) throws IOException {
        // The view must be laid out first, for example with TestSupport.layout. A zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target folder is relative to the working directory and must already exist.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View view) {
        return shown(view).stream().filter(String.class::isInstance).map(String.class::cast)
                .collect(Collectors.toList());
    }

    /** The innermost shown view with a click listener that shows the text or bitmap, or null. */
    private static View find(View view, Object what) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Children are searched first, so the innermost clickable view wins, and among siblings
        // the first in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that reacts only through a touch listener has no click listener, so it is never
        // found.
        return view.hasOnClickListeners() && shown(view).contains(what) ? view : null;
    }

    /** Taps what shows the text or bitmap under the view. */
    public static void tap(View view, Object what) {
        View found = find(view, what);
        if (found == null) {
            // The message lists the texts that are shown, to show what could have been tapped.
            throw new AssertionError("nothing to tap shows " + what + " in " + texts(view));
        }
        // performClick calls the listener directly, without any touch events.
        found.performClick();
    }
}
