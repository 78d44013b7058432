/*
 * Layout modifier that sizes its child to a fixed ratio of width to height, held in scale. measure
 * tries candidate sizes taken from the constraints in a fixed order, first requiring each one to
 * fit and then without that check. It measures the child at exactly the first non-zero candidate,
 * and fillDirection picks whether height-led or width-led candidates come first. The intrinsic
 * queries apply the same ratio to a bounded input and ask the child when the input is unbounded.
 */
package unnamed;

public final class ScaleModifier extends ModifierNodeBase implements LayoutNodeModifier {
    /**
     * Width divided by height; e.g. 2.0 makes a box 100 high be 200 wide.
     */
    public float scale;
    public boolean fillDirection;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        // e.g. width 300 with scale 1.5 gives height 200; an unbounded width asks the child
        // instead.
        return width != Integer.MAX_VALUE ? Math.round((float)width / this.scale) : measurable.minIntrinsicHeight(width);
    }

    // Results are packed as width << 32 | height; 0 means no fitting size was found.
    public final long heightToWidth(long constraints, boolean enforceConstraints) {
        // Starts from the maximum height, so this candidate fills all the available height; an
        // unbounded height yields no candidate.
        int h = ConstraintValues.maxHeight(constraints);
        if (h != Integer.MAX_VALUE) {
            int w = Math.round((float)h * this.scale);
            // A width that rounds to 0 is rejected, because 0 also marks a missing result.
            if (w > 0 && (!enforceConstraints || ConstraintChecks.fits(w, h, constraints))) {
                // Masking the height stops its sign bits from overwriting the width half.
                return (long) w << 32 | h & 0xffffffffL;
            }
        }
        return 0L;
    }

    public final long widthToHeight(long constraints, boolean enforceConstraints) {
        int w = ConstraintValues.maxWidth(constraints);
        if (w != Integer.MAX_VALUE) {
            int h = Math.round((float)w / this.scale);
            if (h > 0 && (!enforceConstraints || ConstraintChecks.fits(w, h, constraints))) {
                return (long) w << 32 | h & 0xffffffffL;
            }
        }
        return 0L;
    }

    public final long heightToWidthAny(long constraints, boolean enforceConstraints) {
        // The Any variants start from the minimum size, giving the smallest box with the ratio; a
        // minimum of 0 rounds to width 0 and yields no candidate.
        int h = ConstraintValues.minHeight(constraints);
        int w = Math.round((float)h * this.scale);
        if (w > 0 && (!enforceConstraints || ConstraintChecks.fits(w, h, constraints))) {
            return (long) w << 32 | h & 0xffffffffL;
        }
        return 0L;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return height != Integer.MAX_VALUE ? Math.round((float)height * this.scale) : measurable.minIntrinsicWidth(height);
    }

    public final long widthToHeightAny(long constraints, boolean enforceConstraints) {
        int w = ConstraintValues.minWidth(constraints);
        int h = Math.round((float)w / this.scale);
        if (h > 0 && (!enforceConstraints || ConstraintChecks.fits(w, h, constraints))) {
            return (long) w << 32 | h & 0xffffffffL;
        }
        return 0L;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableItem measurable, long constraints) {
        long size = 0L;
        if(this.fillDirection){
            // e.g. max 400x300 with scale 2: height-led gives 600x300, which does not fit, so
            // width-led gives 400x200, which fits and is chosen.
            size = this.heightToWidth(constraints, true);
            if (PackedSize.areEqual(size, 0L)){
                size = this.widthToHeight(constraints, true);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.heightToWidthAny(constraints, true);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.widthToHeightAny(constraints, true);
            }

            if (PackedSize.areEqual(size, 0L)){
                // From here the fit check is dropped, so a size outside the constraints is chosen
                // when no candidate fits.
                size = this.heightToWidth(constraints, false);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.widthToHeight(constraints, false);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.heightToWidthAny(constraints, false);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.widthToHeightAny(constraints, false);
            }


        } else {
            size = this.widthToHeight(constraints, true);
            if (PackedSize.areEqual(size, 0L)){
                size = this.heightToWidth(constraints, true);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.widthToHeightAny(constraints, true);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.heightToWidthAny(constraints, true);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.widthToHeight(constraints, false);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.heightToWidth(constraints, false);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.widthToHeightAny(constraints, false);
            }

            if (PackedSize.areEqual(size, 0L)){
                size = this.heightToWidthAny(constraints, false);
            }
        }

        // A zero result leaves the incoming constraints unchanged for the child.
        if (!PackedSize.areEqual(size, 0L)) {
            int w = (int)(size >> 32);
            int h = (int)(size & 4294967295L);

            if (((w >= 0 ? 1 : 0) & (h >= 0 ? 1 : 0)) == 0) {
                ArgumentErrors.fail("width and height must be >= 0");
            }

            // Fixed constraints with equal minimum and maximum ask the child for exactly the
            // chosen size.
            constraints = ConstraintsFactory.create(w, w, h, h);
        }

        PlaceableItem placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        return scope.layout(width, height, EmptyMapping.INSTANCE, new PlacementLambda(placeable, 2));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        // Applies the same ratio rule as minIntrinsicWidth, so for a bounded input the min and max
        // intrinsic sizes agree.
        return height != Integer.MAX_VALUE ? Math.round((float)height * this.scale) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return width != Integer.MAX_VALUE ? Math.round((float)width / this.scale) : measurable.maxIntrinsicHeight(width);
    }
}
