// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: screen sizes in pixels, used as
// the largest size an ad image is decoded at. c() is the height, d() the width.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

public class ab {
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int d(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
