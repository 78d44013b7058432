/*
 * Writes TagDTO values itself, while reading goes through a delegate that gson.d(annotations,
 * typeToken) creates on first need and caches. A write emits an object whose only possible member
 * is "name", or writer.z() for a null value when nullable is set. Without constructorRef, every
 * write also goes to the delegate. d returns this adapter when constructorRef is set and the
 * delegate otherwise.
 */
package unnamed;

import com.veldatia.network.model.TagDTO;

public final class TagDtoAdapter extends m63 {
    /**
     * volatile so that a delegate built on one thread is seen by others; concurrent first calls
     * may each build one, and the last write is kept.
     */
    public volatile ow3 delegate;
    public final j3 constructorRef;
    public final j71 gson;
    public final xx3 typeToken;
    public final pw3 annotations;
    public final boolean nullable;

    public TagDtoAdapter(j3 constructorRef, j71 gson, xx3 typeToken, pw3 annotations, boolean nullable) {
        this.constructorRef = constructorRef;
        this.gson = gson;
        this.typeToken = typeToken;
        this.annotations = annotations;
        this.nullable = nullable;
    }

    @Override
    public final Object b(tj1 reader) {
        ow3 delegate = this.delegate;
        if (delegate == null) {
            delegate = gson.d(annotations, typeToken);
            this.delegate = delegate;
        }
        return delegate.b(reader);
    }

    @Override
    public final void c(uj1 writer, Object value) {
        if (constructorRef == null) {
            ow3 delegate = this.delegate;
            if (delegate == null) {
                delegate = this.gson.d(annotations, this.typeToken);
                this.delegate = delegate;
            }
            delegate.c(writer, value);
            return;
        }
        if (nullable && value == null) {
            writer.z();
            return;
        }
        TagDTO dto = (TagDTO) value;
        qj1 json = new qj1();
        // A null dto or null name yields an object with no members, not a JSON null.
        if ((dto != null ? dto.getName() : null) != null) {
            String name = dto.getName();
            mj1 element = name == null ? pj1.e : new sj1(name);
            json.e.put("name", element);
        }
        nj1.e(writer, json);
    }

    @Override
    public final ow3 d() {
        if (constructorRef != null) {
            return this;
        }
        ow3 delegate = this.delegate;
        if (delegate == null) {
            delegate = gson.d(annotations, typeToken);
            this.delegate = delegate;
        }
        return delegate;
    }
}
