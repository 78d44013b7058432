package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.veldatia.data.RememberUserPreferences
import com.veldatia.data.UserPreferences
import java.io.InputStream
import java.io.OutputStream

object UserPreferencesSerializer : Serializer<UserPreferences> {
    override val defaultValue: UserPreferences = UserPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserPreferences = try {
        UserPreferences.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", e)
    }

    override suspend fun writeTo(t: UserPreferences, output: OutputStream) = t.writeTo(output)
}

object RememberUserPreferencesSerializer : Serializer<RememberUserPreferences> {
    override val defaultValue: RememberUserPreferences = RememberUserPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): RememberUserPreferences = try {
        RememberUserPreferences.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", e)
    }

    override suspend fun writeTo(t: RememberUserPreferences, output: OutputStream) = t.writeTo(output)
}
