/* Stand-in for Firebase Dynamic Links' DynamicLink (see FirebaseDynamicLinks). */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {
    public static class Builder {
        private Uri link;
        private Uri longLink;

        public Uri getLink() {
            return link;
        }

        public void setLink(Uri link) {
            this.link = link;
        }

        public Uri getLongLink() {
            return longLink;
        }

        public void setLongLink(Uri longLink) {
            this.longLink = longLink;
        }

        /** The long link when one is given, else the link itself; fails when neither is. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri built = longLink != null ? longLink : link;
            if (built == null) return Tasks.forException(new IllegalArgumentException("No link given."));
            return Tasks.forResult(() -> built);
        }
    }
}
