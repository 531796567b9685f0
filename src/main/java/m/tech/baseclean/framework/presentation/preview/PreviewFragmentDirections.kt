/*
 * Builds the navigation action from the preview screen to the save-and-share screen. The private
 * action type is created only through the companion factory, and getArguments packs MediaInfo
 * under "mediaInfo" with the same Parcelable-first rule as the argument class, so the destination
 * can read it back.
 */
package m.tech.baseclean.framework.presentation.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo

class PreviewFragmentDirections private constructor() {
  private data class ActionPreviewFragmentToSaveAndShareFragment(
    val mediaInfo: MediaInfo
  ) : NavDirections {
    /**
     * The destination is fixed by this action id from the navigation resources.
     */
    override fun getActionId(): Int = R.id.action_previewFragment_to_saveAndShareFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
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
    fun actionPreviewFragmentToSaveAndShareFragment(mediaInfo: MediaInfo): NavDirections =
        ActionPreviewFragmentToSaveAndShareFragment(mediaInfo)
  }
}
