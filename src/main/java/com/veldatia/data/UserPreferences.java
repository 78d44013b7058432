package com.veldatia.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

import unnamed.UserPreferencesBuilder;

/**
 * The signed-in user: {@code message UserPreferences { int32 id = 1; string username = 2;
 * string password = 3; string url = 4; string session = 5; string token = 6; bool owner = 7; }}
 * The password is stored encrypted.
 */
public final class UserPreferences extends GeneratedMessageLite<UserPreferences, UserPreferencesBuilder> implements MessageLiteOrBuilder {
    private static final UserPreferences DEFAULT_INSTANCE = new UserPreferences();
    private static volatile Parser<UserPreferences> PARSER;
    private int id_;
    private String username_ = "";
    private String password_ = "";
    private String url_ = "";
    private String session_ = "";
    private String token_ = "";
    private boolean owner_;

    private UserPreferences() {}

    public int getId() { return id_; }
    public String getUsername() { return username_; }
    public String getPassword() { return password_; }
    public String getUrl() { return url_; }
    public String getSession() { return session_; }
    public String getToken() { return token_; }
    public boolean getOwner() { return owner_; }

    public static void assignId(UserPreferences instance, int value) { instance.id_ = value; }
    public static void assignUsername(UserPreferences instance, String value) { value.getClass(); instance.username_ = value; }
    public static void assignPassword(UserPreferences instance, String value) { value.getClass(); instance.password_ = value; }
    public static void assignUrl(UserPreferences instance, String value) { value.getClass(); instance.url_ = value; }
    public static void assignSession(UserPreferences instance, String value) { value.getClass(); instance.session_ = value; }
    public static void assignToken(UserPreferences instance, String value) { value.getClass(); instance.token_ = value; }
    public static void assignOwner(UserPreferences instance, boolean value) { instance.owner_ = value; }

    public static UserPreferencesBuilder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }

    public static UserPreferences parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPreferences getDefaultInstance() { return DEFAULT_INSTANCE; }

    static { GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, DEFAULT_INSTANCE); }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserPreferences();
            case NEW_BUILDER:
                return new UserPreferencesBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"id_", "username_", "password_", "url_", "session_", "token_", "owner_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
