/*
 * Holds one frame's opcode, payload bytes and fin flag in final fields set by the constructor.
 */
package unnamed;

public final class PayloadFrame {
    public final boolean fin;
    public final int opcode;
    public final byte[] payload;

    public PayloadFrame(int opcode, byte[] payload, boolean fin) {
        this.opcode = opcode;
        this.payload = payload;
        this.fin = fin;
    }
}
