package dev.trei.priviria.domain;

import app.ui.actions.UiActionHandler;
import sinks.AnalyticsSink;
import text.Strings;

/**
 * Holds the gateway together with an id that is null when the feature is off.
 */
public final class ChatTarget {
    public final AnalyticsSink gateway;
    public final String chatId;
    public boolean enabled;

    public ChatTarget(AdsConfig settings, UiActionHandler gateway) {
        String chatId;
        this.gateway = gateway;
        // An id is kept only when the feature is enabled, not suppressed, and unitId is not blank
        // after trimming.
        if ((settings.enabled && !settings.suppressed) && (Strings.trim(settings.unitId).toString().length() != 0)) {
            // The id is stored trimmed, so "  x " is kept as "x".
            chatId = Strings.trim(settings.unitId).toString();
        } else {
            chatId = null;
        }
        this.chatId = chatId;
    }
}
