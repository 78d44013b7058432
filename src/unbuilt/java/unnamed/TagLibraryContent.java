/*
 * Composes a tag library panel: a full-width box drawn with a remembered backdrop, holding a
 * column padded by the safe-area insets. Inside, a header appears only while searchActive, a
 * bookmark chip always follows, and the tag list animates in and out depending on whether there
 * are visible tags. The backdrop is rebuilt only when searchActive, tint, timestamp or weight
 * change.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TagLibraryContent implements FunctionReceivers {
    public final boolean searchActive;
    public final Tint tint;

    public final Integer count;
    public final HeaderStyle style;
    public final boolean isHidden;
    public final String searchQuery;

    public final long timestamp;

    /**
     * The callbacks are not used here directly: the first three go to the chip, and the last two
     * go to the list content.
     */
    public final FunctionBase onQueryChange;
    public final TranslationFunction onSelect;
    public final TranslationFunction onRemove;
    public final FunctionBase onItemClick;
    public final TranslationFunction onDismiss;

    public final float weight;

    public final List tags;

    public TagLibraryContent(boolean searchActive, BasicTint tint, long timestamp, float weight, Integer count, boolean isHidden, List tags, String searchQuery, HeaderStyle style, FunctionBase onQueryChange, TranslationFunction onSelect, TranslationFunction onRemove, FunctionBase onItemClick, TranslationFunction onDismiss) {
        this.searchActive = searchActive;
        this.tint = tint;
        this.timestamp = timestamp;

        this.weight = weight;
        this.count = count;
        this.isHidden = isHidden;
        this.tags = tags;
        this.searchQuery = searchQuery;

        this.style = style;
        this.onQueryChange = onQueryChange;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GroupComposer composer = (GroupComposer) composerArg;
        int flags = (Integer) changedArg;
        // The body runs unless shouldRun, given bit 1 and whether flags & 3 differs from 2, lets
        // the whole group be skipped.
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            ModifierRoot root = ModifierRoot.EMPTY;
            UiModifier clipped = ModifierExtras.wrap(SizeModifiers.fillWidth(root, 1.0f));
            // The backdrop drawer is remembered and rebuilt only when one of its inputs changes.
            boolean changed = composer.changedBoolean(this.searchActive) | composer.changed(this.tint) | composer.changedLong(this.timestamp) | composer.changedFloat(this.weight);
            Object drawer = composer.rememberedValue();
            // The inputs are joined with non-short-circuit |, so every changed* call runs even
            // after one reports a change. EMPTY means nothing has been remembered yet.
            if (changed || drawer == ComposerSentinels.EMPTY) {
                BackdropDrawer backdrop = new BackdropDrawer(this.searchActive, this.tint, this.timestamp, this.weight);
                composer.updateRememberedValue(backdrop);
                drawer = backdrop;
            }
            UiModifier drawModifier = DrawModifiers.drawWith(clipped, (FunctionBase) drawer);
            BoxPolicy boxPolicy = BoxLayouts.policyFor(UiConstants.BOX_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocals();
            UiModifier materialized = ModifierNodes.materialize(composer, drawModifier);
            NodeFactoryHolder.DEFAULT.getClass();
            composer.startNode();
            // A new node while inserting, the existing node otherwise.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(UiConstants.SET_POLICY, composer, boxPolicy);
            NodeUpdates.set(UiConstants.SET_LOCALS, composer, locals);
            PropertySetter keyHashSetter = UiConstants.SET_KEY_HASH;
            NodeUpdates.set(keyHashSetter, composer, Integer.valueOf(keyHash));
            NodeUpdates.commit(composer);
            PropertySetter modifierSetter = UiConstants.SET_MODIFIER;
            NodeUpdates.set(modifierSetter, composer, materialized);
            WeakHashMap insetsCache = InsetsHolder.CACHE;
            // The column fills the width and is padded by the safe-area insets.
            UiModifier paddedModifier = LayoutHelpers.padInsets(SizeModifiers.fillWidth(root, 1.0f), InsetsAccess.current(composer).safeArea);
            ColumnPolicy columnPolicy = ColumnLayouts.policyFor(FlowUtilsKt.ARRANGE_TOP, UiConstants.COLUMN_START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = ModifierNodes.materialize(composer, paddedModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(UiConstants.SET_POLICY, composer, columnPolicy);
            NodeUpdates.set(UiConstants.SET_LOCALS, composer, columnLocals);
            ComposeUtils.setKeyHash(columnKeyHash, composer, keyHashSetter, composer);
            NodeUpdates.set(modifierSetter, composer, columnModifier);
            boolean isHidden = this.isHidden;
            List list = this.tags;
            String query = this.searchQuery;
            if (this.searchActive) {
                composer.startReplaceGroup(-1081571711);
                // A hidden library counts as zero tags for the label.
                int size = isHidden ? 0 : list.size();
                boolean queryBlank = TextChecks.isBlank(query);
                // tagCount is null for zero tags, "1 tag" for one, and "N tags" otherwise; for
                // example, 3 gives "3 tags".
                String tagCount = size != 0 ? size != 1 ? size + " tags" : "1 tag" : null;
                // Label choice: hidden gives HIDDEN TAG, with a subtitle only for a non-blank
                // query. Tags plus a query give FILTERED and "3 tags · matching your search". Tags
                // with a blank query give FILTERED and "showing 3 tags". No tags with a query
                // gives SEARCH, and no tags with no query gives YOUR LIBRARY.
                HeaderLabel label = isHidden ? new HeaderLabel("HIDDEN TAG", queryBlank ? null : "matching your search") : (tagCount == null || queryBlank) ? tagCount != null ? new HeaderLabel("FILTERED", "showing ".concat(tagCount)) : !queryBlank ? new HeaderLabel("SEARCH", "matching your search") : new HeaderLabel("YOUR LIBRARY", null) : new HeaderLabel("FILTERED", tagCount.concat(" · matching your search"));
                BookmarkComposables.LibraryHeader(this.count, label, this.style, composer, 0);
                composer.endGroup(false);
            } else {
                // The inactive branch still opens and closes one empty replaceable group, just as
                // the active branch opens and closes one.
                composer.startReplaceGroup(-1081093133);

                composer.endGroup(false);
            }
            // The chip receives the full list size even when the library is hidden.
            BookmarkComposables.BookmarkChip(query, this.onQueryChange, this.onSelect, this.onRemove, list.size(), isHidden, ModifierNodes.paddingXY(root, 16.0f, 8.0f), composer, 1572864);
            // The list is shown only when there are tags and the library is not hidden. It expands
            // and fades in, and it shrinks with a spring and fades out.
            boolean showList = !list.isEmpty() && !isHidden;
            EnterEffect enter = Transitions.expandIn().plus(Transitions.fadeIn(null, 3));
            Map transitionDefaults = TransitionDefaults.DEFAULTS;
            ModifierNodes.animatedVisibility(showList, null, enter, Transitions.shrinkOut(LayoutHelpers.springOf(0.0f, 400.0f, new PackedOffset(4294967297L), 1), UiConstants.BOTTOM.equals(UiConstants.TOP) ? UiConstants.TOP_CENTER : UiConstants.BOTTOM.equals(UiConstants.BOTTOM) ? UiConstants.BOTTOM_CENTER : UiConstants.CENTER, new ShrinkTarget(1, 1)).plus(Transitions.fadeOut(null, 3)), null, CoroutineUtils.lambdaOf(1966001703, new TagListContent(list, this.onItemClick, this.onDismiss), composer), composer, 1600518);
            // Closes the column node, then the box node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.instance;
    }
}
