// Stand-in for the host's media store (the MediaStore content provider with its media scanner),
// which Robolectric lacks. Registered for the "media" authority by the tests and the start command
// (Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")), not in the manifest.
// It keeps one row per file in an in-memory SQLite table, so the app's own selections, arguments
// and sort orders run as real SQL. URIs: content://media/<volume>/file[/<id>],
// .../images/media[/<id>], .../video/media[/<id>], .../audio/media[/<id>]; the images, video and
// audio ones see only rows of their media_type. The storage volume is the parent of the public
// DCIM folder; relative_path is a file's folder below it ("DCIM/TimeWarpScan/").
// - insert fills what the store derives from the file (_data, or relative_path + _display_name;
//   name, mime type, media_type, relative_path, bucket, size, dates, image size) and returns the
//   row's URI under the URI given;
// - query first indexes, as the scanner would, the media files on the volume that have no row yet
//   (names starting with "." and folders with .nomedia are skipped) and refreshes sizes and dates;
//   rows whose file is gone stay, as in the real store until a rescan;
// - update renames the file on disk when _display_name changes (keeping the extension when the new
//   name has none), then stores the values; delete removes the rows and their files;
// - openFile opens the row's file (creating its folders for writing);
// - call("create_delete_request") (MediaStore.createDeleteRequest) answers a PendingIntent for
//   MediaDeleteConsentActivity, which deletes the items once the user allows it.
// Thumbnails, playlists and other tables are not kept: their queries answer null.
package mediastore

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale

class MediaStoreProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase
    private var requestCode = 0

    private class Target(val base: Uri, val mediaType: Int?, val id: Long?)

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, " +
                "_display_name TEXT, title TEXT, relative_path TEXT, volume_name TEXT, " +
                "mime_type TEXT, media_type INTEGER DEFAULT 0, _size INTEGER, date_added INTEGER, " +
                "date_modified INTEGER, date_taken INTEGER, bucket_id INTEGER, " +
                "bucket_display_name TEXT, width INTEGER, height INTEGER, duration INTEGER, " +
                "orientation INTEGER, is_pending INTEGER DEFAULT 0)"
        )
        return true
    }

    @Synchronized
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val target = target(uri) ?: return null
        scan()
        val (where, args) = where(target, selection, selectionArgs)
        return db.query(TABLE, projection, where, args, null, null, sortOrder).apply {
            setNotificationUri(context!!.contentResolver, uri)
        }
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val target = target(uri)?.takeIf { it.id == null }
            ?: throw IllegalArgumentException("Cannot insert into $uri")
        val row = ContentValues(values ?: ContentValues())
        val data = row.getAsString(DATA)?.let { File(it) }
            ?: File(File(root(), row.getAsString(RELATIVE_PATH) ?: ""),
                row.getAsString(DISPLAY_NAME) ?: throw IllegalArgumentException("No file for $uri"))
        describe(row, data, target.mediaType)
        row.put(DATE_ADDED, row.getAsLong(DATE_ADDED) ?: System.currentTimeMillis() / 1000)
        val id = db.insert(TABLE, null, row)
        if (id < 0) return null
        val result = ContentUris.withAppendedId(target.base, id)
        context!!.contentResolver.notifyChange(result, null)
        return result
    }

    @Synchronized
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        val target = target(uri) ?: throw IllegalArgumentException("Unknown URI $uri")
        if (values == null || values.size() == 0) return 0
        val (where, args) = where(target, selection, selectionArgs)
        var count = 0
        db.query(TABLE, arrayOf(ID, DATA, MEDIA_TYPE), where, args, null, null, null).use { rows ->
            while (rows.moveToNext()) {
                val row = ContentValues(values)
                val file = File(rows.getString(1))
                val newName = row.getAsString(DISPLAY_NAME)
                if (newName != null && newName != file.name) {
                    val extension = file.name.substringAfterLast('.', "")
                    val name = if ('.' in newName || extension.isEmpty()) newName else "$newName.$extension"
                    val renamed = File(file.parentFile, name)
                    if (file.exists() && !file.renameTo(renamed)) continue
                    row.remove(DISPLAY_NAME)
                    describe(row, renamed, rows.getInt(2))
                }
                count += db.update(TABLE, row, "$ID=?", arrayOf(rows.getLong(0).toString()))
            }
        }
        if (count > 0) context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val target = target(uri) ?: throw IllegalArgumentException("Unknown URI $uri")
        val (where, args) = where(target, selection, selectionArgs)
        db.query(TABLE, arrayOf(DATA), where, args, null, null, null).use { rows ->
            while (rows.moveToNext()) File(rows.getString(0)).delete()
        }
        val count = db.delete(TABLE, where, args)
        if (count > 0) context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun getType(uri: Uri): String? {
        val target = target(uri) ?: return null
        if (target.id == null) return null
        return synchronized(this) {
            db.query(TABLE, arrayOf(MIME_TYPE), "$ID=?", arrayOf(target.id.toString()), null, null, null)
                .use { if (it.moveToFirst()) it.getString(0) else null }
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val id = target(uri)?.id ?: throw FileNotFoundException("Not a media item: $uri")
        val path = synchronized(this) {
            db.query(TABLE, arrayOf(DATA), "$ID=?", arrayOf(id.toString()), null, null, null)
                .use { if (it.moveToFirst()) it.getString(0) else null }
        } ?: throw FileNotFoundException("No media item $uri")
        val file = File(path)
        if ('w' in mode) file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != CREATE_DELETE_REQUEST) return super.call(method, arg, extras)
        val clip = extras?.getParcelable<ClipData>(EXTRA_CLIP_DATA)
            ?: throw IllegalArgumentException("No items to delete")
        val uris = ArrayList<Uri>()
        for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        val intent = Intent(context!!, MediaDeleteConsentActivity::class.java)
            .putParcelableArrayListExtra(MediaDeleteConsentActivity.EXTRA_URIS, uris)
        val pending = PendingIntent.getActivity(
            context!!, synchronized(this) { ++requestCode }, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return Bundle().apply { putParcelable(EXTRA_RESULT, pending) }
    }

    private fun target(uri: Uri): Target? {
        val segments = uri.pathSegments
        if (uri.authority != AUTHORITY || segments.size < 2) return null
        val volume = segments[0]
        val kind = segments[1]
        val idSegment: String?
        val base: Uri
        val mediaType: Int?
        if (kind == "file" && segments.size <= 3) {
            idSegment = segments.getOrNull(2)
            base = Uri.parse("content://$AUTHORITY/$volume/file")
            mediaType = null
        } else if (kind in KINDS && segments.getOrNull(2) == "media" && segments.size <= 4) {
            idSegment = segments.getOrNull(3)
            base = Uri.parse("content://$AUTHORITY/$volume/$kind/media")
            mediaType = KINDS[kind]
        } else {
            return null
        }
        val id = idSegment?.let { it.toLongOrNull() ?: return null }
        return Target(base, mediaType, id)
    }

    private fun where(
        target: Target,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Pair<String?, Array<String>> {
        val clauses = ArrayList<String>()
        val args = ArrayList<String>()
        target.mediaType?.let { clauses.add("$MEDIA_TYPE=?"); args.add(it.toString()) }
        target.id?.let { clauses.add("$ID=?"); args.add(it.toString()) }
        if (!selection.isNullOrBlank()) {
            clauses.add("($selection)")
            selectionArgs?.let { args.addAll(it) }
        }
        return (if (clauses.isEmpty()) null else clauses.joinToString(" AND ")) to args.toTypedArray()
    }

    /** Fills the columns the store derives from the file itself. */
    private fun describe(row: ContentValues, file: File, mediaType: Int?) {
        val name = file.name
        val parent = file.absoluteFile.parentFile
        val mime = row.getAsString(MIME_TYPE) ?: mimeType(name)
        row.put(DATA, file.absolutePath)
        row.put(DISPLAY_NAME, name)
        row.put("title", name.substringBeforeLast('.'))
        row.put(MIME_TYPE, mime)
        row.put(MEDIA_TYPE, mediaType ?: row.getAsInteger(MEDIA_TYPE) ?: mediaTypeOf(mime))
        row.put(RELATIVE_PATH, parent?.let { relativePath(it) })
        row.put("volume_name", "external_primary")
        row.put("bucket_id", parent?.absolutePath?.lowercase(Locale.ROOT)?.hashCode()?.toLong())
        row.put("bucket_display_name", parent?.name)
        if (file.exists()) {
            row.put(SIZE, file.length())
            row.put(DATE_MODIFIED, file.lastModified() / 1000)
            if (mime.startsWith("image/") && !row.containsKey("width")) {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.absolutePath, bounds)
                if (bounds.outWidth > 0) {
                    row.put("width", bounds.outWidth)
                    row.put("height", bounds.outHeight)
                }
            }
        }
    }

    /** What the media scanner would have done by now: index new media files, refresh known ones. */
    private fun scan() {
        val known = HashMap<String, Long>()
        db.query(TABLE, arrayOf(ID, DATA), null, null, null, null, null).use { rows ->
            while (rows.moveToNext()) known[rows.getString(1)] = rows.getLong(0)
        }
        for ((path, id) in known) {
            val file = File(path)
            if (!file.exists()) continue
            val row = ContentValues().apply {
                put(SIZE, file.length())
                put(DATE_MODIFIED, file.lastModified() / 1000)
            }
            db.update(TABLE, row, "$ID=?", arrayOf(id.toString()))
        }
        val root = root()
        root.walkTopDown()
            .onEnter { it == root || (!it.name.startsWith(".") && !File(it, ".nomedia").exists()) }
            .filter { it.isFile && !it.name.startsWith(".") && it.absolutePath !in known }
            .filter { mediaTypeOf(mimeType(it.name)) != MEDIA_TYPE_NONE }
            .forEach { file ->
                val row = ContentValues()
                describe(row, file, null)
                row.put(DATE_ADDED, file.lastModified() / 1000)
                db.insert(TABLE, null, row)
            }
    }

    // The shared storage volume: where the public folders (DCIM, Pictures, Movies...) live.
    private fun root(): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile.parentFile!!

    private fun relativePath(folder: File): String? {
        val root = root().path
        val path = folder.absolutePath
        return when {
            path == root -> ""
            path.startsWith("$root/") -> path.substring(root.length + 1) + "/"
            else -> null
        }
    }

    private fun mimeType(name: String): String =
        MIME_TYPES[name.substringAfterLast('.', "").lowercase(Locale.ROOT)] ?: "application/octet-stream"

    private fun mediaTypeOf(mime: String): Int = when {
        mime.startsWith("image/") -> 1
        mime.startsWith("audio/") -> 2
        mime.startsWith("video/") -> 3
        else -> MEDIA_TYPE_NONE
    }

    companion object {
        const val AUTHORITY = "media"
        private const val TABLE = "files"
        private const val ID = "_id"
        private const val DATA = "_data"
        private const val DISPLAY_NAME = "_display_name"
        private const val RELATIVE_PATH = "relative_path"
        private const val MIME_TYPE = "mime_type"
        private const val MEDIA_TYPE = "media_type"
        private const val SIZE = "_size"
        private const val DATE_ADDED = "date_added"
        private const val DATE_MODIFIED = "date_modified"
        private const val MEDIA_TYPE_NONE = 0

        // The method and keys MediaStore.createDeleteRequest uses with its provider.
        private const val CREATE_DELETE_REQUEST = "create_delete_request"
        private const val EXTRA_CLIP_DATA = "clip_data"
        private const val EXTRA_RESULT = "result"

        private val KINDS = mapOf("images" to 1, "audio" to 2, "video" to 3)
        private val MIME_TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png",
            "webp" to "image/webp", "gif" to "image/gif", "bmp" to "image/bmp",
            "mp4" to "video/mp4", "3gp" to "video/3gpp", "webm" to "video/webm",
            "mkv" to "video/x-matroska", "mp3" to "audio/mpeg", "m4a" to "audio/mp4"
        )
    }
}
