// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds unchanged: the helper object l.c creates and hands
// out from c(). Nothing calls a member of it, so it has none.
package com.bytedance.sdk.openadsdk.l.a;

public class c {
}
