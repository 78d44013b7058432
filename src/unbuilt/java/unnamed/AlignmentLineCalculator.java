/*
 * Gathers alignment line positions for one layout node into lineValues, merging the values its
 * child scopes report. It also tracks which remeasure or relayout requests the node and its parent
 * need when those lines change. kind decides whether positions are read from a scope directly (0)
 * or through the scope's delegate (any other value). invalidate marks this calculator dirty and
 * walks up through each parent's calculator. recalculate rebuilds the map from the children plus
 * the root scope. updateProvider picks the nearest node whose flags require the lines.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentLineCalculator {
    /**
     * Set on construction and by invalidate, and cleared only by recalculate.
     */
    public boolean dirty;
    public final LayoutNode node;
    public boolean remeasureParent;
    public boolean relayoutParentPending;
    public boolean relayoutParent;
    public boolean remeasureSelf;
    public boolean relayoutSelf;
    /**
     * Maps each AlignmentLine to its merged integer position in this node's coordinates.
     */
    public final HashMap lineValues;
    /**
     * Node chosen by updateProvider as the source of required lines, or null when there is none.
     */
    public LayoutNode provider;
    public final int kind;

    public AlignmentLineCalculator(LayoutNode node, int kind) {
        this.kind = kind;
        this.node = node;
        this.dirty = true;
        this.lineValues = new HashMap<>();
    }

    // Walks up from the given scope, mapping the line position into this node's coordinates
    public final void addAlignmentLine(AlignmentLine line, int value, LayoutNodeScope scope) {
        // The starting value goes into both halves of a packed long: x bits in the high 32 and y
        // bits in the low 32. A value of 10 becomes the point (10f, 10f).
        float start = (float) value;
        long xBits = Float.floatToRawIntBits(start);
        long yBits = Float.floatToRawIntBits(start);
        long high = xBits << 32;
        long low = yBits & 0xffffffffL;
        LayoutNodeScope current = scope;
        while (true) {
            // Rebuilt from high and low on each outer pass, so a restart at an intermediate scope
            // drops the translation gathered so far.
            long position = high | low;
            while (true) {
                // Kind 0 maps the point through the scope's layer matrix (skipped when it is the
                // identity) and then adds the scope's offset. Other kinds add the delegate's
                // position instead.
                switch (this.kind) {
                    case 0:
                        LayerBase layer = current.layer;
                        if (layer != null) {
                            MatrixLayer matrixLayer = (MatrixLayer) layer;
                            float[] matrix = matrixLayer.getMatrix();
                            if (!matrixLayer.identity) {
                                position = MatrixMath.map(position, matrix);
                            }
                        }
                        position = UiUtils.plus(position, current.offset);
                        break;
                    default:
                        ScopeDelegate delegate = current.getDelegate();
                        delegate.getClass();
                        long delegatePosition = delegate.position;
                        long xPart = Float.floatToRawIntBits((int) (delegatePosition >> 32));
                        position = OffsetMath.add(Float.floatToRawIntBits((int) (delegatePosition & 0xffffffffL)) & 0xffffffffL | xPart << 32, position);
                        break;
                }
                // Climbs one scope outward; getClass throws if no wrapping scope exists before the
                // root.
                current = current.wrappedBy;
                current.getClass();
                // Climbing stops at the node's root scope, and that is where the final value is
                // read.
                if (!current.equals(this.node.getRootScope())) {
                    // If an intermediate scope defines the same line itself, the walk restarts
                    // from that scope's own line position. The next pass then applies only that
                    // scope's transform and those above it.
                    if (getAlignmentLines(current).containsKey(line)) {
                        float linePosition = getPosition(current, line);
                        long lineX = Float.floatToRawIntBits(linePosition);
                        long lineY = Float.floatToRawIntBits(linePosition);
                        high = lineX << 32;
                        low = lineY & 0xffffffffL;
                        break;
                    }
                    continue;
                }
                // Horizontal lines read the y half and other lines read the x half, rounded to the
                // nearest int, so 12.6 gives 13.
                int lineValue = Math.round(line instanceof HorizontalLine ? Float.intBitsToFloat((int) (position & 0xffffffffL)) : Float.intBitsToFloat((int) (position >> 32)));
                HashMap values = this.lineValues;
                // A second report for the same line is combined with the stored one through the
                // line's merger, previous value first.
                if (values.containsKey(line)) {
                    int previousValue = ((Number) MapUtils.getValue(values, line)).intValue();
                    HorizontalLine defaultLine = AlignmentLines.DEFAULT;
                    lineValue = ((Number) line.merger.invoke(previousValue, lineValue)).intValue();
                }
                values.put(line, lineValue);
                return;
            }
        }
    }

    /**
     * Kind 0 reads the lines from the scope's own result, and other kinds read them from the
     * delegate's result.
     */
    public final Map getAlignmentLines(LayoutNodeScope scope) {
        Map lines;
        switch (this.kind) {
            case 0:
                lines = scope.getResult().getLines();
                break;
            default:
                lines = scope.getDelegate().getResult().getLines();
                break;
        }
        return lines;
    }

    /**
     * Same kind split as getAlignmentLines, but for a single line's position.
     */
    public final int getPosition(LayoutNodeScope scope, AlignmentLine line) {
        switch (this.kind) {
            case 0:
                return scope.getLinePosition(line);
            default:
                ScopeDelegateBase delegate = scope.getDelegate();
                delegate.getClass();
                return delegate.getLinePosition(line);
        }
    }

    /**
     * relayoutParentPending is not part of this test; only the four flags listed here make the
     * lines required.
     */
    public final boolean isRequired() {
        return this.remeasureParent || this.relayoutParent || this.remeasureSelf || this.relayoutSelf;
    }

    /**
     * Refreshes provider first, so the answer reflects the current flags rather than a stale
     * choice.
     */
    public final boolean hasProvider() {
        updateProvider();
        return this.provider != null;
    }

    /**
     * dirty is set before the parent check, so even the root ends up dirty.
     */
    public final void invalidate() {
        this.dirty = true;
        LayoutNode node = this.node;
        LayoutNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        // A parent remeasure takes precedence over a parent relayout. Either relayoutParent or
        // relayoutParentPending triggers the relayout.
        if (this.remeasureParent) {
            parent.requestRemeasure();
        } else if (this.relayoutParent || this.relayoutParentPending) {
            parent.requestLayout();
        }
        if (this.remeasureSelf) {
            node.requestRemeasure();
        }
        if (this.relayoutSelf) {
            node.requestLayout();
        }
        // Recurses up the tree until a node without a parent is reached, marking every calculator
        // on the way dirty.
        parent.getCalculator().invalidate();
    }

    /**
     * Clearing first drops lines from children that no longer report them. putAll then lets the
     * root scope's own lines replace any merged child value for the same line.
     */
    public final void recalculate() {
        HashMap values = this.lineValues;
        values.clear();
        ChildVisitor visitor = new ChildVisitor(3, this);
        LayoutNode node = this.node;
        node.forEachChild(visitor);
        values.putAll(getAlignmentLines(node.getRootScope()));
        this.dirty = false;
    }

    /**
     * When this node's own flags require lines, it becomes its own provider. Without a parent the
     * provider is left as is. Otherwise the parent's provider is adopted if it is required. If the
     * current provider exists but is no longer required, its parent's calculator is refreshed and
     * that calculator's provider is adopted (null when there is no parent). In any other case the
     * current provider is kept.
     */
    public final void updateProvider() {
        boolean required = isRequired();
        LayoutNode node = this.node;
        if (!required) {
            LayoutNode parent = node.getParent();
            if (parent != null) {
                parent = parent.getCalculator().provider;
                if (parent == null || !parent.getCalculator().isRequired()) {
                    LayoutNode previous = this.provider;
                    if (previous != null && !previous.getCalculator().isRequired()) {
                        LayoutNode previousParent = previous.getParent();
                        if (previousParent != null) {
                            AlignmentLineCalculator calculator = previousParent.getCalculator();
                            if (calculator != null) {
                                calculator.updateProvider();
                            }
                        }
                        LayoutNode previousParent2 = previous.getParent();
                        if (previousParent2 != null) {
                            AlignmentLineCalculator calculator2 = previousParent2.getCalculator();
                            if (calculator2 != null) {
                                parent = calculator2.provider;
                            } else {
                                parent = null;
                            }
                        } else {
                            parent = null;
                        }
                    } else {
                        return;
                    }
                }
                this.provider = parent;
                return;
            }
            return;
        }
        this.provider = node;
    }
}
