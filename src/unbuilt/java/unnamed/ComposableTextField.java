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
    public final boolean enabled;
    public final CloseableResource leadingIcon;
    public final CloseableResource trailingIcon;
    public final TextValue background;
    public final FunctionBase content;
    public final FlowConfig config;
    public final String text;
    public final CloseableResource hint;
    public final int flags;

    public ComposableTextField(TextFieldScope textFieldScope, TextValue textValue, TextValue textValue2, TextValue textValue3, TextValue textValue4, TextValue textValue5, TextValue textValue6, boolean z, CloseableResource closeableResource, CloseableResource closeableResource2, TextValue textValue7, FunctionBase functionBase, FlowConfig flowConfig, String str, CloseableResource closeableResource3, int i) {
        this.scope = textFieldScope;
        this.value = textValue;
        this.label = textValue2;
        this.placeholder = textValue3;
        this.textStyle = textValue4;
        this.textColor = textValue5;
        this.cursorColor = textValue6;
        this.enabled = z;
        this.leadingIcon = closeableResource;
        this.trailingIcon = closeableResource2;
        this.background = textValue7;
        this.content = functionBase;
        this.config = flowConfig;
        this.text = str;
        this.hint = closeableResource3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming changed value is ignored. The stored flags, with the low bit set, go
        // through updateChangedFlags on every call.
        int changedFlags = PreferenceUtils.updateChangedFlags(this.flags | 1);
        TextFieldComposables.TextFieldLayout(this.scope, this.value, this.label, this.placeholder, this.textStyle, this.textColor, this.cursorColor, this.enabled, this.leadingIcon, this.trailingIcon, this.background, this.content, this.config, this.text, this.hint, composer, changedFlags);
        return KotlinUnit.instance;
    }
}
