package unnamed;

import com.veldatia.data.SystemPreferences;

import java.io.FileInputStream;
import java.io.IOException;

public final class SystemPreferencesSerializer implements SerializerBase {
    public static final SystemPreferencesSerializer INSTANCE = new SystemPreferencesSerializer();
    public static final SystemPreferences DEFAULT_VALUE;

    static {
        SystemPreferences systemPreferences = SystemPreferences.getDefaultInstance();
        // getClass() throws if there is no default instance, so DEFAULT_VALUE is never null.
        systemPreferences.getClass();
        DEFAULT_VALUE = systemPreferences;
    }

    @Override // unnamed.SerializerBase
    public final void writeTo(Object obj, ProtoOutputStream output) throws IOException {
        ((SystemPreferences) obj).writeTo(output);
    }

    @Override // unnamed.SerializerBase
    public final Object getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override // unnamed.SerializerBase
    public final Object readFrom(FileInputStream input) throws ProtoReadException {
        try {
            SystemPreferences parsed = SystemPreferences.parseFrom(input);
            parsed.getClass();
            return parsed;
        } catch (InvalidProtoException e) {
            throw new ProtoReadException("Cannot read proto.", e);
        }
    }
}
