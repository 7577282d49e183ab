package acr.browser.lightning.utils;

import java.util.Locale;

public final class FileUtils {

    // Nothing needs setting up yet; callers call it before they touch files.
    public static void init() {
    }

    /**
     * The lower-case extension of the file name at the end of the path, without the dot, e.g.
     * "pdf" for "/a/b.PDF"; empty when the name has none.
     */
    public static String getFileExtension(String path) {
        // With no '/', lastIndexOf gives -1, so the whole path is the name. "/a/b.PDF" gives
        // "b.PDF".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Locale.ROOT keeps the lower-casing the same in every locale. A trailing dot yields "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
