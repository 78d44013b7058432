package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.veldatia.data.HideTag;

public final class HideTagBuilder extends GeneratedMessageLite.Builder<HideTag, HideTagBuilder> {
    public HideTagBuilder(HideTag message) {
        super(message);
    }

    public HideTagBuilder setId(int value) { copyOnWrite(); HideTag.assignId(instance, value); return this; }
    public HideTagBuilder setName(String value) { copyOnWrite(); HideTag.assignName(instance, value); return this; }
}
