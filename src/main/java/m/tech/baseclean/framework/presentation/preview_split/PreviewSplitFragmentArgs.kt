/*
 * Carries the single MediaInfo argument for the preview-split screen into and out of a Bundle
 * under the key "mediaInfo". toBundle stores the value as Parcelable if MediaInfo implements
 * Parcelable, otherwise as Serializable, and throws if it is neither. fromBundle reads the same
 * key back and rejects a missing or null value. Both methods must use the same key for a round
 * trip to work.
 */
package m.tech.baseclean.framework.presentation.preview_split

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import m.tech.baseclean.business.domain.MediaInfo

data class PreviewSplitFragmentArgs(
    val mediaInfo: MediaInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            result.putParcelable("mediaInfo", this.mediaInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                MediaInfo::class.java
            )
        ) {
            result.putSerializable("mediaInfo", this.mediaInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                MediaInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewSplitFragmentArgs {
            // The class loader is set before any read so that the Bundle can unpack MediaInfo with
            // this app's classes.
            bundle.classLoader = PreviewSplitFragmentArgs::class.java.classLoader
            val __result: MediaInfo?
            if (bundle.containsKey("mediaInfo")) {
                if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        MediaInfo::class.java
                    )
                ) {
                    // The cast is to a nullable type, so a stored null reaches the null check
                    // below instead of failing here.
                    __result = bundle["mediaInfo"] as MediaInfo?
                } else {
                    throw UnsupportedOperationException(
                        MediaInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key throws at once, because this argument has no fallback value.
                throw IllegalArgumentException("Required argument \"mediaInfo\" is missing and does not have an android:defaultValue")
            }
            if (__result == null) {
                throw IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.")
            }
            return PreviewSplitFragmentArgs(__result)
        }
    }
}
