/*
 * Answers view translation requests by walking each node in the view's content-capture session and
 * invoking that node's translation action. onShowTranslation marks the session translated and
 * switches nodes now showing original text; onHideTranslation restores nodes now showing
 * translation; onClearTranslation runs the clear action on any node that reports a showing state
 * at all. The node map is scanned word by word through its metadata, one byte per slot, with
 * values read from the matching slots. The view must implement ContentCaptureHost, or the cast
 * throws; every method returns true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class TranslationCallback implements ViewTranslationCallback {
    public static final TranslationCallback INSTANCE = new TranslationCallback();

    public final boolean onClearTranslation(View view) {
        ContentCaptureSession session = ((ContentCaptureHost) view).getContentCaptureManager$ui();
        // Status changes before the scan, even when the session has no nodes.
        session.translationStatus = TranslateStatus.SHOW_ORIGINAL;
        ContentCaptureMap nodes = session.currentNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        // Words 0 to length-2 are scanned; with fewer than two metadata words lastIndex is
        // negative and no node is visited.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long group = metadata[index];
                // Each metadata byte below 0x80 marks an occupied slot of the group.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // For words before the last, index - lastIndex is negative, its complement
                    // non-negative, and the shift gives 0, so 8 slots; at index == lastIndex it
                    // gives 1, so 7 slots.
                    int slotCount = 8 - ((~(index - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 255) < 128) {
                            // Slot s of word w maps to values[w * 8 + s]; word 2, slot 5 reads
                            // values[21].
                            TranslationData config = ((TranslationItem) values[(index << 3) + slot]).node.source.config;
                            Object showing = config.getOrNull(SemanticsKeys.IS_SHOWING_TRANSLATION);
                            // Any non-null state, true or false, triggers the clear action.
                            if (showing != null) {
                                Object actionValue = config.getOrNull(SemanticsActionKeys.CLEAR_TRANSLATION);
                                TranslationHolder holder = (TranslationHolder) actionValue;
                                if (holder != null) {
                                    // Nodes without the action, or with a null action function,
                                    // are skipped.
                                    NoArgFunction action = (NoArgFunction) holder.action;
                                    if (action != null) {
                                        action.invoke();
                                    }
                                }
                            }
                        }
                        group >>= 8;
                    }
                    // Only the last word has fewer than eight slots, so a short count ends the
                    // scan.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        return true;
    }

    public final boolean onHideTranslation(View view) {
        ContentCaptureSession session = ((ContentCaptureHost) view).getContentCaptureManager$ui();
        // Hiding also sets the original status, like clearing.
        session.translationStatus = TranslateStatus.SHOW_ORIGINAL;
        ContentCaptureMap nodes = session.currentNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long group = metadata[index];
                // Each metadata byte below 0x80 marks an occupied slot of the group.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(index - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 255) < 128) {
                            TranslationData config = ((TranslationItem) values[(index << 3) + slot]).node.source.config;
                            Object showing = config.getOrNull(SemanticsKeys.IS_SHOWING_TRANSLATION);
                            // Only nodes showing translation are switched back; a null or false
                            // state is left alone.
                            if (KotlinHelpers.areEqual(showing, Boolean.TRUE)) {
                                Object actionValue = config.getOrNull(SemanticsActionKeys.SHOW_TRANSLATION);
                                TranslationHolder holder = (TranslationHolder) actionValue;
                                if (holder != null) {
                                    OneArgFunction action = (OneArgFunction) holder.action;
                                    if (action != null) {
                                        // false asks the node to show its original text.
                                        action.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }
                        group >>= 8;
                    }
                    // A short slot count means the last word was read.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        return true;
    }

    public final boolean onShowTranslation(View view) {
        ContentCaptureSession session = ((ContentCaptureHost) view).getContentCaptureManager$ui();
        // Set before the scan, so the session is marked translated even if no node switches.
        session.translationStatus = TranslateStatus.SHOW_TRANSLATED;
        ContentCaptureMap nodes = session.currentNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long group = metadata[index];
                // Each metadata byte below 0x80 marks an occupied slot of the group.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(index - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 255) < 128) {
                            TranslationData config = ((TranslationItem) values[(index << 3) + slot]).node.source.config;
                            Object showing = config.getOrNull(SemanticsKeys.IS_SHOWING_TRANSLATION);
                            // Only nodes now showing original text are switched; nodes with no
                            // state are not translatable and are skipped.
                            if (KotlinHelpers.areEqual(showing, Boolean.FALSE)) {
                                Object actionValue = config.getOrNull(SemanticsActionKeys.SHOW_TRANSLATION);
                                TranslationHolder holder = (TranslationHolder) actionValue;
                                if (holder != null) {
                                    OneArgFunction action = (OneArgFunction) holder.action;
                                    if (action != null) {
                                        // true asks the node to show its translation.
                                        action.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                        group >>= 8;
                    }
                    // A short slot count means the last word was read.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        return true;
    }
}
