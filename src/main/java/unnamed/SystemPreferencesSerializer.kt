package unnamed

import com.veldatia.data.SystemPreferences

object SystemPreferencesSerializer :
    ProtoSerializer<SystemPreferences>(SystemPreferences.getDefaultInstance(), { SystemPreferences.parseFrom(it) })
