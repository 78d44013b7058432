package unnamed;

import com.veldatia.model.Tag;

public final class ComposableLambdaImpl implements ComposableContent {
    public final boolean flag;
    public final int kind;
    public final ComposableState state;
    public final Object value;

    /**
     * The int i is not stored. kind selects the composable: 0 tag item, 1 progress, any other
     * value scrollable content.
     */
    public ComposableLambdaImpl(Object obj, boolean z, ComposableState composableState, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.flag = z;
        this.state = composableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KotlinUnit unit = KotlinUnit.instance;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0: {
                Tag tag = (Tag) this.value;
                CloseableResource onClick = (CloseableResource) this.state;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TagComposables.TagItem(tag, flag, onClick, composer, PreferenceUtils.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                CloseableResource action = (CloseableResource) this.state;
                ValueProvider progress = (ValueProvider) this.value;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The group runs unless shouldExecute declines; its second argument is false only
                // when the low two bits of changed are 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The two branches use distinct group keys, so switching flag replaces the
                    // content instead of reusing it.
                    if (flag) {
                        composer.startReplaceGroup(201333947);
                        ProgressComposables.Progress(((Number) progress.getValue()).floatValue(), composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(201407789);
                        ProgressComposables.ClickableProgress(action, ((Number) progress.getValue()).floatValue(), composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ScrollableHolder scrollableHolder = (ScrollableHolder) this.value;
                ComposableContent content = (ComposableContent) this.state;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                scrollableHolder.Content(flag, content, composer, PreferenceUtils.updateChangedFlags(3073));
                return unit;
            }
        }
    }

    /**
     * Always builds the progress variant, kind 1.
     */
    public ComposableLambdaImpl(boolean z, CloseableResource closeableResource, ValueProvider valueProvider) {
        this.kind = 1;
        this.flag = z;
        this.state = closeableResource;
        this.value = valueProvider;
    }
}
