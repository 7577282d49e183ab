package acr.browser.lightning.text;

import android.view.View;

/** A link in a text: the markers around it and what a tap on it does. */
public final class ClickableLink {

    /**
     * The tags are literal text, not patterns. They are found by indexOf and removed from the
     * text.
     */
    final String startTag;
    final String endTag;
    final View.OnClickListener listener;

    public ClickableLink(String startTag, String endTag, View.OnClickListener listener) {
        this.startTag = startTag;
        this.endTag = endTag;
        this.listener = listener;
    }
}
