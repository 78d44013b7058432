/*
 * Resume state for nv0.b. u stores the result, sets label's top bit and re-enters owner.b with
 * this object; the two FileOutputStream fields give owner.b places to keep its streams.
 */
package unnamed;

import java.io.FileOutputStream;

public final class SaveContinuation extends o70 {
    public FileOutputStream outputStream;
    public FileOutputStream fileStream;
    public Object result;
    public int label;
    public final nv0 owner;

    public SaveContinuation(nv0 owner, o70 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.b(null, this);
    }
}
