/*
 * Maps an integer chosen at construction to one Compose Multiplatform StringResource, so a single
 * Function0 class can act as the initializer for thirty different string entries. The constructor
 * only stores the index, and invoke does all the work, building a fresh StringResource on every
 * call and returning it as Object. Each resource pairs an identifier of the form "string:" plus
 * key with a set of ResourceItems. Each item names a compiled .cvr table plus a byte offset and
 * length within it. Most entries carry a Hindi item and a default item with no qualifiers, and two
 * carry only the default.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Builds the string resource entry selected by index, with its default and Hindi items.
public final class StringResourceFactory3 implements Function0 {
    /**
     * Selects which entry invoke builds and, being final, stays fixed after construction. Values 0
     * through 28 pick a named case, and every other int, including negatives, falls to the default
     * branch.
     */
    public final int index;

    /**
     * Stores the selector without a range check, so an out-of-range index is not rejected here; it
     * only shows up as the unknown_senders_only entry once invoke runs.
     */
    public StringResourceFactory3(int i) {
        this.index = i;
    }

    /**
     * Returns a new StringResource on each call rather than a cached one, so a caller that needs
     * one shared instance must keep the first result itself. The return type is Object because
     * Function0 is implemented raw.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case returns immediately, so nothing falls through between cases. Reordering cases
        // only changes which index maps to which key.
        switch (this.index) {
            case 0:
                // Default-only entry: the set holds a single ResourceItem with an empty qualifier
                // set. Every locale, Hindi included, therefore gets status_title from the default
                // table, reading 96 bytes at offset 23954.
                return new StringResource("string:status_title", "status_title", SetsKt.setOf(new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 23954L, 96L)));
            case 1:
                // Typical two-item entry: the first item is qualified with language hi and points
                // into the values-hi table, and the second has no qualifiers and points into the
                // default values table. The offsets differ (16437 vs 8656) because each table lays
                // out its own entries, so an offset only means something together with its own
                // path.
                return new StringResource("string:notification_disclosure_title", "notification_disclosure_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 16437L, 181L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 8656L, 89L)}));
            case 2:
                // For support, the hi item covers 39 bytes starting at byte 47599 of the values-hi
                // table, and the unqualified item covers 27 bytes from byte 24051 of the default
                // table. The lengths differ per language because each item spans its own encoded
                // text.
                return new StringResource("string:support", "support", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 47599L, 39L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24051L, 27L)}));
            case 3:
                // This class only records where the body_regex text lives (3773 in the hi table,
                // 2125 in the default one) and never reads or interprets it.
                return new StringResource("string:body_regex", "body_regex", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 3773L, 138L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 2125L, 70L)}));
            case 4:
                return new StringResource("string:template_hint", "template_hint", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 47639L, 121L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24079L, 45L)}));
            case 5:
                return new StringResource("string:template_label", "template_label", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 47761L, 54L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24125L, 34L)}));
            case 6:
                return new StringResource("string:terms", "terms", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 47893L, 29L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24209L, 21L)}));
            case 7:
                // terms and terms_of_service are separate keys with separate byte ranges. In the
                // hi table, terms_of_service spans 47816 up to 47892 (76 bytes), and terms starts
                // at 47893, so the two ranges do not overlap.
                return new StringResource("string:terms_of_service", "terms_of_service", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 47816L, 76L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24160L, 48L)}));
            case 8:
                return new StringResource("string:test_body", "test_body", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 47923L, 109L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24231L, 73L)}));
            case 9:
                // Like index 0, test_sender has no hi item, so the key resolves to the 39 bytes at
                // 24305 of the default table in every locale. A Hindi variant would need a second
                // ResourceItem with the hi qualifier and its own offset and length.
                return new StringResource("string:test_sender", "test_sender", SetsKt.setOf(new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24305L, 39L)));
            case 10:
                return new StringResource("string:test_sending", "test_sending", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48033L, 96L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24345L, 40L)}));
            case 11:
                return new StringResource("string:test_sent", "test_sent", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48130L, 137L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24386L, 61L)}));
            case 12:
                // Index order does not follow table order: notify_results sits at 8850 in the
                // default table, while its neighbours at indices 11 and 13 sit above 24000.
                // Renumbering a case therefore never requires touching its offsets.
                return new StringResource("string:notify_results", "notify_results", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 16835L, 62L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 8850L, 34L)}));
            case 13:
                return new StringResource("string:theme_dark", "theme_dark", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48268L, 50L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24448L, 34L)}));
            case 14:
                return new StringResource("string:theme_light", "theme_light", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48319L, 43L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24483L, 31L)}));
            case 15:
                return new StringResource("string:camera_scan_note", "camera_scan_note", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 3912L, 324L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 2196L, 108L)}));
            case 16:
                // add has the smallest offsets here (221 in hi, 125 default). This shows offsets
                // are absolute positions within each whole table, not positions relative to the
                // entries this class builds.
                return new StringResource("string:add", "add", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 221L, 35L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 125L, 15L)}));
            case 17:
                return new StringResource("string:theme_system", "theme_system", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48363L, 108L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24515L, 44L)}));
            case 18:
                return new StringResource("string:trei_email_address", "trei_email_address", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48472L, 58L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24560L, 46L)}));
            case 19:
                // Index 19 and index 20 run opposite to table order: trei_email_code_sent lies
                // before trei_email_code in both tables (48531 vs 48692 in hi, 24607 vs 24688
                // default). Each case carries its own offsets, so this ordering has no effect on
                // lookups.
                return new StringResource("string:trei_email_code", "trei_email_code", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48692L, 71L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24688L, 39L)}));
            case 20:
                return new StringResource("string:trei_email_code_sent", "trei_email_code_sent", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48531L, 160L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24607L, 80L)}));
            case 21:
                return new StringResource("string:trei_email_help", "trei_email_help", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 48764L, 351L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24728L, 167L)}));
            case 22:
                return new StringResource("string:trei_email_resend", "trei_email_resend", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 49116L, 81L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24896L, 45L)}));
            case 23:
                return new StringResource("string:notify_results_body", "notify_results_body", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 16619L, 215L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 8746L, 103L)}));
            case 24:
                return new StringResource("string:trei_email_send", "trei_email_send", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 49198L, 59L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24942L, 35L)}));
            case 25:
                return new StringResource("string:trei_telegram_help", "trei_telegram_help", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 49258L, 246L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 24978L, 134L)}));
            case 26:
                return new StringResource("string:trei_telegram_open", "trei_telegram_open", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 49505L, 62L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 25113L, 46L)}));
            case 27:
                return new StringResource("string:trei_telegram_waiting", "trei_telegram_waiting", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 49568L, 137L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 25160L, 89L)}));
            case 28:
                return new StringResource("string:clear_log", "clear_log", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 4237L, 65L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 2305L, 29L)}));
            // Catches index 29 and every other value outside 0 to 28, so a mistaken index still
            // yields the valid unknown_senders_only resource instead of throwing. Because of this
            // branch, the switch needs no return statement after it.
            default:
                return new StringResource("string:unknown_senders_only", "unknown_senders_only", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 49706L, 172L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 25250L, 72L)}));
        }
    }
}
