/*
 * Packs three composable content calls into one class. The constructor used sets kind, and invoke
 * dispatches on it to render conditional, label or indexed content. Each call uses the stored
 * flag, bits and captured object and returns the Kotlin unit.
 */
package unnamed;

public final class DelegatingSuspendFunction implements ComposableContent {
    /**
     * Fixed by the constructor: 0 for the content overload, 1 for the text overload, 2 for the
     * callback overload.
     */
    public final int kind;
    /**
     * Holds a ComposableContent, String or ContentCallback depending on kind, and invoke casts it
     * back to that type.
     */
    public final Object captured;
    public final boolean flag;
    public final int bits;

    public DelegatingSuspendFunction(boolean flag, ComposableContent content, int bits) {
        this.kind = 0;
        this.flag = flag;
        this.captured = content;
        this.bits = bits;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.instance;
        Object captured = this.captured;
        boolean flag = this.flag;
        int bits = this.bits;
        switch (kind) {
            case 0:
                ComposerContext composer = (ComposerContext) composerArg;
                ((Integer) changedArg).getClass();
                // Only this branch folds the stored bits into the flags it passes on; the other
                // two branches pass updateFlags(1).
                ConditionalContent.render(flag, (ComposableContent) captured, composer, PreferenceUtils.updateFlags(bits | 1));
                return kotlinUnit;
            case 1:
                ComposerContext labelComposer = (ComposerContext) composerArg;
                ((Integer) changedArg).getClass();
                LabelContent.render((String) captured, flag, bits, labelComposer, PreferenceUtils.updateFlags(1));
                return kotlinUnit;
            default:
                ComposerContext indexedComposer = (ComposerContext) composerArg;
                ((Integer) changedArg).getClass();
                IndexedContent.render(bits, flag, (ContentCallback) captured, indexedComposer, PreferenceUtils.updateFlags(1));
                return kotlinUnit;
        }
    }

    public DelegatingSuspendFunction(int bits, String text, boolean flag, int unused) {
        this.kind = 1;
        this.captured = text;
        this.flag = flag;
        this.bits = bits;
    }

    public DelegatingSuspendFunction(int bits, boolean flag, ContentCallback callback, int unused) {
        this.kind = 2;
        this.bits = bits;
        this.flag = flag;
        this.captured = callback;
    }
}
