/*
 * A GLSurfaceView that passes only ACTION_DOWN events, with the view's current width and height,
 * to an optional TouchListener.
 */
package m.tech.baseclean.framework.presentation.scan.camera

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent

class CameraGLView(context: Context?) : GLSurfaceView(context) {
    private var touchListener: TouchListener? = null
    fun setTouchListener(listener: TouchListener?) {
        touchListener = listener
    }

    interface TouchListener {
        fun onTouch(event: MotionEvent?, width: Int, height: Int)
    }

    /**
     * It always returns false, so the view never consumes a gesture and gets no later events of
     * it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null)
            return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (touchListener != null) {
                    touchListener!!.onTouch(event, width, height)
                    return false
                }
            }
        }
        return false
    }
}
