package m.tech.baseclean.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Sets a drawable resource directly (it is also called from camera callbacks that can run after the
 * activity is gone, where Glide refuses to start a load); loads a file path with Glide.
 */
object ImageUtil {

    fun setImage(view: ImageView, @DrawableRes res: Int) {
        view.setImageResource(res)
    }

    fun setImage(view: ImageView, path: String) {
        Glide.with(view).load(path).into(view)
    }

    /**
     * Same as setImage(this, path), for use inside with(ImageUtil) { }. Its own JVM name keeps it
     * apart from that function, which has the same JVM signature.
     */
    @JvmName("setImageInto")
    fun ImageView.setImage(path: String) {
        setImage(this, path)
    }
}
