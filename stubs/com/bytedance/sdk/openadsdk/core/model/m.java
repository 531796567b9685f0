// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: an ad image's info; a() is its URL.
package com.bytedance.sdk.openadsdk.core.model;

public class m {
    private final String url;

    public m(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
