/*
 * Turns any value into a request body holding the value's String.valueOf text. The media type is
 * text/plain with charset UTF-8, parsed once into MEDIA_TYPE. convert encodes with the charset
 * that media type declares. When none is declared, it encodes with DefaultCharsets.DEFAULT, tries
 * to append a utf-8 charset parameter, and drops the media type if that re-parse fails.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class StringRequestBodyConverter implements ValueConverter {
    public static final StringRequestBodyConverter INSTANCE = new StringRequestBodyConverter();
    public static final MediaType MEDIA_TYPE;

    static {
        Pattern pattern = MediaType.PATTERN;
        MEDIA_TYPE = MediaTypeParser.parse("text/plain; charset=UTF-8");
    }

    @Override // unnamed.ValueConverter
    public final Object convert(Object value) {
        // A null value becomes the four-character text "null" through String.valueOf.
        String string = String.valueOf(value);
        Charset charset = DefaultCharsets.DEFAULT;
        MediaType mediaType = MEDIA_TYPE;
        if (mediaType != null) {
            Charset declaredCharset = mediaType.charset(null);
            if (declaredCharset == null) {
                Pattern pattern = MediaType.PATTERN;
                try {
                    mediaType = MediaTypeParser.parse(mediaType + "; charset=utf-8");
                } catch (IllegalArgumentException ignored) {
                    mediaType = null;
                }
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = string.getBytes(charset);
        int length = bytes.length;
        Bounds.checkOffsetAndCount(bytes.length, 0L, length);
        return new ByteArrayRequestBody(mediaType, length, bytes);
    }
}
