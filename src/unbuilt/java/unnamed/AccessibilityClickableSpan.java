/*
 * Text span whose click calls performAction(actionId, bundle) on provider.info. The bundle carries
 * spanId under the key ACCESSIBILITY_CLICKABLE_SPAN_ID, and the clicked View is ignored.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoHolder provider;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, NodeInfoHolder provider, int actionId) {
        this.spanId = spanId;
        this.provider = provider;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.provider.info.performAction(this.actionId, bundle);
    }
}
