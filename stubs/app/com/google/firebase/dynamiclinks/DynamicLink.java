// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): a long dynamic link, in the service's documented
// form https://<domain>/?link=<deep link>&apn=...&st=..., and the parameter builders the app uses.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Query parameters of a long link, in the order they are set. */
    static class Parameters {
        final Map<String, String> values = new LinkedHashMap<>();
    }

    public static class Builder {
        private final FirebaseDynamicLinks links;
        private final Map<String, String> values = new LinkedHashMap<>();
        private String domainUriPrefix;
        private Uri longLink;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            values.put("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            values.putAll(parameters.values);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            values.putAll(parameters.values);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            values.putAll(parameters.values);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
            values.putAll(parameters.values);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || !values.containsKey("link")) {
                throw new IllegalArgumentException("A dynamic link needs a domain URI prefix and a link");
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().path("/");
            for (Map.Entry<String, String> value : values.entrySet()) uri.appendQueryParameter(value.getKey(), value.getValue());
            return new DynamicLink(uri.build());
        }

        /** The short link for the long link set, or for the link built from this builder. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                // Firebase sends the long link to the Dynamic Links service, and its task
                // completes later or fails on a network or service error. Here the task is already
                // complete when returned: it holds the result of links.shorten, or the failure
                // from buildDynamicLink.
                return Tasks.forResult(links.shorten(longLink != null ? longLink : buildDynamicLink().getUri()));
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static class AndroidParameters extends Parameters {

        public static class Builder {
            private final AndroidParameters parameters = new AndroidParameters();

            /** For this app: the package of the default FirebaseApp. */
            public Builder() {
                this(FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }

            public Builder(String packageName) {
                parameters.values.put("apn", packageName);
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                parameters.values.put("afl", fallbackUrl.toString());
                return this;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                parameters.values.put("amv", Integer.toString(minimumVersion));
                return this;
            }

            public AndroidParameters build() {
                return parameters;
            }
        }
    }

    public static class SocialMetaTagParameters extends Parameters {

        public static class Builder {
            private final SocialMetaTagParameters parameters = new SocialMetaTagParameters();

            public Builder setTitle(String title) {
                parameters.values.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.values.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.values.put("si", imageUrl.toString());
                return this;
            }

            public SocialMetaTagParameters build() {
                return parameters;
            }
        }
    }

    public static class GoogleAnalyticsParameters extends Parameters {

        public static class Builder {
            private final GoogleAnalyticsParameters parameters = new GoogleAnalyticsParameters();

            public Builder setSource(String source) {
                parameters.values.put("utm_source", source);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return parameters;
            }
        }
    }

    public static class NavigationInfoParameters extends Parameters {

        public static class Builder {
            private final NavigationInfoParameters parameters = new NavigationInfoParameters();

            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                parameters.values.put("efr", forcedRedirectEnabled ? "1" : "0");
                return this;
            }

            public NavigationInfoParameters build() {
                return parameters;
            }
        }
    }
}
