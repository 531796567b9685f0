/*
 * Provides file helpers: saving a bitmap as JPEG, registering media with the gallery, deleting a
 * file, splitting a path into folder and name, unhiding a dot-prefixed file, and sharing through a
 * content URI. Each is a stateless method on one object. showFile builds on getNameFile and
 * getFolderFile, and the rest stand alone. Failures are mostly swallowed or turned into callbacks
 * rather than thrown.
 */
package m.tech.baseclean.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object FileUtils {


    /**
     * Lưu ảnh lên thiết bị
     */
    fun saveImage(
        bitmap: Bitmap,
        filePath: String,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        // Writes a JPEG at quality 100 over any file at filePath. onSuccess gets the same path
        // back, a false from compress calls onError, and any exception thrown in the block also
        // ends in onError.
        kotlin.runCatching {
            val filePathNew: File = File(filePath)
            val outputStream: FileOutputStream = FileOutputStream(filePathNew)
            val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.close()
            if (compressed) onSuccess.invoke(filePath) else onError.invoke()

        }.onFailure {
            onError.invoke()
        }
    }

    /**
     * Registers an MP4 video in the media store and scans it into the gallery.
     */
    fun exportMp4ToGallery(context: Context?, filePath: String, width: Int, height: Int) {

        // The capacity of 4 matches the four columns put below. DATA carries the file path, and
        // WIDTH and HEIGHT carry the frame size given by the caller.
        val values = ContentValues(4)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATA, filePath)
        values.put(MediaStore.Video.Media.WIDTH, width)
        values.put(MediaStore.Video.Media.HEIGHT, height)
        // A null context skips both the media store insert and the scan.
        context?.contentResolver?.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

        context?.let { MediaScannerConnection.scanFile(it, arrayOf(filePath), null, null) }
    }


    /**
     * Scans a file so that it shows up in the gallery.
     */
    fun exportFileToGallery(context: Context?, filePath: String) {

        // Scans with no MIME type and no callback; a null context does nothing.
        context?.let { MediaScannerConnection.scanFile(it, arrayOf(filePath), null, null) }
    }


    /**
     *
     * Xóa file
     * */
    fun deleteFile(path: String) {
        // Any exception is swallowed and the result of delete is not checked, so callers get no
        // signal either way.
        kotlin.runCatching {
            File(path).delete()
        }
    }


    /**
     * Lấy thư mục chứa file
     * @return thư mục chứa file
     * */
    fun getFolderFile(path: String): String {
        // "/a/b.jpg" gives "/a". A separator at index 0, as in "/b.jpg", or no separator at all,
        // as in "b.jpg", gives "".
        val index = path.lastIndexOf(File.separator)
        return if (index > 0) {
            path.substring(0, index)
        } else
            ""
    }

    /**
     *
     * Lấy tên của file
     * */
    fun getNameFile(path: String): String {
        val index: Int = path.lastIndexOf(File.separator)
        // "/a/b.jpg" gives "b.jpg". A path ending in the separator, or one with no separator at
        // all, gives a single space, never an empty string.
        return if (index >= 0 && index < path.length - 1) {
            path.substring(index + 1)
        } else
            " "
    }

    /**
     *
     * Hiển thị file bình thường
     * */
    fun showFile(path: String): String {
        var showPath: String = path
        val name: String = getNameFile(path)
        if (name.isNotEmpty()) {
            // A leading dot marks the name for unhiding: "/x/.a.jpg" is renamed in place to
            // "/x/a.jpg" and that path is returned. If the rename fails, or the name has no
            // leading dot, the input path comes back unchanged.
            if (name[0] == '.') {
                val oldFile = File(showPath)
                val folder: String = getFolderFile(showPath)
                val newFile = File(folder, name.substring(1))
                if (oldFile.renameTo(newFile)) {
                    showPath = newFile.path
                }
            }
        }
        return showPath
    }

    /**
     *
     * Chia sẻ file
     * */
    fun shareFile(activity: Activity, path: String?, uri: Uri?) {
        // On versions newer than Q, a caller-supplied content URI is shared directly. Otherwise,
        // or when uri is null, the path is turned into a content URI through FileProvider, and
        // only for a file that exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && uri != null) {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                activity.startActivity(Intent.createChooser(intent, "Share File"))
            } catch (e: Exception) {
                Log.e("TAG", "shareFile: Exception2" + e.message)
            }
        } else if (path != null) {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                val photoFile = File(path)
                if (photoFile.exists()) {
                    // The authority has to match a provider declared for the app, or getUriForFile
                    // throws, and the catch below drops that exception.
                    val apkURI = FileProvider.getUriForFile(
                        activity,
                        "com.timewarpscan.timewarpfilter.warpscan.slitscan.facescanner.provider",
                        File(path)
                    )
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_STREAM, apkURI)
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                    intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                    activity.startActivity(Intent.createChooser(intent, "Share File"))
                }
            } catch (e: Exception) {
            }
        }
    }
}
