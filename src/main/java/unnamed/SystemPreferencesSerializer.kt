package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.veldatia.data.SystemPreferences
import java.io.InputStream
import java.io.OutputStream

object SystemPreferencesSerializer : Serializer<SystemPreferences> {
    override val defaultValue: SystemPreferences = SystemPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SystemPreferences = try {
        SystemPreferences.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", e)
    }

    override suspend fun writeTo(t: SystemPreferences, output: OutputStream) = t.writeTo(output)
}
