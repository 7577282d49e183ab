/*
 * Opens an ad URL in an outside browsable activity, started from the activity itself, so no
 * new-task flag is needed.
 */
package kk.octopusx.vast;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

final class OpenLinkTask implements Runnable {
    final VastVideoActivity activity;
    final String url;

    OpenLinkTask(VastVideoActivity videoActivity, String targetUrl) {
        activity = videoActivity;
        url = targetUrl;
    }

    @Override
    public final void run() {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        // Clearing component and selector leaves resolution to the action, category and URI.
        intent.setSelector(null);
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Nothing is started when no activity resolves the intent.
        if (list != null && !list.isEmpty()) {
            activity.startActivity(intent);
        }
    }
}
