/*
 * Receives a bitmap once a load succeeds; it has no failure callback.
 */
package m.tech.baseclean.util

import android.graphics.Bitmap

interface GlideBitmapListener {
    fun onLoadSuccess(bitmap: Bitmap)
}
