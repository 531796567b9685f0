/*
 * Reports an image download's outcome: success, or failure with an error message.
 */
package m.tech.baseclean.util

interface DownloadImageListener {
    fun onDownloadSuccess()
    fun onDownloadFailed(error: String)
}
