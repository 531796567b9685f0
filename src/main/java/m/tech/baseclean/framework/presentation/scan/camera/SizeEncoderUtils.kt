/*
 * Builds recording sizes that follow a given aspect ratio and keeps only those that some AVC
 * encoder on the device accepts. initSize derives six sizes from fixed lengths, then checkSupport
 * flags each SizeVideo in place and filters the list. getPreferredPreviewSizePosition picks from
 * such a list the index whose pixel count is nearest a target.
 */
package m.tech.baseclean.framework.presentation.scan.camera

import android.media.MediaCodecList
import kotlin.math.abs

object SizeEncoderUtils {
    /**
     * Each fixed number is the side the ratio scales from, so width 1080 and height 1920 give
     * ratio 0.5625 and a 360p entry of 360x640. The result keeps this order but may be shorter, or
     * empty.
     */
    fun initSize(width: Int, height: Int): List<SizeVideo> {
        val sizeList = mutableListOf<SizeVideo>()
        val ratio = width.toFloat() / height.toFloat()

        sizeList.add(createVideoSizeHeight(ratio, 640, "360p"))
        sizeList.add(createVideoSizeHeight(ratio, 854, "480p"))
        sizeList.add(createVideoSizeHeight(ratio, 1280, "720p"))
        sizeList.add(createVideoSizeHeight(ratio, 1920, "FullHD"))
        sizeList.add(createVideoSizeHeight(ratio, 2560, "2k"))
        sizeList.add(createVideoSizeHeight(ratio, 3840, "4k"))

        return checkSupport(sizeList)
    }

    /**
     * Returns the index whose area is closest to width*height, keeping the first on ties and 0 for
     * an empty list. For example, a 1080x1920 target (2,073,600) picks a 1080x1920 entry (diff 0)
     * over 720x1280 (diff 1,152,000).
     */
    fun getPreferredPreviewSizePosition(
        sizes: List<SizeVideo>,
        width: Int,
        height: Int
    ): Int {
        var result = 0
        var minDiff = Int.MAX_VALUE

        var pos = 0
        for (size in sizes) {
            val diff = abs(width * height - size.width * size.height)
            if (diff < minDiff) {
                result = pos
                minDiff = diff
            }
            pos++
        }
        return result
    }

    /**
     * The width is truncated, then bumped to even. Ratio 1920/1080 with height 640 gives 1137.78,
     * so 1137, then 1138.
     */
    private fun createVideoSizeHeight(ratio: Float, height: Int, name: String): SizeVideo {
        var width = (height * ratio).toInt()
        if (width % 2 == 1) width += 1
        return SizeVideo(width, height, false, name)
    }

    private fun createVideoSizeWidth(ratio: Float, width: Int, name: String): SizeVideo {
        var height = (width / ratio).toInt()
        if (height % 2 == 1) height += 1
        return SizeVideo(width, height, false, name)
    }

    /**
     * Each size is checked against every AVC encoder in both orientations, and a true flag is
     * never reset, so one accepting encoder is enough. Flags are set on the passed objects
     * themselves.
     */
    private fun checkSupport(listSize: List<SizeVideo>): List<SizeVideo> {
        try {
            val mcl = MediaCodecList(MediaCodecList.ALL_CODECS)
            val mciList = mcl.codecInfos
            for (mci in mciList) {
                if (!mci.isEncoder) {
                    continue
                }
                val capabilities =
                    mci.supportedTypes
                for (type in capabilities) {
                    if (type.equals("video/avc", ignoreCase = true)) {
                        val acap = mci.getCapabilitiesForType(type)
                        val vcap = acap.videoCapabilities
                        vcap?.let { videoCapabilities ->
                            for (sizeV in listSize) {
                                if (!sizeV.isSupport) {
                                    sizeV.isSupport =
                                        videoCapabilities.isSizeSupported(sizeV.width, sizeV.height)
                                }
                                if (!sizeV.isSupport) {
                                    sizeV.isSupport =
                                        videoCapabilities.isSizeSupported(sizeV.height, sizeV.width)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Sizes not yet marked as supported stay unsupported
        }
        val listSupport = mutableListOf<SizeVideo>()
        for (size in listSize) {
            if (size.isSupport) {
                listSupport.add(size)
            }
        }
        return listSupport
    }
}
