/*
 * Maps an integer index to one Compose string resource, built anew each time the supplier is
 * invoked. The index is fixed at construction and read only by invoke, which switches on it and
 * returns a StringResource made of an id, a key and a set of ResourceItem entries that point into
 * generated .cvr string files. Most keys pair a Hindi-qualified item with an unqualified one,
 * while three keys carry only the unqualified item. Being a Kotlin Function0, it can be passed
 * wherever a no-argument Kotlin function is expected, and its result comes back typed as Object.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Collections;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Builds the string resource picked by index, with its Hindi and default entries.
public final class StringResourceSupplier implements Function0 {
    /**
     * The constructor does no range check and accepts any int. Values outside 0 to 28, negatives
     * included, fall through to the default branch when invoke runs.
     */
    public StringResourceSupplier(int i) {
        this.index = i;
    }

    /**
     * Selector read by the switch in invoke. It is final and set once, so a given instance always
     * yields the same key, and a different key needs a different instance.
     */
    public final int index;

    /**
     * Each call allocates a new StringResource and new sets instead of caching them, so repeated
     * calls return separate objects. The return type is the raw Object of Function0, so callers
     * must cast to StringResource.
     */
    @Override
    public final Object invoke() {
        // The case numbers are the contract with whoever creates these suppliers. Keys are not in
        // alphabetical order: index 6 is alerts_low_battery among error keys, and index 10 is
        // own_bot_chat_id. Reordering or renumbering cases therefore changes which text a caller
        // gets, without any error.
        switch (this.index) {
            case 0:
                // The id is the key prefixed with string:, and the second argument is the bare
                // key; every case here keeps the two in step. Each item gives a qualifier set, the
                // .cvr path, then an offset and a size within that file. Here the Hindi text is at
                // offset 8548 with size 142 in values-hi, and the default text is at 4428 with
                // size 58 in values. The files are separate, so their offsets are unrelated.
                return new StringResource("string:error_channel_busy", "error_channel_busy", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 8548L, 142L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4428L, 58L)}));
            case 1:
                // These numbers line up with case 0. Its Hindi item ends at 8548 + 142 = 8690, and
                // this one starts at 8691. Its default item ends at 4428 + 58 = 4486, and this one
                // starts at 4487. Offsets across keys therefore hang together, and one length
                // cannot be edited in isolation.
                return new StringResource("string:error_destination_removed", "error_destination_removed", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 8691L, 77L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4487L, 65L)}));
            case 2:
                return new StringResource("string:error_destination_unavailable", "error_destination_unavailable", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 8769L, 145L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4553L, 93L)}));
            case 3:
                return new StringResource("string:error_http", "error_http", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 8915L, 106L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4647L, 62L)}));
            case 4:
                return new StringResource("string:error_network", "error_network", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9022L, 141L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4710L, 53L)}));
            case 5:
                return new StringResource("string:error_permission", "error_permission", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9164L, 76L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4764L, 48L)}));
            case 6:
                // Offsets follow where each entry sits in its file, not the case order. Here they
                // are 465 and 225, far below the neighbouring error keys, which lie above 8500 in
                // Hindi and above 4400 in the default file.
                return new StringResource("string:alerts_low_battery", "alerts_low_battery", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 465L, 82L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 225L, 62L)}));
            case 7:
                return new StringResource("string:error_quota", "error_quota", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9241L, 91L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4813L, 47L)}));
            case 8:
                return new StringResource("string:error_relink", "error_relink", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9333L, 116L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4861L, 68L)}));
            case 9:
                return new StringResource("string:error_smtp_auth", "error_smtp_auth", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9450L, 151L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 4930L, 75L)}));
            case 10:
                // The Hindi offset 17656 is the highest seen so far, while the default offset is
                // 9243. The gap between the two files grows through the key set because Hindi
                // entries are generally longer.
                return new StringResource("string:own_bot_chat_id", "own_bot_chat_id", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 17656L, 39L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9243L, 35L)}));
            case 11:
                return new StringResource("string:inbox_title", "inbox_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12900L, 87L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6939L, 55L)}));
            case 12:
                return new StringResource("string:error_unconfirmed", "error_unconfirmed", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9602L, 121L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5006L, 57L)}));
            case 13:
                return new StringResource("string:export_done", "export_done", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9724L, 95L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5064L, 39L)}));
            case 14:
                return new StringResource("string:export_failed", "export_failed", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 9820L, 185L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5104L, 77L)}));
            case 15:
                return new StringResource("string:export_include_secrets", "export_include_secrets", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 10006L, 134L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5182L, 70L)}));
            case 16:
                return new StringResource("string:export_rules", "export_rules", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 10141L, 92L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5253L, 36L)}));
            case 17:
                // Sizes differ sharply between locales: this key takes 304 in the Hindi file
                // against 120 in the default one. Each item's size has to stay paired with its own
                // file and offset.
                return new StringResource("string:feature_premium_hint", "feature_premium_hint", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 10234L, 304L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5290L, 120L)}));
            case 18:
                return new StringResource("string:feature_request", "feature_request", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 10539L, 67L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5411L, 43L)}));
            case 19:
                return new StringResource("string:alerts_stopped", "alerts_stopped", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 548L, 138L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 288L, 78L)}));
            case 20:
                // Continuing the same packing, feedback_prompt_title's Hindi item ends at 11077 +
                // 129 = 11206, and this Hindi item starts at 11207.
                return new StringResource("string:feedback", "feedback", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11207L, 60L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5743L, 28L)}));
            case 21:
                return new StringResource("string:feedback_prompt_body", "feedback_prompt_body", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 10607L, 372L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5455L, 156L)}));
            case 22:
                return new StringResource("string:own_bot_check", "own_bot_check", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 17696L, 61L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9279L, 33L)}));
            case 23:
                return new StringResource("string:feedback_prompt_send", "feedback_prompt_send", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 10980L, 96L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5612L, 48L)}));
            case 24:
                return new StringResource("string:feedback_prompt_title", "feedback_prompt_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11077L, 129L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5661L, 81L)}));
            case 25:
                return new StringResource("string:filter_all", "filter_all", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11268L, 30L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5772L, 22L)}));
            // From here through case 28 the set holds a single unqualified item, passed to setOf
            // directly instead of as an array. With no Hindi item, resolution can only land on the
            // default text, whatever the locale.
            case 26:
                return new StringResource("string:foundation_badge", "foundation_badge", SetsKt.setOf(new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5795L, 48L)));
            case 27:
                return new StringResource("string:foundation_scope_body", "foundation_scope_body", SetsKt.setOf(new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 5844L, 193L)));
            case 28:
                return new StringResource("string:foundation_scope_title", "foundation_scope_title", SetsKt.setOf(new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6038L, 54L)));
            // Catches every index not matched above, including 29 and larger and all negatives. An
            // out-of-range index therefore never throws; it returns free_plan_banner.
            default:
                // Like cases 0 to 25, this key has both a Hindi item (offset 11299, size 452) and
                // a default item (offset 6093, size 192). The default offset equals
                // foundation_scope_title's 6038 + 54 + 1.
                return new StringResource("string:free_plan_banner", "free_plan_banner", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11299L, 452L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6093L, 192L)}));
        }
    }
}
