// Stand-in for Firebase Dynamic Links: the link service shut down in 2025 and its client (firebase-dynamic-links)
// reaches it only through Google Play services. Only the members this app calls, written from its callers: long
// links are built here, short links are issued and resolved on this device, in memory.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    /** Short link -> the long link it stands for. */
    final Map<Uri, Uri> shortLinks = new HashMap<>();

    public static synchronized FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The deep link behind the link that opened the app (a short link issued here, or a long link), or null. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        Uri longLink;
        synchronized (shortLinks) {
            longLink = data == null ? null : shortLinks.getOrDefault(data, data);
        }
        String link = longLink == null || longLink.isOpaque() ? null : longLink.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }

    /** Issues a short link under the long link's domain; its preview is the long link with d=1. */
    ShortDynamicLink shorten(Uri longLink) {
        synchronized (shortLinks) {
            for (Map.Entry<Uri, Uri> issued : shortLinks.entrySet()) {
                if (issued.getValue().equals(longLink)) return new ShortDynamicLink(issued.getKey(), preview(longLink));
            }
            String prefix = longLink.getScheme() + "://" + longLink.getAuthority() + longLink.getPath().replaceAll("/+$", "");
            Uri shortLink = Uri.parse(prefix + "/" + Integer.toString(shortLinks.size() + 1, 36));
            shortLinks.put(shortLink, longLink);
            return new ShortDynamicLink(shortLink, preview(longLink));
        }
    }

    private static Uri preview(Uri longLink) {
        return longLink.buildUpon().appendQueryParameter("d", "1").build();
    }
}
