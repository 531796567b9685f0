// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: an ad; e() is its image URL and
// f() the deep link its click opens.
package com.bytedance.sdk.openadsdk.core.model;

public class p {
    private final String imageUrl;
    private final String deepLink;

    public p(String imageUrl, String deepLink) {
        this.imageUrl = imageUrl;
        this.deepLink = deepLink;
    }

    public String e() {
        return imageUrl;
    }

    public String f() {
        return deepLink;
    }
}
