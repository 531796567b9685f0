/*
 * Lists the image and video files kept under a DCIM/TimeWarpScan folder as Media items, and
 * deletes or renames a single item on disk and in MediaStore. getAllImageAndVideo queries
 * MediaStore on a background dispatcher, drops rows whose file is missing, and hands the list to
 * both the dataLocal LiveData and the callback on the main thread. deleteFile and renameFile run
 * on the calling thread and branch on the SDK level: at or below Q they work through java.io.File
 * paths, above Q mainly through the content resolver. Both depend on the path, name, typeMedia,
 * pathFolderOrigin, id and uri values that the listing filled in.
 */
package m.tech.baseclean.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import android.util.Log

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.text.SimpleDateFormat

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import m.tech.baseclean.business.domain.Media

/**
 * The injected application context supplies the content resolver and the media scanner calls, and
 * deleteFile also uses it to remove an app-private file.
 */
class ImageViewModel@Inject constructor(
    @ApplicationContext private val application: Context
) : ViewModel() {
    /**
     * Turns each file's last-modified millis into the dd/MM/yyyy text stored as dateAddString,
     * using the device's default locale and time zone.
     */
    val formatter = SimpleDateFormat("dd/MM/yyyy")

    /**
     * Written only at the end of getAllImageAndVideo, on the main thread, with the same list
     * instance that call passes to its callback.
     */
    private val _dataLocal = MutableLiveData<List<Media>>()
    val dataLocal: LiveData<List<Media>> = _dataLocal

    /**
     * Builds the list in a background coroutine and returns at once. Results arrive later through
     * onAction and dataLocal, newest DATE_ADDED first.
     */
    fun getAllImageAndVideo(onAction: (List<Media>) -> Unit) {
        val startQueryTime = System.currentTimeMillis()
        val arrMedia = ArrayList<Media>()
        // The scope is created here rather than taken from the ViewModel, so clearing the
        // ViewModel does not cancel a query that is already running.
        CoroutineScope(Dispatchers.Default).launch {
            val results: Cursor?
            val columns: Array<String?>?
            var selection: String?
            val selectionArgs: Array<String>?
            val orderBy: String?
            var path: String
            // Set again on every row before use, on both SDK branches. A value left over from an
            // earlier row is never read.
            var pathFolder = ""
            // From Q on, the query reads RELATIVE_PATH; below Q it reads the absolute DATA path
            // instead. The row loop reads these columns on the matching SDK branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                columns = arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Files.FileColumns.BUCKET_ID
                )
            } else {
                columns = arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Files.FileColumns.BUCKET_ID
                )
            }
            // Both branches match the same substring, so any folder whose path contains
            // DCIM/TimeWarpScan/ is included, nested subfolders too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                selection = (MediaStore.Files.FileColumns.RELATIVE_PATH + " like ? ")
                selectionArgs = arrayOf("%DCIM/TimeWarpScan/%")
            } else {
                selection = (MediaStore.Files.FileColumns.DATA + " like ? ")
                selectionArgs = arrayOf("%DCIM/TimeWarpScan/%")
            }
            // The type filter is joined in front of the path filter. The result is " (
            // media_type=1 OR media_type=3 ) AND relative_path like ? ", which keeps images and
            // videos and drops every other file type.
            selection =
                (" ( " + FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_IMAGE + " OR " + FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_VIDEO + " ) AND " + selection)
            orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC "
            results = application.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                columns,
                selection,
                selectionArgs,
                orderBy
            )

            if (results != null) {
                // A null or empty cursor still reaches the main-thread block, so the callback then
                // gets an empty list.
                if (results.count > 0) {
                    while (results.moveToNext()) {
                        // Any exception while reading a row drops only that row, and the loop goes
                        // on to the next one.
                        try {
                            val idMedia =
                                results.getLong(results.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                            val name =
                                results.getString(results.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                            // The folder string is built by plain concatenation, and the full path
                            // below appends DISPLAY_NAME to it directly. Later code relies on this
                            // same pattern.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) pathFolder =
                                "sdcard/" + results.getString(
                                    results.getColumnIndexOrThrow(
                                        MediaStore.Images.ImageColumns.RELATIVE_PATH
                                    )
                                )
                            // Q and above: "sdcard/" + RELATIVE_PATH + DISPLAY_NAME. Below Q: the
                            // DATA column as stored. File existence is then checked against this
                            // path.
                            path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ) "sdcard/" + results.getString(
                                results.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.RELATIVE_PATH)
                            ) + results.getString(results.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                            else {
                                val str =
                                    results.getString(results.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                                // The folder is everything before the last slash.
                                // "/storage/emulated/0/DCIM/TimeWarpScan/a.jpg" gives
                                // "/storage/emulated/0/DCIM/TimeWarpScan". A value with no slash
                                // is kept whole.
                                val index = str.lastIndexOf("/")
                                val resultStr =
                                    if (index != -1) str.substring(0, index) else str
                                pathFolder = resultStr
                                results.getString(results.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                            }
                            val file = File(path)
                            // MediaStore rows whose file is gone from that path are left out of
                            // the result.
                            if (file.exists().not()) {
                                Log.d("HienCNR", path.toString())
                                continue
                            }
                            // The extension is the text after the last dot: "clip.final.mp4" gives
                            // "mp4". split always returns at least one element, so a name with no
                            // dot becomes its own typeMedia.
                            val arrData = name.split(".")
                            var typeMedia = "png"
                            var isHiddenFile = false
                            if (arrData.isNotEmpty()) {
                                typeMedia = arrData[arrData.size - 1]
                                // A leading dot leaves the first part empty.
                                isHiddenFile = arrData[0].isEmpty()
                            }

                            // These are column positions. The bucket id value is read from them on
                            // the next lines.
                            val bucketId =
                                results.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
                            val bucketName =
                                results.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                            val tmpIdBucket = results.getLong(bucketId)
                            val dateLastModified = file.lastModified()
                            // If formatting throws, a fixed fallback string is stored, so every
                            // item still gets a dateAddString.
                            val tmpDate = try {
                                formatter.format(dateLastModified)
                            } catch (e: Exception) {
                                "14/05/2021"
                            }
                            Log.e("TAG", "getAllImageAndVideo $name: $idMedia")
                            // The code from isImage picks the content URI. 2 builds an Images URI
                            // and any other value a Video URI, both ending in the row id, e.g.
                            // .../images/media/42.
                            val type = isImage(typeMedia)
                            val uri = if (type == 2) {
                                Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "$idMedia"
                                )
                            } else {
                                Uri.withAppendedPath(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "$idMedia"
                                )
                            }
                            // The Long row id is narrowed with toInt. size comes from the file on
                            // disk, and timeInsert is stamped separately for each row.
                            val media = Media(
                                idMedia.toInt(),
                                name = name,
                                pathFolderOrigin = pathFolder,
                                path = path,
                                size = file.length(),
                                typeMedia = typeMedia,
                                typeUri = type,
                                uri = uri.toString(),
                                isHiddenFile = isHiddenFile,
                                idOldMedia = 0,
                                dateAdd = dateLastModified,
                                dateAddString = tmpDate,
                                bucketId = tmpIdBucket,
                                timeInsert = System.currentTimeMillis(),
                            )

                            arrMedia.add(media)
                            Log.d("HienCNR", path.toString())
                        } catch (e: Exception) {
                            Log.d("hhhh", "MMMMMMM: ")
                        }
                    }
                }
                results.close()
            }

            // LiveData.value must be set on the main thread, so both the LiveData update and the
            // callback run here, after all rows are read.
            withContext(Dispatchers.Main) {
                Log.d("hhhh", "GHUFUYGIYU: ")
                val endQueryTime = System.currentTimeMillis()
                val totalQueryTime = endQueryTime - startQueryTime
                Log.d("CONKJHJKHJI", totalQueryTime.toString())
                _dataLocal.value = arrMedia
                onAction(arrMedia)
            }
        }
    }

    /**
     * Reports true after a deletion path completes without an exception reaching its outer catch,
     * and false otherwise. The default callback ignores the result.
     */
    fun deleteFile(mediaLocal: Media, onAction: (isDelete: Boolean) -> Unit = {}) {
        // Up to and including Q, the file is removed straight from disk and MediaStore is told to
        // rescan the now-missing path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            try {
                val file = File(mediaLocal.path)
                // If delete returns false, execution falls through to onAction(false).
                if (file.delete()) {
                    MediaScannerConnection.scanFile(
                        application,
                        arrayOf(mediaLocal.path),
                        null,
                        null
                    )
                    MediaScannerConnection.scanFile(
                        application,
                        arrayOf(mediaLocal.path),
                        null,
                        null
                    )
                    onAction(true)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val contentResolver = application.contentResolver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Removes the MediaStore row, and with it the file, through the content uri
                    // saved at listing time. An exception thrown here skips straight to the outer
                    // catch and a false result.
                    contentResolver.delete(mediaLocal.uri.toUri(), null)
                } else {
                    contentResolver.delete(mediaLocal.uri.toUri(), null, null)
                }
                val file = File(mediaLocal.path)
                try {
                    // If the file is still on disk after the row delete, it is removed through its
                    // canonical path. Failures in this step are only printed and do not change the
                    // result.
                    if (file.exists()) {
                        val canonicalPath = file.canonicalFile
                        canonicalPath.delete()
                        if (file.exists()) {
                            val tmpPath: String = file.name
                            // As a last resort, deletes a file of the same name from the app's
                            // private files directory, plus any Images row whose DATA matches the
                            // absolute path.
                            application.applicationContext.deleteFile(tmpPath)
                            contentResolver.delete(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media.DATA + "=?", arrayOf(file.absolutePath)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MediaScannerConnection.scanFile(
                    application,
                    arrayOf(mediaLocal.path),
                    null,
                    null
                )
                // Reached whatever count the resolver delete returned, as long as nothing escaped
                // to the outer catch.
                onAction(true)
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        onAction(false)
    }

    /**
     * Gives the item a name that is unique within listMedia and updates both mediaLocal and
     * listMedia[position] in place. It returns the same mediaLocal instance, and onAction runs
     * only after a successful rename.
     */
    fun renameFile(
        position: Int,
        mediaLocal: Media,
        newName: String,
        listMedia: List<Media>,
        onAction: () -> Unit = {}
    ): Media {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                // Strips the file name out of the path to get the directory with its trailing
                // slash: "/a/b/x.jpg" with name "x.jpg" gives "/a/b/".
                val pathDIr = mediaLocal.path.replace(mediaLocal.name, "")
                val typeMedia = mediaLocal.typeMedia
                val newNameFile = getUniqueName(newName, listMedia, typeMedia, mediaLocal)
                val file = File(pathDIr, mediaLocal.name)
                // The extension is kept from the old name. Only the base name before it comes from
                // newName.
                val fileRename = File(pathDIr, newNameFile + "." + mediaLocal.typeMedia)
                val success: Boolean = file.renameTo(fileRename)
                if (success) {
                    mediaLocal.name = newNameFile + "." + typeMedia
                    mediaLocal.path = pathDIr + newNameFile + "." + typeMedia
                    mediaLocal.uri = Uri.fromFile(fileRename).toString()
                    listMedia[position].name = newNameFile + "." + typeMedia
                    listMedia[position].path = pathDIr + newNameFile + "." + typeMedia
                    listMedia[position].uri = Uri.fromFile(fileRename).toString()
                    MediaScannerConnection.scanFile(
                        application,
                        arrayOf(mediaLocal.path),
                        null,
                        null
                    )

                    onAction()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            try {
                val typeMedia = mediaLocal.typeMedia
                val newNameFile = getUniqueName(newName, listMedia, typeMedia, mediaLocal)
                val file = File(mediaLocal.pathFolderOrigin, mediaLocal.name)
                val fileRename =
                    File(mediaLocal.pathFolderOrigin, newNameFile + "." + mediaLocal.typeMedia)
                Log.e("HOneHUYAA", newNameFile)
                Log.e("HOneHUYAA", mediaLocal.path)
                Log.e("HOneHUYAA", mediaLocal.pathFolderOrigin + mediaLocal.name)
                Log.e("HOneHUYAA", file.exists().toString())
                // renameTo returns false instead of throwing on most failures. In that case
                // nothing is updated and onAction does not run.
                val success: Boolean = file.renameTo(fileRename)
                if (success) {
                    mediaLocal.name = fileRename.name
                    mediaLocal.path = fileRename.path
                    mediaLocal.uri = Uri.fromFile(fileRename).toString()
                    listMedia[position].name = fileRename.name
                    listMedia[position].path = fileRename.path
                    listMedia[position].uri = Uri.fromFile(fileRename).toString()
                    MediaScannerConnection.scanFile(
                        application,
                        arrayOf(mediaLocal.path),
                        null,
                        null
                    )
                    Log.d("HOneHUYAA", mediaLocal.toString())
                    onAction()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Above Q the row is addressed by mediaLocal.id under the Files URI, and the value
            // written to DISPLAY_NAME has no extension. The item keeps its content uri.
            val typeMedia = mediaLocal.typeMedia
            val newNameFile = getUniqueName(newName, listMedia, typeMedia, mediaLocal)
            val values = ContentValues()
            val contentUri = MediaStore.Files.getContentUri("external")
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, newNameFile)
            // When no row takes the new name, the item stays as it was and onAction does not run.
            if (this.application.contentResolver.update(
                Uri.withAppendedPath(contentUri, "${mediaLocal.id}"),
                values,
                null,
                null
            ) == 0) return mediaLocal
            mediaLocal.name = newNameFile + "." + typeMedia
            mediaLocal.path = mediaLocal.pathFolderOrigin + newNameFile + "." + typeMedia
            listMedia[position].name = newNameFile + "." + typeMedia
            listMedia[position].path = mediaLocal.pathFolderOrigin + newNameFile + "." + typeMedia
            MediaScannerConnection.scanFile(application, arrayOf(mediaLocal.path), null, null)

            onAction()
        }


        return mediaLocal
    }

    /**
     * Appends the smallest free "(n)". Say newName is "cat", the type is "jpg" and the list holds
     * "cat.jpg" and "cat(1).jpg": checks for "cat.jpg" and "cat(1).jpg" both succeed, "cat(2).jpg"
     * fails, and "cat(2)" is returned. Renaming an item to its own current name also gets a
     * suffix.
     */
    private fun getUniqueName(
        newName: String,
        listMedia: List<Media>,
        type: String,
        mediaLocal: Media
    ): String {
        var count = 0
        while (checkName(newName, count, listMedia, type, mediaLocal)) {
            count++
        }
        return if (count != 0) "$newName($count)" else newName
    }

    /**
     * Reports whether any item's name equals the candidate exactly, with case counted. Position 0
     * means no suffix, and n means "(n)" before the extension.
     */
    private fun checkName(
        newName: String,
        positionName: Int,
        listMedia: List<Media>,
        type: String,
        mediaLocal: Media
    ): Boolean {
        val media = listMedia.find {
            if (positionName == 0) {
                it.name == "$newName.$type"
            } else {
                it.name == "$newName($positionName).$type"
            }
        }
        return if (media == null) {
            false
        } else true
    }


}
