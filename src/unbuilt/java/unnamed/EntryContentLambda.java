/*
 * Composable body for one entry: it registers a disposable effect keyed by key, records the entry
 * scope's value in store, and renders effect with a remembered EntryHolder.
 */
package unnamed;

public final class EntryContentLambda extends LambdaBase implements TriFunction {
    public final Object key;
    public final ObservableState source;
    public final EntryStore store;
    public final ComposableContent effect;

    public EntryContentLambda(Object key, ObservableState source, EntryStore store, ComposableContent effect) {
        super(3);
        this.key = key;
        this.source = source;
        this.store = store;
        this.effect = effect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        EntryScope scope = (EntryScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When bits 2 and 4 (mask 6) are both clear, no change info came in for scope, so it is
        // compared here; bit 8 chooses instance comparison, and a change sets 4 while no change
        // sets 2.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }

        // The body is skipped only as shouldExecute decides from bit 1 and whether (changed &
        // 0x13) equals 18, meaning scope unchanged (2) plus bit 16 with bit 1 clear.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            boolean invalid = composer.changed(this.source) | composer.changedInstance(this.key) | composer.changedInstance(this.store);
            Object registration = composer.rememberedValue();
            TypedToken empty = ComposerConstants.EMPTY;
            // The effect lambda is rebuilt when source, key or store changed, or when nothing is
            // remembered yet; otherwise the remembered one is reused.
            if (invalid || registration == empty) {
                registration = new EffectLambda(this.source, this.key, this.store, 2);
                composer.updateRememberedValue(registration);
            }
            Effects.disposableEffect(scope, this.key, (UnaryFunction) registration, composer);
            SnapshotMap entries = this.store.entries;
            // Each run of the body writes the scope's current value under key.
            entries.set(this.key, ((EntryScopeImpl) scope).value);
            // The holder slot is filled only while empty, so one EntryHolder is kept across
            // recompositions.
            Object holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new EntryHolder();
                composer.updateRememberedValue(holder);
            }
            this.effect.render((EntryHolder) holder, this.key, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
