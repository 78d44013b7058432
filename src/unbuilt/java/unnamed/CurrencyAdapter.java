/*
 * Reads a JSON string as a java.util.Currency by its ISO 4217 code and writes it back as that
 * code; an unknown code becomes a JsonParseException naming the value and the reader path.
 */
package unnamed;

import java.util.Currency;

public class CurrencyAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader reader) {
        String value = reader.nextString();
        try {
            return Currency.getInstance(value);
        } catch (IllegalArgumentException e) {
            throw new JsonParseException(String.format("Failed parsing '%s' as Currency; at path %s", value, reader.getPath(true)), e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) {
        writer.value(((Currency) value).getCurrencyCode());
    }
}
