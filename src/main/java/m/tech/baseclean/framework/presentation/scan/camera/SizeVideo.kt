/*
 * Holds one video size, its label and a mutable encoder-support flag.
 */
package m.tech.baseclean.framework.presentation.scan.camera

data class SizeVideo(
    val width: Int,
    val height: Int,
    var isSupport: Boolean = false,
    var name: String = ""
)
