/*
 * Joins a category and a page number with an underscore, e.g. Food and 2 give Food_2; a null
 * category is appended as the text null.
 */
package acr.browser.lightning.buzz.util;

public final class CacheKeyBuilder {
    // Builds keys of the form "category_page".
    public static String buildKey(String category, int pageNumber) {
        String[] keys = new String[]{String.valueOf(pageNumber)};
        StringBuilder builder = new StringBuilder();
        builder.append(category);
        builder.append("_");
        for (final String key : keys) {
            builder.append(key);
            builder.append("_");
        }
        // Drops the underscore appended after the last part.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }
}
