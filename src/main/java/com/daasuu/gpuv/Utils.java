/*
 * Converts a dp value to pixels using the system display metrics rather than any app-specific
 * Resources.
 */
package com.daasuu.gpuv;

import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {

    public static float dpToPixel(float dp) {
        Resources resources = Resources.getSystem();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }


}
