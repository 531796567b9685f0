/*
 * Moves the one required navigation argument, mediaInfo, into and out of a Bundle under the key
 * "mediaInfo". toBundle checks at run time which interface MediaInfo implements and stores it
 * through the matching Bundle call. fromBundle reads it back. Both throw when MediaInfo is neither
 * Parcelable nor Serializable.
 */
package m.tech.baseclean.framework.presentation.save_and_share

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import m.tech.baseclean.business.domain.MediaInfo

data class SaveAndShareFragmentArgs(
    val mediaInfo: MediaInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            result.putParcelable("mediaInfo", this.mediaInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
            result.putSerializable("mediaInfo", this.mediaInfo as Serializable)
        } else {
            throw UnsupportedOperationException(MediaInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveAndShareFragmentArgs {
            // The bundle is given this class's loader so it can rebuild MediaInfo from the stored
            // value.
            bundle.classLoader = SaveAndShareFragmentArgs::class.java.classLoader
            val __mediaInfo: MediaInfo?
            if (bundle.containsKey("mediaInfo")) {
                if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        MediaInfo::class.java
                    )
                ) {
                    __mediaInfo = bundle.get("mediaInfo") as MediaInfo?
                } else {
                    throw UnsupportedOperationException(MediaInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present but hold null. That is rejected because mediaInfo is
                // non-null.
                if (__mediaInfo == null) {
                    throw IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"mediaInfo\" is missing and does not have an android:defaultValue")
            }
            return SaveAndShareFragmentArgs(__mediaInfo)
        }
    }
}
