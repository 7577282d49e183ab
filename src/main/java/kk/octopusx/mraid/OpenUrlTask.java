/*
 * Main-thread task run when the banner page tries to navigate. It reports a close to the view's
 * callback, then opens the URL in an outside activity if one can handle it. Any exception is
 * printed and swallowed.
 */
package kk.octopusx.mraid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

final class OpenUrlTask implements Runnable {

    final MraidWebView webView;
    final String url;

    OpenUrlTask(MraidWebView view, String targetUrl) {
        webView = view;
        url = targetUrl;
    }

    @Override
    public final void run() {
        try {
            // Local file links are opened as http links.
            Uri uri = Uri.parse(url.toLowerCase().startsWith("file://") ? "http://" + url.substring(7) : url);
            // The close is reported before the intent is resolved, even if no activity is then
            // found.
            if (webView.listener != null) {
                webView.listener.onClose();
            }

            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            List<ResolveInfo> activities = webView.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (activities != null && !activities.isEmpty()) {
                if (!(webView.getContext() instanceof Activity)) {
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                webView.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
