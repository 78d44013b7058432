/*
 * Adapts a PathBuilder into both a path scope and a sink. append adds steps to the builder, and
 * the group, label and section calls go to PathScopeDefaults with this holder. fork starts an
 * independent holder over a fresh builder, so its steps never reach this one. The ping helpers
 * append one fixed step each, and resetToZero resets through ScopeResets.
 */
package unnamed;

public final class ScopeHolder implements PathScope, PathSink {
    public final PathBuilder scope;

    public ScopeHolder(PathBuilder pathBuilder) {
        this.scope = pathBuilder;
    }

    @Override
    public final PathBuilder getScope() {
        return this.scope;
    }

    @Override
    public final void append(PathStep step) {
        this.scope.add(step);
    }

    @Override
    public final PathScope fork() {
        return new ScopeHolder(new PathBuilder(0, false));
    }

    @Override
    public final void group(FunctionBase[] functions, FunctionBase block) {
        PathScopeDefaults.group(this, functions, block);
    }

    @Override
    public final void label(String str) {
        PathScopeDefaults.label(this, str);
    }

    @Override
    public final void section(String str, FunctionBase block) {
        PathScopeDefaults.section(this, str, block);
    }

    public final void resetToZero() {
        ScopeResets.resetTo(this, ResetValue.ZERO);
    }

    public final void sendInitialPing() {
        append(new PathStep(new InitialPing()));
    }

    public final void sendSecondPing() {
        append(new PathStep(new SecondPing()));
    }
}
