// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: a() gives the application
// context. The SDK would keep the one given at its start; with no SDK start here, it is the
// running application (ActivityThread.currentApplication()).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class n {
    private static volatile Context context;

    public static Context a() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }
}
