/*
 * Holds one media item's path, a video flag and the video's width and height; Serializable.
 */
package m.tech.baseclean.business.domain

import java.io.Serializable

data class MediaInfo(
    val isVideo: Boolean,
    val path: String,
    val videoWidth: Int,
    val videoHeight: Int
) : Serializable
