/*
 * Builds the navigation action from the scan screen to the preview screen. Callers get it only
 * through the companion factory, which wraps a MediaInfo that the action places in its argument
 * bundle under the key "mediaInfo".
 */
package m.tech.baseclean.framework.presentation.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo

class ScanFragmentDirections private constructor() {
  private data class ActionScanFragmentToPreviewFragment(
    val mediaInfo: MediaInfo
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanFragment_to_previewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, the exception is thrown when navigation requests
        // the bundle.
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
  }

  companion object {
    fun actionScanFragmentToPreviewFragment(mediaInfo: MediaInfo):
        NavDirections = ActionScanFragmentToPreviewFragment(mediaInfo)
  }
}
