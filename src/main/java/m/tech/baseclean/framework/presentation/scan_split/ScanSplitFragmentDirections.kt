/*
 * Navigation directions from the scan-split screen to the split preview: the companion factory
 * wraps a MediaInfo in a NavDirections whose action id and argument Bundle navigation reads.
 */
package m.tech.baseclean.framework.presentation.scan_split

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo

class ScanSplitFragmentDirections private constructor() {
  private data class ActionScanSplitFragmentToPreviewSplitFragment(
    val mediaInfo: MediaInfo
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanSplitFragment_to_previewSplitFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stores mediaInfo under the key mediaInfo, preferring Parcelable if MediaInfo implements
      // both; the check is on the class, so every call takes the same branch.
      if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
        result.putParcelable("mediaInfo", this.mediaInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
        result.putSerializable("mediaInfo", this.mediaInfo as Serializable)
      } else {
        // Reached only when MediaInfo implements neither interface; it fails while the arguments
        // are built.
        throw UnsupportedOperationException(MediaInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionScanSplitFragmentToPreviewSplitFragment(mediaInfo: MediaInfo): NavDirections =
        ActionScanSplitFragmentToPreviewSplitFragment(mediaInfo)
  }
}
