package acr.browser.lightning.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpanBuilder {

    /**
     * Cuts each link's markers out of the text and makes the text between them clickable; a link
     * whose markers are missing is left as plain text.
     */
    public static CharSequence build(String text, ClickableLink... links) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (ClickableLink link : links) {
            // Searches the text as already changed by earlier links. The end tag is looked for
            // only from start onward.
            int start = builder.toString().indexOf(link.startTag);
            int end = start < 0 ? -1 : builder.toString().indexOf(link.endTag, start);
            if (end < 0) {
                continue;
            }
            // The end tag is cut first, so start still points at the start tag.
            builder.delete(end, end + link.endTag.length());
            builder.delete(start, start + link.startTag.length());
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    link.listener.onClick(widget);
                }
            }, start, end - link.startTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
