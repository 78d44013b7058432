/*
 * One composable body object that renders one of three tag UIs chosen by kind: a chip styled from
 * a colour scheme, a single tag item, or a tag list. Each constructor fixes kind and spreads its
 * arguments over shared untyped slots, and invoke reads the slots back and casts them to that
 * kind's types, so the slot order in a constructor must match the casts in its case.
 */
package unnamed;

import com.veldatia.model.Tag;

import java.util.List;

public final class TagListAction implements ComposableContent {
    /**
     * 0 renders the chip, 1 a single tag item, and any other value the tag list; each constructor
     * fixes it.
     */
    public final int kind;
    public final Object first;
    /**
     * enabled and selected carry different flags per kind: in kind 1 selected holds
     * hasEditTagOption, and in kind 2 enabled holds showTags while selected holds onAddClick.
     */
    public final boolean enabled;
    public final boolean selected;
    public final Object second;
    public final Object third;
    /**
     * Typed as FunctionType so the function-valued argument of each constructor fits this one
     * slot; each case casts it back.
     */
    public final FunctionType fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Kind 0 slots, in order: colour scheme, tag, text style, the three composable parts, shape
     * and spacing.
     */
    public TagListAction(ColorScheme colorScheme, boolean enabled, boolean selected, Composable tag, TextStyle textStyle, ComposableContent onRemove, ComposableContent selectedIcon, ComposableContent content, Shapes shape, Spacing spacing) {
        this.kind = 0;
        this.first = colorScheme;
        this.enabled = enabled;
        this.selected = selected;
        this.second = tag;
        this.third = textStyle;
        this.fourth = onRemove;
        this.fifth = selectedIcon;
        this.sixth = content;
        this.seventh = shape;
        this.eighth = spacing;
    }

    public TagListAction(boolean enabled, FunctionBase onClick, boolean hasEditTagOption, FunctionBase onEditOption, TranslationFunction showAddButton, FunctionBase onAddClick, FlowConfig onEditClick, Tag tag, TranslationFunction onSaveClick, ItemConfig onCancelClick, int placeholderIcon) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = onClick;
        this.selected = hasEditTagOption;
        this.second = onEditOption;
        this.third = showAddButton;
        this.fourth = onAddClick;
        this.fifth = onEditClick;
        this.sixth = tag;
        this.seventh = onSaveClick;
        this.eighth = onCancelClick;
    }

    public TagListAction(List tags, boolean showTags, String addTag, TranslationFunction onAction, FunctionBase onTagClick, FunctionBase onTagLongClick, String showRemove, boolean onAddClick, FunctionBase onEditClick, FunctionBase onSaveClick, int onCancelClick) {
        this.kind = 2;
        this.first = tags;
        this.enabled = showTags;
        this.second = addTag;
        this.third = onAction;
        this.fourth = onTagClick;
        this.fifth = onTagLongClick;
        this.sixth = showRemove;
        this.selected = onAddClick;
        this.seventh = onEditClick;
        this.eighth = onSaveClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // All slots are copied to locals once so each case can cast them to its own types.
        int kind = this.kind;
        KotlinUnit unit = KotlinUnit.instance;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        FunctionType fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ColorScheme colorScheme = (ColorScheme) first;
                Composable tag = (Composable) second;
                TextStyle textStyle = (TextStyle) third;
                ComposableContent onRemove = (ComposableContent) fourth;
                ComposableContent selectedIcon = (ComposableContent) fifth;
                ComposableContent content = (ComposableContent) sixth;
                Shapes shape = (Shapes) seventh;
                Spacing spacing = (Spacing) eighth;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                // The chip is drawn only when shouldExecute allows; otherwise the composer skips
                // to the end of the group and keeps what it emitted before.
                if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                    boolean enabled = this.enabled;
                    boolean selected = this.selected;
                    // Each colour is picked the same way, with disabled taking priority over
                    // selection; for example enabled true and selected false gives
                    // unselectedContainer, unselectedLabel and unselectedIcon, while enabled false
                    // gives the disabled set whatever selected is.
                    ChipLayout.render(tag, textStyle,
                            !enabled ? colorScheme.disabledContainer : !selected ? colorScheme.unselectedContainer : colorScheme.selectedContainer,
                            onRemove, selectedIcon, content,
                            !enabled ? colorScheme.disabledLabel : !selected ? colorScheme.unselectedLabel : colorScheme.selectedLabel,
                            !enabled ? colorScheme.disabledIcon : !selected ? colorScheme.unselectedIcon : colorScheme.selectedIcon,
                            shape, spacing, EffectUtils.themeScope(5, composer), EffectUtils.themeScope(4, composer),
                            EffectUtils.themeScope(1, composer), EffectUtils.themeScope(3, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                FunctionBase onClick = (FunctionBase) first;
                FunctionBase onEditOption = (FunctionBase) second;
                TranslationFunction showAddButton = (TranslationFunction) third;
                FunctionBase onAddClick = (FunctionBase) fourth;
                FlowConfig onEditClick = (FlowConfig) fifth;
                Tag tag = (Tag) sixth;
                TranslationFunction onSaveClick = (TranslationFunction) seventh;
                ItemConfig onCancelClick = (ItemConfig) eighth;
                Composer composer = (Composer) composerArg;
                // Unlike kind 0 there is no skip check, so TagItem.show runs on every invocation
                // with flags from ChangedFlags.update.
                int flags = ChangedFlags.update(1);
                TagItem.show(this.enabled, onClick, this.selected, onEditOption, showAddButton, onAddClick, onEditClick, tag, onSaveClick, onCancelClick, composer, flags);
                return unit;
            }
            // Any kind other than 0 or 1 lands here, though only the list constructor sets 2.
            default: {
                List tags = (List) first;
                String addTag = (String) second;
                TranslationFunction onAction = (TranslationFunction) third;
                FunctionBase onTagClick = (FunctionBase) fourth;
                FunctionBase onTagLongClick = (FunctionBase) fifth;
                String showRemove = (String) sixth;
                FunctionBase onEditClick = (FunctionBase) seventh;
                FunctionBase onSaveClick = (FunctionBase) eighth;
                Composer composer = (Composer) composerArg;
                int flags = ChangedFlags.update(7);
                // Like kind 1, this calls TagList.show on every invocation without a skip check.
                TagList.show(tags, this.enabled, addTag, onAction, onTagClick, onTagLongClick, showRemove, this.selected, onEditClick, onSaveClick, composer, flags);
                return unit;
            }
        }
    }
}
