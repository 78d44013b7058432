package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.veldatia.data.RememberUserPreferences;

public final class RememberUserPreferencesBuilder extends GeneratedMessageLite.Builder<RememberUserPreferences, RememberUserPreferencesBuilder> implements MessageLiteOrBuilder {
    public RememberUserPreferencesBuilder(RememberUserPreferences message) {
        super(message);
    }

    public RememberUserPreferencesBuilder resetId() { copyOnWrite(); RememberUserPreferences.resetId(instance); return this; }
    public RememberUserPreferencesBuilder setUsername(String value) { copyOnWrite(); RememberUserPreferences.assignUsername(instance, value); return this; }
    public RememberUserPreferencesBuilder setPassword(String value) { copyOnWrite(); RememberUserPreferences.assignPassword(instance, value); return this; }
    public RememberUserPreferencesBuilder setUrl(String value) { copyOnWrite(); RememberUserPreferences.assignUrl(instance, value); return this; }
}
