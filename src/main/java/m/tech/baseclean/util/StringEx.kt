package m.tech.baseclean.util

private const val MAX_NAME_LENGTH = 200
private val INVALID_NAME_CHARS = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')

private val IMAGE_TYPES = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif")

/**
 * A file-name check: not blank, not longer than MAX_NAME_LENGTH, not starting with '.', and free of
 * the characters file systems reject.
 */
fun String.isValidName(): Boolean {
    if (isBlank() || length > MAX_NAME_LENGTH) return false
    if (startsWith(".")) return false
    return indexOfAny(INVALID_NAME_CHARS) < 0
}

/**
 * Takes a file extension ("jpg", "mp4") or a mime type ("image/jpeg"), and gives 2 for an image
 * and 1 for anything else (video).
 */
fun isImage(typeMedia: String): Int {
    val type = typeMedia.lowercase()
    return if (type.startsWith("image/") || type in IMAGE_TYPES) 2 else 1
}
