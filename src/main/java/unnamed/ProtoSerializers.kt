package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.veldatia.data.HideTag
import com.veldatia.data.RememberUserPreferences
import com.veldatia.data.UserPreferences
import java.io.InputStream
import java.io.OutputStream

/** Stores one protobuf-lite message in a DataStore file. */
open class ProtoSerializer<T : MessageLite>(override val defaultValue: T, private val parse: (InputStream) -> T) : Serializer<T> {
    override suspend fun readFrom(input: InputStream): T = try {
        parse(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", e)
    }

    override suspend fun writeTo(t: T, output: OutputStream) = t.writeTo(output)
}

object UserPreferencesSerializer : ProtoSerializer<UserPreferences>(UserPreferences.getDefaultInstance(), { UserPreferences.parseFrom(it) })

object RememberUserPreferencesSerializer :
    ProtoSerializer<RememberUserPreferences>(RememberUserPreferences.getDefaultInstance(), { RememberUserPreferences.parseFrom(it) })

object HideTagSerializer : ProtoSerializer<HideTag>(HideTag.getDefaultInstance(), { HideTag.parseFrom(it) })
