/*
 * Resolves an optional trimmed unit id from AdsConfig once at construction and passes it to the
 * gateway function on request.
 */
package dev.trei.priviria.domain;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ChatTarget {
    public final Function1 gateway;
    public final String chatId;
    public boolean enabled;

    public ChatTarget(AdsConfig settings, Function1 gateway) {
        String chatId;
        this.gateway = gateway;
        // The id is kept only when the settings are enabled, not suppressed, and the trimmed
        // unitId is non-empty. For example "  ab " becomes "ab", while "   " yields null, so
        // onAdMobNoFill then does nothing.
        if ((settings.enabled && !settings.suppressed) && (StringsKt.trim(settings.unitId).toString().length() != 0)) {
            chatId = StringsKt.trim(settings.unitId).toString();
        } else {
            chatId = null;
        }
        this.chatId = chatId;
    }

    /** AdMob had no ad: the gateway gets the fallback placement, when there is one. */
    public final void onAdMobNoFill() {
        if (chatId != null) gateway.invoke(chatId);
    }
}
