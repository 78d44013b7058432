package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.veldatia.data.SystemPreferences;

public final class SystemPreferencesBuilder extends GeneratedMessageLite.Builder<SystemPreferences, SystemPreferencesBuilder> {
    public SystemPreferencesBuilder(SystemPreferences message) {
        super(message);
    }

    public SystemPreferencesBuilder addAllSelectedCategories(java.util.List<String> values) { copyOnWrite(); SystemPreferences.putAllSelectedCategories(instance, values); return this; }
    public SystemPreferencesBuilder clearSelectedCategories() { copyOnWrite(); SystemPreferences.resetSelectedCategories(instance); return this; }
    public SystemPreferencesBuilder setServerVersion(String value) { copyOnWrite(); SystemPreferences.assignServerVersion(instance, value); return this; }
    public SystemPreferencesBuilder setCompactView(boolean value) { copyOnWrite(); SystemPreferences.assignCompactView(instance, value); return this; }
    public SystemPreferencesBuilder setMakeArchivePublic(boolean value) { copyOnWrite(); SystemPreferences.assignMakeArchivePublic(instance, value); return this; }
    public SystemPreferencesBuilder setCreateArchive(boolean value) { copyOnWrite(); SystemPreferences.assignCreateArchive(instance, value); return this; }
    public SystemPreferencesBuilder setCreateEbook(boolean value) { copyOnWrite(); SystemPreferences.assignCreateEbook(instance, value); return this; }
    public SystemPreferencesBuilder setAutoAddBookmark(boolean value) { copyOnWrite(); SystemPreferences.assignAutoAddBookmark(instance, value); return this; }
    public SystemPreferencesBuilder setLastCrashLog(String value) { copyOnWrite(); SystemPreferences.assignLastCrashLog(instance, value); return this; }
}
