/*
 * Builds the navigation action from the preview-split screen to the save-and-share screen,
 * carrying one MediaInfo. The private constructor leaves the companion factory as the only way to
 * get these directions. The factory returns a NavDirections that pairs the action id with an
 * arguments Bundle. That Bundle holds the MediaInfo under "mediaInfo".
 */
package m.tech.baseclean.framework.presentation.preview_split

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo

class PreviewSplitFragmentDirections private constructor() {
    /**
     * As a data class, two actions built from equal MediaInfo values compare equal.
     */
    private data class ActionPreviewSplitFragmentToSaveAndShareSplitFragment(
        val mediaInfo: MediaInfo
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_previewSplitFragment_to_saveAndShareSplitFragment

        /**
         * A fresh Bundle is built on each call. Parcelable takes priority over Serializable, and a
         * type that is neither throws.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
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
    }

    companion object {
        fun actionPreviewSplitFragmentToSaveAndShareSplitFragment(mediaInfo: MediaInfo): NavDirections = ActionPreviewSplitFragmentToSaveAndShareSplitFragment(mediaInfo)
    }
}
