/*
 * Reads a token as text: peek code 9 is consumed as null, code 8 is read as a boolean and returned
 * as "true" or "false", and anything else goes through nextString.
 */
package unnamed;

public class StringTypeAdapter extends StringTypeAutoAdapter {

    @Override
    public final Object read(JsonTokenReader message) {
        int state = message.peek();
        if (state == 9) {
            message.nextNull();
            return null;
        }

        if (state == 8) return Boolean.toString(message.nextBoolean());
        else return message.nextString();
    }

    @Override
    public final void write(JsonTokenWriter writer, Object input) {
        writer.value((String) input);
    }
}
