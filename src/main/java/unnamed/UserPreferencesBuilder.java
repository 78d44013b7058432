/*
 * Builds UserPreferences messages on top of the protobuf-lite builder's working instance. Every
 * setter calls copyOnWrite and then passes the instance and the new value to a static assign
 * method on UserPreferences. All setters but setSession return the builder, so their calls can be
 * chained; setSession returns nothing.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.veldatia.data.UserPreferences;

public final class UserPreferencesBuilder extends GeneratedMessageLite.Builder<UserPreferences, UserPreferencesBuilder> implements MessageLiteOrBuilder {
    public final void setSession(String value) {
        // copyOnWrite runs before the value is written into the instance.
        copyOnWrite();
        UserPreferences.assignSession(instance, value);
    }

    public UserPreferencesBuilder(UserPreferences message) {
        super(message);
    }

    /**
     * copyOnWrite has to come first so the builder writes into its own mutable copy and not into
     * the message it was created from.
     */
    public UserPreferencesBuilder setId(int value) { copyOnWrite(); UserPreferences.assignId(instance, value); return this; }
    public UserPreferencesBuilder setUsername(String value) { copyOnWrite(); UserPreferences.assignUsername(instance, value); return this; }
    public UserPreferencesBuilder setOwner(boolean value) { copyOnWrite(); UserPreferences.assignOwner(instance, value); return this; }
    public UserPreferencesBuilder setPassword(String value) { copyOnWrite(); UserPreferences.assignPassword(instance, value); return this; }
    public UserPreferencesBuilder setUrl(String value) { copyOnWrite(); UserPreferences.assignUrl(instance, value); return this; }
    public UserPreferencesBuilder setToken(String value) { copyOnWrite(); UserPreferences.assignToken(instance, value); return this; }
}
