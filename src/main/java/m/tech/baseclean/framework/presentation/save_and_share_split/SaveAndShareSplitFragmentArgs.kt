/*
 * Carries one required `MediaInfo` argument for this screen through a `Bundle` under the key
 * "mediaInfo". `toBundle` stores it as `Parcelable` if `MediaInfo` implements that, otherwise as
 * `Serializable`, and otherwise throws. `fromBundle` reverses this and rejects a missing key or a
 * null value, so both sides must agree on the key.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import m.tech.baseclean.business.domain.MediaInfo

data class SaveAndShareSplitFragmentArgs(
    val mediaInfo: MediaInfo
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // `Parcelable` is tested first, so a type implementing both interfaces is stored as
        // `Parcelable`.
        if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            result.putParcelable("mediaInfo", this.mediaInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            result.putSerializable("mediaInfo", this.mediaInfo as Serializable)
        } else {
            throw UnsupportedOperationException(MediaInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveAndShareSplitFragmentArgs {
            // Setting the loader lets `get` rebuild the stored object from the app's own classes.
            bundle.setClassLoader(SaveAndShareSplitFragmentArgs::class.java.classLoader)
            val mediaInfo : MediaInfo?
            if (bundle.containsKey("mediaInfo")) {
                if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                    // `get` returns whichever form was stored, and the cast restores `MediaInfo`.
                    mediaInfo = bundle.get("mediaInfo") as MediaInfo?
                    if (mediaInfo == null) {
                        throw IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MediaInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a bundle without the key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"mediaInfo\" is missing and does not have an android:defaultValue")
            }
            return SaveAndShareSplitFragmentArgs(mediaInfo)
        }
    }
}
