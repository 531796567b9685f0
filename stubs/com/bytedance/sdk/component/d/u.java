// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds unchanged: what an image request hands back. Only
// BITMAP is asked for.
package com.bytedance.sdk.component.d;

public enum u {
    BITMAP
}
