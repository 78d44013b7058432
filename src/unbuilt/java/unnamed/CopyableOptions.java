/*
 * Options that keep their source and CopyOptions; copy() makes a new OptionsCopy from both, while
 * getCopy() casts the base class's result to OptionsCopy.
 */
package unnamed;

public final class CopyableOptions extends OptionsBase {

    public final ProtocolSource source;

    public final CopyOptions options;

    public CopyableOptions(ProtocolSource source, String type, CopyOptions options) {
        super(source, type);
        this.source = source;
        this.options = options;
    }

    @Override
    public final CopyResult getCopy() {
        return (OptionsCopy) super.getCopy();
    }

    @Override
    public final CopyResult copy() {
        return new OptionsCopy(this.source, this.options);
    }
}
