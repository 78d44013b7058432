package unnamed;

/**
 * Clamps the child's size to the bounds in minWidthDp/maxWidthDp (width) and minHeightDp/maxHeightDp
 * (height), in dp before rounding. A NaN bound is unset. When enforceIncoming is false, unset sides fall
 * back to the incoming constraints. When it is true, the incoming constraints are clamped into the
 * range.
 */
public final class SizeConstraintNode extends ModifierNodeBase implements LayoutMeasureNode {
    public boolean enforceIncoming;
    public float minWidthDp;
    public float maxWidthDp;
    public float minHeightDp;
    public float maxHeightDp;

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureContext context, LayoutMeasurable measurable, int width) {
        long range = this.computeRange(context);
        // A fixed height in the range is the answer without asking the child.
        if (PackedConstraints.hasFixedHeight(range)) {
            return PackedConstraints.getMaxHeight(range);
        }
        // Unless enforceIncoming, the width is clamped into the range before the child sees it. The
        // child's answer is always clamped afterwards.
        return ConstraintsKit.constrainHeight(measurable.minIntrinsicHeight(!this.enforceIncoming ? ConstraintsKit.constrainWidth(width, range) : width), range);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureContext context, LayoutMeasurable measurable, int height) {
        long range = this.computeRange(context);
        if (PackedConstraints.hasFixedWidth(range)) {
            return PackedConstraints.getMaxWidth(range);
        }
        return ConstraintsKit.constrainWidth(measurable.minIntrinsicWidth(!this.enforceIncoming ? ConstraintsKit.constrainHeight(height, range) : height), range);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureContext context, LayoutMeasurable measurable, int height) {
        long range = this.computeRange(context);
        if (PackedConstraints.hasFixedWidth(range)) {
            return PackedConstraints.getMaxWidth(range);
        }
        return ConstraintsKit.constrainWidth(measurable.maxIntrinsicWidth(!this.enforceIncoming ? ConstraintsKit.constrainHeight(height, range) : height), range);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureContext context, LayoutMeasurable measurable, int width) {
        long range = this.computeRange(context);
        if (PackedConstraints.hasFixedHeight(range)) {
            return PackedConstraints.getMaxHeight(range);
        }
        return ConstraintsKit.constrainHeight(measurable.maxIntrinsicHeight(!this.enforceIncoming ? ConstraintsKit.constrainWidth(width, range) : width), range);
    }

    // Unset (NaN) bounds leave the matching side of the range open.
    public final long computeRange(MeasureContext context) {
        int maxWidth;
        if (!Float.isNaN(this.maxWidthDp)) {
            maxWidth = context.roundToPx(this.maxWidthDp);
            // Negative rounded bounds become 0 so the packed constraints stay valid.
            if (maxWidth < 0) {
                maxWidth = 0;
            }
        } else {
            maxWidth = Integer.MAX_VALUE;
        }

        int maxHeight;
        if (!Float.isNaN(this.maxHeightDp)) {
            maxHeight = context.roundToPx(this.maxHeightDp);
            if (maxHeight < 0) {
                maxHeight = 0;
            }
        } else {
            maxHeight = Integer.MAX_VALUE;
        }

        int minWidth;
        if (!Float.isNaN(this.minWidthDp)) {
            minWidth = context.roundToPx(this.minWidthDp);
            if (minWidth < 0) {
                minWidth = 0;
            }

            // The minimum is capped at the maximum. If minWidthDp rounds to 200 and maxWidthDp to
            // 120, both end up 120.
            if (minWidth > maxWidth) {
                minWidth = maxWidth;
            }

            // A minimum of Integer.MAX_VALUE can only come from an unbounded maximum, and is
            // treated as no minimum.
            if (minWidth == Integer.MAX_VALUE) {
                minWidth = 0;
            }
        } else {
            minWidth = 0;
        }

        int minHeight;
        if (!Float.isNaN(this.minHeightDp)) {
            minHeight = context.roundToPx(this.minHeightDp);
            if (minHeight < 0) {
                minHeight = 0;
            }

            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }

            if (minHeight == Integer.MAX_VALUE) {
                minHeight = 0;
            }
        } else {
            minHeight = 0;
        }

        return ConstraintsKit.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, LayoutMeasurable measurable, long incoming) {
        long range = this.computeRange(context);
        long constraints;
        if (!this.enforceIncoming) {
            int minWidth;
            int maxWidth;
            int minHeight;
            int maxHeight;
            // A set bound comes straight from the range. An unset minimum takes the incoming one
            // but never exceeds the range maximum. For example, an incoming min of 300 with
            // maxWidthDp at 200 px gives 200.
            if (!Float.isNaN(this.minWidthDp)) {
                minWidth = PackedConstraints.getMinWidth(range);
            } else {
                minWidth = PackedConstraints.getMinWidth(incoming);
                int rangeMaxWidth = PackedConstraints.getMaxWidth(range);
                if (minWidth > rangeMaxWidth) {
                    minWidth = rangeMaxWidth;
                }
            }

            if (!Float.isNaN(this.maxWidthDp)) {
                maxWidth = PackedConstraints.getMaxWidth(range);
            } else {
                // An unset maximum takes the incoming one, raised to the range minimum if smaller,
                // so min never exceeds max.
                maxWidth = PackedConstraints.getMaxWidth(incoming);
                int rangeMinWidth = PackedConstraints.getMinWidth(range);
                if (maxWidth < rangeMinWidth) {
                    maxWidth = rangeMinWidth;
                }
            }

            if (!Float.isNaN(this.minHeightDp)) {
                minHeight = PackedConstraints.getMinHeight(range);
            } else {
                minHeight = PackedConstraints.getMinHeight(incoming);
                int rangeMaxHeight = PackedConstraints.getMaxHeight(range);
                if (minHeight > rangeMaxHeight) {
                    minHeight = rangeMaxHeight;
                }
            }

            if (!Float.isNaN(this.maxHeightDp)) {
                maxHeight = PackedConstraints.getMaxHeight(range);
            } else {
                maxHeight = PackedConstraints.getMaxHeight(incoming);
                int rangeMinHeight = PackedConstraints.getMinHeight(range);
                if (maxHeight < rangeMinHeight) {
                    maxHeight = rangeMinHeight;
                }
            }

            constraints = ConstraintsKit.create(minWidth, maxWidth, minHeight, maxHeight);
        } else {
            // When enforceIncoming, the range limits whatever the incoming constraints allow.
            constraints = ConstraintsKit.constrain(incoming, range);
        }

        PlaceableItem placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        CapturingLambda placement = new CapturingLambda(placeable, 10);
        // The reported size is the child's measured size, with no alignment lines.
        return context.layout(width, height, EmptyMapValue.INSTANCE, placement);
    }
}
