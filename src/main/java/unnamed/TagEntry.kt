package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldatia.model.Tag

/** A tag of the "tags" table, with the number of bookmarks that the server counts for it. */
@Entity(tableName = "tags")
data class TagEntry(
    @PrimaryKey val id: Int,
    val nBookmarks: Int,
    val name: String,
)

/** An operation on a bookmark that SyncWorker has yet to push to the server (the latest one per bookmark). */
@Entity(tableName = "pending_operations")
data class PendingOperation(
    @PrimaryKey val bookmarkId: Int,
    val type: String,
    val tagsRemoved: List<String> = emptyList(),
    val tagsAdded: List<String> = emptyList(),
)

/** Keeps a bookmark's tags, and an operation's tag names, in one text column. */
class TagConverter {
    @TypeConverter
    fun fromTagList(tags: List<Tag>): String = Gson().toJson(tags)

    @TypeConverter
    fun toTagList(json: String?): List<Tag> =
        json?.let { Gson().fromJson<List<Tag>>(it, object : TypeToken<List<Tag>>() {}.type) } ?: emptyList()

    @TypeConverter
    fun fromNames(names: List<String>): String = Gson().toJson(names)

    @TypeConverter
    fun toNames(json: String?): List<String> =
        json?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) } ?: emptyList()
}
