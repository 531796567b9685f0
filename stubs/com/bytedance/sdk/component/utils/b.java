// Stand-in for an internal of the Pangle ad SDK (not served here), so that
// com/bytedance/sdk/openadsdk/l/c.java builds and runs unchanged: starts an activity from any
// context (adding FLAG_ACTIVITY_NEW_TASK outside an activity).
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class b {
    public static void a(Context context, Intent intent, Bundle options) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, options);
    }
}
