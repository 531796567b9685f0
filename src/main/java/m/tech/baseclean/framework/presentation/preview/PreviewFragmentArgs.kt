/*
 * Converts the screen's single required MediaInfo argument to and from a Bundle under the key
 * "mediaInfo". The storage form is chosen from MediaInfo's class at runtime, and reading back
 * rejects a missing key or a null value instead of falling back to a default.
 */
package m.tech.baseclean.framework.presentation.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import m.tech.baseclean.business.domain.MediaInfo

data class PreviewFragmentArgs(
  val mediaInfo: MediaInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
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
    fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
      // Uses this class's loader so the Bundle can unmarshal the app's MediaInfo type.
      bundle.classLoader = PreviewFragmentArgs::class.java.classLoader
      val __mediaInfo : MediaInfo?
      if (bundle.containsKey("mediaInfo")) {
        if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
          // One get covers both storage forms; the nullable cast lets a stored null reach the
          // check below instead of failing here.
          __mediaInfo = bundle.get("mediaInfo") as MediaInfo?
        } else {
          throw UnsupportedOperationException(MediaInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaInfo == null) {
          throw IllegalArgumentException("Argument \"mediaInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaInfo\" is missing and does not have an android:defaultValue")
      }
      return PreviewFragmentArgs(__mediaInfo)
    }
  }
}
