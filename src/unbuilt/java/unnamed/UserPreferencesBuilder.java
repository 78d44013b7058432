package unnamed;

import com.veldatia.data.UserPreferences;

public final class UserPreferencesBuilder extends MessageBuilder implements MessageBuilderMarker {
    public final void setValue(String value) {
        // ensureMutable runs before the value is written into the instance.
        ensureMutable();
        UserPreferences.applyValue((UserPreferences) instance, value);
    }

    public UserPreferencesBuilder(com.google.protobuf.c message) {
        super(message);
    }
}
