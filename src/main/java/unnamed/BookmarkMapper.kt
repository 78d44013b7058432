package unnamed

import com.veldatia.model.Bookmark
import com.veldatia.model.Tag
import com.veldatia.network.model.BookmarkDTO
import com.veldatia.network.model.TagDTO

/** Maps bookmarks and tags between the server's DTOs, the database's entities and the app's model. */
object BookmarkMapper {
    @JvmStatic
    fun entityToBookmark(bm: BookmarkEntity): Bookmark {
        return Bookmark(
            id = bm.id,
            url = bm.url,
            title = bm.title,
            excerpt = bm.excerpt,
            author = bm.author,
            public = bm.public,
            createAt = bm.createAt,
            modified = bm.modified,
            imageURL = bm.imageURL,
            hasContent = bm.hasContent,
            hasArchive = bm.hasArchive,
            hasEbook = bm.hasEbook,
            tags = bm.tags,
            createArchive = bm.createArchive,
            createEbook = bm.createEbook,
        )
    }

    @JvmStatic
    fun toTag(dto: TagDTO): Tag {
        // Missing id and count become 0, a missing name becomes "", and the third field is
        // always false.
        return Tag(
            dto.id ?: 0,
            dto.name ?: "",
            false,
            dto.nBookmarks ?: 0
        )
    }

    @JvmStatic
    fun dtoToBookmark(bm: BookmarkDTO): Bookmark {
        // Every null from the network becomes 0, "", false or an empty list. createdAt in the
        // DTO feeds createAt here. Keep these defaults in step with dtoToEntity.
        return Bookmark(
            id = bm.id ?: 0,
            url = bm.url ?: "",
            title = bm.title ?: "",
            excerpt = bm.excerpt ?: "",
            author = bm.author ?: "",
            public = bm.public ?: 0,
            createAt = bm.createdAt ?: "",
            modified = bm.modified ?: "",
            imageURL = bm.imageURL ?: "",
            hasContent = bm.hasContent ?: false,
            hasArchive = bm.hasArchive ?: false,
            hasEbook = bm.hasEbook ?: false,
            tags = bm.tags?.map { toTag(it) } ?: emptyList(),
            createArchive = bm.createArchive ?: false,
            createEbook = bm.createEbook ?: false,
        )
    }

    @JvmStatic
    fun toEntity(bm: Bookmark, modified: String?): BookmarkEntity {
        // The arguments are positional and must follow the BookmarkEntity constructor order. A
        // non-null modified replaces bm.modified in the eighth slot, while bm.createAt is
        // copied unchanged.
        return BookmarkEntity(
            bm.id,
            bm.url,
            bm.title,
            bm.excerpt,
            bm.author,
            bm.public,
            bm.createAt,
            modified ?: bm.modified,
            bm.imageURL,
            bm.hasContent,
            bm.hasArchive,
            bm.hasEbook,
            bm.tags,
            bm.createArchive,
            bm.createEbook
        )
    }

    @JvmStatic
    fun dtoToEntity(bmDto: BookmarkDTO): BookmarkEntity {
        return BookmarkEntity(
            bmDto.id ?: 0,
            bmDto.url ?: "",
            bmDto.title ?: "",
            bmDto.excerpt ?: "",
            bmDto.author ?: "",
            bmDto.public ?: 0,
            bmDto.createdAt ?: "",
            bmDto.modified ?: "",
            bmDto.imageURL ?: "",
            bmDto.hasContent ?: false,
            bmDto.hasArchive ?: false,
            bmDto.hasEbook ?: false,
            bmDto.tags?.map { toTag(it) } ?: emptyList(),
            bmDto.createArchive ?: false,
            bmDto.createEbook ?: false,
        )
    }
}

fun BookmarkDTO.toEntity(): BookmarkEntity = BookmarkMapper.dtoToEntity(this)

fun Bookmark.toEntity(modified: String?): BookmarkEntity = BookmarkMapper.toEntity(this, modified)
