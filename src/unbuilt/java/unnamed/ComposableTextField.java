/*
 * Captures sixteen values at construction. On each invoke, it passes fifteen of them unchanged to
 * TextFieldLayout, together with the composer it receives and a changed mask built from the stored
 * flags. Every field is final, so each replay uses the same arguments.
 */
package unnamed;

/**
 * Holds every argument of TextFieldLayout so the same call can be replayed on recomposition.
 */
public final class ComposableTextField implements ComposableContent {
    public final TextFieldScope scope;
    public final TextValue value;
    public final TextValue label;
    public final TextValue placeholder;
    public final TextValue textStyle;
    public final TextValue textColor;
    public final TextValue cursorColor;
    /**
     * Passed straight through; this class does not check or change it.
     */
    public final boolean enabled;
    public final CloseableResource leadingIcon;
    public final CloseableResource trailingIcon;
    public final TextValue background;
    public final FunctionBase content;
    public final FlowConfig config;
    public final String text;
    public final CloseableResource hint;
    /**
     * Base of the changed mask; invoke sets its low bit first, so flags 6 becomes 7 before
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * Several parameters share the type TextValue, so swapping two of them still compiles but
     * routes values into the wrong TextFieldLayout slots.
     */
    public ComposableTextField(TextFieldScope scope, TextValue value, TextValue label, TextValue placeholder, TextValue textStyle, TextValue textColor, TextValue cursorColor, boolean enabled, CloseableResource leadingIcon, CloseableResource trailingIcon, TextValue background, FunctionBase content, FlowConfig config, String text, CloseableResource hint, int flags) {
        this.scope = scope;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.background = background;
        this.content = content;
        this.config = config;
        this.text = text;
        this.hint = hint;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored. The stored flags, with the low bit set, go
        // through updateChangedFlags on every call.
        int changedFlags = PreferenceUtils.updateChangedFlags(this.flags | 1);
        // Arguments follow the constructor order, with the composer inserted just before the
        // changed mask at the end.
        TextFieldComposables.TextFieldLayout(this.scope, this.value, this.label, this.placeholder, this.textStyle, this.textColor, this.cursorColor, this.enabled, this.leadingIcon, this.trailingIcon, this.background, this.content, this.config, this.text, this.hint, composer, changedFlags);
        return KotlinUnit.instance;
    }
}
