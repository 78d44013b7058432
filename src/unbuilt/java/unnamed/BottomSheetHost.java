/*
 * Modifier node taking part in semantics: resetting and applying semantics each dispatch a lambda
 * to this node under NodeKeys.DEFAULT, and the apply lambda carries the config.
 */
package unnamed;

public final class BottomSheetHost extends ModifierNode implements SemanticsNode {
    public TaggedLambda handler;

    @Override
    public final void resetSemantics() {
        NodeUtils.dispatch(this, NodeKeys.DEFAULT, new TaggedLambda(7));
    }

    @Override
    public final void applySemantics(SemanticsConfig config) {
        NodeUtils.dispatch(this, NodeKeys.DEFAULT, new ConfigLambda(config, 0));
        this.handler.getClass();
    }
}
