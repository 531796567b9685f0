package m.tech.baseclean.business.domain

/**
 * A photo or video of the app's folder as the media store lists it. typeUri is 2 for a photo and
 * 1 for a video; isImage reads it.
 */
data class Media(
    val id: Int,
    var name: String,
    val pathFolderOrigin: String,
    var path: String,
    val size: Long,
    val typeMedia: String,
    val typeUri: Int,
    var uri: String,
    val isHiddenFile: Boolean,
    val idOldMedia: Int,
    val dateAdd: Long,
    val dateAddString: String,
    val bucketId: Long,
    val timeInsert: Long,
) {
    val isImage: Int
        get() = typeUri

    var isSelected: Boolean = false

    val timeCreated: Long
        get() = dateAdd
}
