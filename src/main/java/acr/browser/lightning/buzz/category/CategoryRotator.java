/*
 * Supplies article category names from a fixed list of six, either in round-robin order or at
 * random, and reports whether the stored article data is old enough to refresh.
 */
package acr.browser.lightning.buzz.category;

import acr.browser.lightning.buzz.util.BuzzPrefs;

import java.util.Random;

public final class CategoryRotator {

    private static final String[] categories;
    /**
     * Shared cursor with no synchronization; next() resets it to 0 when out of range, so after
     * Lifestyle it wraps to Astrology.
     */
    private static int nextIndex = 0;

    static {
        categories = new String[]{"Astrology", "Beauty", "Fashion", "Entertainment", "Food", "Lifestyle"};
    }

    // True once the last successful article query is more than four hours old.
    public static boolean isStale() {
        return System.currentTimeMillis() - BuzzPrefs.getInstance().getLong("last_article_query_time") > 14400000;
    }

    public static String next() {
        if (nextIndex < 0 || nextIndex >= categories.length) {
            nextIndex = 0;
        }
        return categories[nextIndex++];
    }

    public static String random() {
        return categories[new Random().nextInt(categories.length)];
    }
}
