/*
 * Room row for the trending table; its companion constants name the table and columns and are
 * interpolated into TrendingDao queries.
 */
package m.tech.baseclean.framework.datasource.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Property description is stored in column desc, so queries must use DESC.
 */
@Entity(tableName = TrendingEntity.TABLE_NAME)
data class TrendingEntity(
    @PrimaryKey @ColumnInfo(name = ID) val id: Int,
    @ColumnInfo(name = NAME) val name: String,
    @ColumnInfo(name = DESC) val description: String,
    @ColumnInfo(name = CREDITS) val credits: String,
    @ColumnInfo(name = URL_IMAGE) val urlImage: String,
    @ColumnInfo(name = PRIORITY) val priority: Int,
    @ColumnInfo(name = URL_VIDEO) val urlVideo: String,
    @ColumnInfo(name = NUMBER_LINE) val numberLine: String,
) {
    /**
     * Any change here alters the stored schema and needs a new database version.
     */
    companion object {
        const val TABLE_NAME = "TrendingEntity"
        const val ID = "id"
        const val NAME = "name"
        const val DESC = "desc"
        const val CREDITS = "credits"
        const val URL_IMAGE = "urlImage"
        const val URL_VIDEO = "urlVideo"
        const val PRIORITY = "priority"
        const val NUMBER_LINE = "numberLine"
    }
}
