// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.FirebaseDynamicLinks). The
// served firebase-dynamic-links can't start here: there is no FirebaseApp configuration
// ("Default FirebaseApp is not initialized"). Written from this app's caller only
// (StartActivity.onResume): getInstance().getDynamicLink(intent), with addOnSuccessListener and
// addOnFailureListener on the returned Task (the served play-services-tasks Task).
// The link is read from the Intent itself, as the documented long form of a Dynamic Link carries it:
// a data URI on a *.page.link host whose "link" query parameter is the deep link. There is no Dynamic
// Links server here, so a short link (no "link" parameter) can't be expanded. Either way the Task
// succeeds, with null when the Intent holds no link it can read, as the served SDK does for an Intent
// without a Dynamic Link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.getHost() == null || !data.getHost().endsWith(".page.link") || data.isOpaque()) {
            return Tasks.forResult(null);
        }
        String link = data.getQueryParameter("link");
        if (link == null || link.isEmpty()) {
            return Tasks.forResult(null);
        }
        Uri deepLink = Uri.parse(link);
        if (deepLink.getScheme() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink));
    }
}
