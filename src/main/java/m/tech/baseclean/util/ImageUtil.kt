package m.tech.baseclean.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads images into views with Glide.
 */
object ImageUtil {

    fun setImage(view: ImageView, @DrawableRes res: Int) {
        Glide.with(view).load(res).into(view)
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
