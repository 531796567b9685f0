/*
 * Room row for the dummy table, with column names kept as constants so DAO queries share them.
 */
package m.tech.baseclean.framework.datasource.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DummyEntity.TABLE_NAME)
data class DummyEntity(
    @PrimaryKey @ColumnInfo(name = ID) val id: Int,
    @ColumnInfo(name = NAME) val name: String,
    @ColumnInfo(name = DESC) val desc: String,
) {
    /**
     * Renaming any of these changes the schema.
     */
    companion object {
        const val TABLE_NAME = "dummy"
        const val ID = "id"
        const val NAME = "name"
        const val DESC = "desc"
    }
}
