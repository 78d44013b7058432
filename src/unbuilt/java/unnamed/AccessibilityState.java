/*
 * Keeps a mutable Boolean for whether accessibility is on, written by onAccessibilityStateChanged,
 * and combines it in getValue with a voice access tracker and, when useSwitchAccess is set and the
 * SDK is 33 or later, a switch access tracker. The two static helpers each scan the enabled
 * services for a settings activity name containing a given text and return on the first match.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

/**
 * Reports whether accessibility is on together with voice access, or with switch access when
 * requested.
 */
public final class AccessibilityState implements AccessibilityManager.AccessibilityStateChangeListener, ValueProvider {
    public final StateHolder enabledState;
    public final boolean useSwitchAccess;
    public final SwitchAccessState switchAccessState;
    public final VoiceAccessState voiceAccessState;

    public AccessibilityState(boolean useSwitchAccess) {
        this.useSwitchAccess = useSwitchAccess;
        // Starts false, so getValue reports false until onAccessibilityStateChanged first runs.
        this.enabledState = StateUtils.mutableStateOf(Boolean.FALSE);
        this.voiceAccessState = new VoiceAccessState();
        // The switch access tracker exists only when requested and on SDK 33 or later; otherwise
        // it stays null.
        if (!useSwitchAccess || Build.VERSION.SDK_INT < 33) {
            this.switchAccessState = null;
        } else {
            this.switchAccessState = new SwitchAccessState(this);
        }
    }

    public static boolean isSwitchAccessEnabled(AccessibilityManager manager) {
        // 16 is AccessibilityServiceInfo.FEEDBACK_GENERIC. Services without a settings activity
        // name never match.
        List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(16);
        // The size is read once, and the list fetched for this call is not fetched again inside
        // the loop.
        int size = services.size();
        for (int i = 0; i < size; i++) {
            String settingsActivityName = services.get(i).getSettingsActivityName();
            if (settingsActivityName != null && StringUtils.contains(settingsActivityName, "SwitchAccess", true)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVoiceAccessEnabled(AccessibilityManager manager) {
        // Same scan as isSwitchAccessEnabled with a different text to match; an empty service list
        // returns false.
        List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(16);
        int size = services.size();
        for (int i = 0; i < size; i++) {
            String settingsActivityName = services.get(i).getSettingsActivityName();
            if (settingsActivityName != null && StringUtils.contains(settingsActivityName, "VoiceAccess", true)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getValue() {
        // Example: enabled true, voice access false, useSwitchAccess true and a null switch
        // tracker on SDK 32 gives false. With voice access true, the result is true whatever
        // switch access reports. When enabled is false, neither tracker is read.
        boolean result;
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            result = true;
            VoiceAccessState voiceAccessState = this.voiceAccessState;
            if (voiceAccessState == null || !((Boolean) voiceAccessState.state.getValue()).booleanValue()) {
                if (this.useSwitchAccess) {
                    SwitchAccessState switchAccessState = this.switchAccessState;
                    if (switchAccessState == null || !((Boolean) switchAccessState.state.getValue()).booleanValue()) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return Boolean.valueOf(result);
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        // Only stores the flag; the combined result is worked out again on each getValue call, not
        // here.
        this.enabledState.setValue(Boolean.valueOf(enabled));
    }
}
