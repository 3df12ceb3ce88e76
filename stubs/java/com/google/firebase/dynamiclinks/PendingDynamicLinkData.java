// Stand-in for Firebase Dynamic Links' result (com.google.firebase.dynamiclinks.PendingDynamicLinkData),
// made by this folder's FirebaseDynamicLinks stand-in. Written from this app's caller only
// (StartActivity.onResume), which reads its link (getLink()).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /** The deep link the Dynamic Link carried. */
    public Uri getLink() {
        return link;
    }
}
