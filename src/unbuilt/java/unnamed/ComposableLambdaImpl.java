/*
 * Composes the UI picked by kind, casting value and state to that kind's types and passing flag
 * through; every path returns the Kotlin unit instance.
 */
package unnamed;

import com.veldatia.model.Tag;

public final class ComposableLambdaImpl implements ComposableContent {
    public final boolean flag;
    public final int kind;
    public final ComposableState state;
    public final Object value;

    /**
     * The int unused is not stored. kind selects the composable: 0 tag item, 1 progress, any other
     * value scrollable content.
     */
    public ComposableLambdaImpl(Object value, boolean flag, ComposableState state, int unused, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        KotlinUnit unit = KotlinUnit.instance;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0: {
                Tag tag = (Tag) this.value;
                CloseableResource onClick = (CloseableResource) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The tag item gets updateChangedFlags(1) as its changed flags, whatever
                // changedArg holds.
                TagComposables.TagItem(tag, flag, onClick, composer, PreferenceUtils.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                CloseableResource action = (CloseableResource) this.state;
                ValueProvider progress = (ValueProvider) this.value;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The work runs unless shouldExecute declines. Its second argument is false only
                // when the low two bits of changed are exactly 2: for example changed 6 gives 6 &
                // 3 = 2. It is true for changed 0, 1 or 3.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // When flag is true this shows a plain progress bar, and when false a
                    // clickable one that runs action; each sits in its own replace group.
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
                    // When execution is skipped, the composer jumps past this group and keeps what
                    // it emitted before.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ScrollableHolder scrollableHolder = (ScrollableHolder) this.value;
                ComposableContent content = (ComposableContent) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                scrollableHolder.Content(flag, content, composer, PreferenceUtils.updateChangedFlags(3073));
                return unit;
            }
        }
    }

    /**
     * Builds the progress variant directly: kind is fixed to 1, the action goes in state and the
     * provider in value, matching the casts in case 1.
     */
    public ComposableLambdaImpl(boolean flag, CloseableResource action, ValueProvider progress) {
        this.kind = 1;
        this.flag = flag;
        this.state = action;
        this.value = progress;
    }
}
