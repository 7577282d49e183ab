/*
 * Defines the fixed set of quick links: a title, a URL and a drawable icon for each one. The
 * private constructor means the only instances are the ten built once in the static initializer,
 * in insertion order.
 */
package acr.browser.lightning.home.model;

import java.util.ArrayList;
import java.util.List;

import speedbrowser.explorer.freenews.R;

public final class QuickLink {
    /**
     * Filled once, when the class is first loaded; nothing in this class ever adds to it or
     * removes from it afterwards.
     */
    private static final List<QuickLink> links = new ArrayList<>();

    static {
        links.add(new QuickLink("Facebook", "https://www.facebook.com", R.drawable.ic_facebook));
        links.add(new QuickLink("YouTube", "https://www.youtube.com", R.drawable.ic_youtube));
        links.add(new QuickLink("Amazon", "https://www.amazon.com", R.drawable.ic_amazon));
        links.add(new QuickLink("Instagram", "https://www.instagram.com/", R.drawable.ic_instagram));
        links.add(new QuickLink("Yahoo", "https://www.yahoo.com", R.drawable.ic_yahoo));
        links.add(new QuickLink("Wikipedia", "https://www.wikipedia.org/", R.drawable.ic_wikipedia));
        links.add(new QuickLink("Twitter", "https://twitter.com/", R.drawable.ic_twitter));
        links.add(new QuickLink("WhatsApp", "https://www.whatsapp.com/", R.drawable.ic_whatsapp));
        links.add(new QuickLink("Netflix", "https://www.netflix.com/", R.drawable.ic_netflix));
        links.add(new QuickLink("Pinterest", "https://www.pinterest.com/", R.drawable.in_pinterest));
    }

    private final String title;
    private final String url;
    private final int iconRes;

    private QuickLink(String title, String url, int iconRes) {
        this.title = title;
        this.url = url;
        this.iconRes = iconRes;
    }

    /**
     * Returns the shared list itself rather than a copy, so a caller that changes it changes what
     * every later caller sees.
     */
    public static List<QuickLink> getLinks() {
        return links;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final int getIconRes() {
        return iconRes;
    }
}
