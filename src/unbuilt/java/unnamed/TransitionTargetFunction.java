/*
 * Chooses the animation spec for one visibility transition segment. Kind 0 reads fade settings and
 * any other kind reads scale settings. Entering segments use the enter data and exiting segments
 * the exit data, and any other segment gets the default spec.
 */
package unnamed;

public final class TransitionTargetFunction extends IntTagged implements FunctionBase {
    public final int kind;
    public final EnterTransitionSpec enterData;
    public final ExitTransitionSpec exitData;

    public TransitionTargetFunction(EnterTransitionSpec enter, ExitTransitionSpec exit, int i) {
        super(1);
        this.kind = i;
        this.enterData = enter;
        this.exitData = exit;
    }

    @Override // unnamed.FunctionBase
    public final Object invoke(Object obj) {
        int i = this.kind;
        ExitTransitionSpec exit = this.exitData;
        VisibilityPhase postExit = VisibilityPhase.PostExit;
        EnterTransitionSpec enter = this.enterData;
        VisibilityPhase visible = VisibilityPhase.Visible;
        VisibilityPhase preEnter = VisibilityPhase.PreEnter;
        switch (i) {
            case 0:
                TransitionSegment segment = (TransitionSegment) obj;
                // PreEnter to Visible counts as entering, so the fade spec comes from the enter
                // data.
                if (segment.isTransitioningTo(preEnter, visible)) {
                    FadeSpec enterFade = enter.data.fade;
                    ThemeScope enterFadeSpec = enterFade != null ? enterFade.animationSpec : null;
                    // A missing fade and a fade without a spec both fall back to DEFAULT_SPEC.
                    return enterFadeSpec == null ? EnterExitTransitions.DEFAULT_SPEC : enterFadeSpec;
                }
                // Any pair of phases other than entering or Visible to PostExit gets the default
                // spec before the exit data is read.
                if (!segment.isTransitioningTo(visible, postExit)) {
                    return EnterExitTransitions.DEFAULT_SPEC;
                }
                FadeSpec exitFade = exit.data.fade;
                ThemeScope exitFadeSpec = exitFade != null ? exitFade.animationSpec : null;
                return exitFadeSpec == null ? EnterExitTransitions.DEFAULT_SPEC : exitFadeSpec;
            default:
                TransitionSegment scaleSegment = (TransitionSegment) obj;
                // Uses the same phase tests as the fade branch but reads scale from the enter or
                // exit data, with the same fallback to DEFAULT_SPEC.
                if (scaleSegment.isTransitioningTo(preEnter, visible)) {
                    ScaleSpec enterScale = enter.data.scale;
                    ThemeScope enterScaleSpec = enterScale != null ? enterScale.animationSpec : null;
                    return enterScaleSpec == null ? EnterExitTransitions.DEFAULT_SPEC : enterScaleSpec;
                }
                if (!scaleSegment.isTransitioningTo(visible, postExit)) {
                    return EnterExitTransitions.DEFAULT_SPEC;
                }
                ScaleSpec exitScale = exit.data.scale;
                ThemeScope exitScaleSpec = exitScale != null ? exitScale.animationSpec : null;
                return exitScaleSpec == null ? EnterExitTransitions.DEFAULT_SPEC : exitScaleSpec;
        }
    }
}
