/*
 * Maps an integer index, fixed at construction, to one localized string resource that is built
 * fresh on every call. A caller makes one instance per index and calls invoke, usually through the
 * Function0 interface, which is why the result is typed Object. Each result names a key and lists
 * items that point into compiled string files. Most keys have one Hindi item and one item with no
 * qualifiers, but index 2 has only the unqualified item. Nothing is cached between calls, so
 * repeated calls build separate objects.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Collections;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/* Builds the string resource selected by index, with its Hindi and default entries. */
public final class StringResourceProvider4 implements Function0 {
    /**
     * Selector read by invoke; because it is final, a given instance always yields the same
     * resource. Values 0 through 28 pick named cases, and every other value, negatives included,
     * falls to the default branch.
     */
    public final int index;

    /**
     * Accepts any int without checking; an out-of-range index is not rejected here but resolves to
     * pair_sender_help when invoked.
     */
    public StringResourceProvider4(int index) {
        this.index = index;
    }

    /**
     * Implements the raw Function0 type, so callers receive Object and must cast it to
     * StringResource themselves.
     */
    @Override
    public final Object invoke() {
        // Runs on each call and allocates a new StringResource, new ResourceItem objects and new
        // qualifier sets every time; a caller that needs one shared instance must keep the result
        // itself.
        switch (this.index) {
            case 0:
                // Each StringResource gets an id made of "string:" plus the key, then the key
                // itself, then a set of items. Each ResourceItem carries its qualifiers, the path
                // of a compiled .cvr file, an offset and a size. Here the Hindi item sits at
                // offset 11752 with size 66 in the values-hi file, and the unqualified item sits
                // at offset 6286 with size 34 in the values file.
                return new StringResource("string:go_premium", "go_premium", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11752L, 66L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6286L, 34L)));
            case 1:
                // Offsets count within each file separately, so one key has different numbers per
                // language: app_lock_change uses 687 in values-hi and 367 in values. If either
                // file's contents change, these offsets and sizes no longer match unless all of
                // them are updated together.
                return new StringResource("string:app_lock_change", "app_lock_change", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 687L, 71L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 367L, 51L)));
            case 2:
                // Only key in this switch with a single item, and that item has an empty qualifier
                // set. With no Hindi item, this unqualified entry at offset 6321, size 84, is the
                // only candidate the resource can resolve to.
                return new StringResource("string:headline", "headline", SetsKt.setOf(new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6321L, 84L)));
            case 3:
                // Case numbers are the only link between an index and its key, and they do not
                // follow offset order: own_bot_connected sits at 17758 in the Hindi file, far past
                // case 2. Renumbering a case changes which string every caller holding that index
                // receives.
                return new StringResource("string:own_bot_connected", "own_bot_connected", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 17758L, 73L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9313L, 49L)));
            case 4:
                return new StringResource("string:help_support", "help_support", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11819L, 80L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6406L, 40L)));
            case 5:
                return new StringResource("string:history_empty", "history_empty", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11900L, 89L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6447L, 45L)));
            case 6:
                // Worked numbers: the Hindi history_search entry starts at 11990 and has size 122,
                // so it covers positions up to 12112 exclusive. history_title in the next case
                // starts at 12113, so the entries do not overlap.
                return new StringResource("string:history_search", "history_search", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 11990L, 122L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6493L, 50L)));
            case 7:
                return new StringResource("string:history_title", "history_title", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12113L, 93L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6544L, 45L)));
            case 8:
                // Sizes follow each translation's length rather than matching across languages:
                // import_done has size 231 in Hindi against 95 in the default file.
                return new StringResource("string:import_done", "import_done", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12207L, 231L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6590L, 95L)));
            case 9:
                return new StringResource("string:import_failed", "import_failed", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12439L, 165L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6686L, 89L)));
            case 10:
                return new StringResource("string:import_rules", "import_rules", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12605L, 84L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6776L, 36L)));
            case 11:
                // inbox_empty shows the same pattern, with Hindi size 135 against default size 71
                // for one key.
                return new StringResource("string:inbox_empty", "inbox_empty", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12690L, 135L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6813L, 71L)));
            case 12:
                return new StringResource("string:inbox_refresh", "inbox_refresh", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12826L, 73L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6885L, 53L)));
            case 13:
                return new StringResource("string:app_lock_off", "app_lock_off", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 759L, 72L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 419L, 44L)));
            case 14:
                return new StringResource("string:own_bot_find_chat", "own_bot_find_chat", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 17832L, 81L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9363L, 41L)));
            case 15:
                // own_bot_help has the largest default size in this switch, 180 at offset 9405,
                // against 400 in the Hindi file.
                return new StringResource("string:own_bot_help", "own_bot_help", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 17914L, 400L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9405L, 180L)));
            case 16:
                return new StringResource("string:appearance", "appearance", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 938L, 42L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 546L, 34L)));
            case 17:
                return new StringResource("string:own_bot_token", "own_bot_token", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18315L, 53L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9586L, 33L)));
            case 18:
                // From here most cases are pair_ keys whose Hindi offsets climb in case order,
                // from 18369 up to 19502 in the default branch.
                return new StringResource("string:pair_code", "pair_code", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18369L, 93L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9620L, 49L)));
            case 19:
                return new StringResource("string:pair_connect", "pair_connect", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18463L, 64L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9670L, 40L)));
            case 20:
                return new StringResource("string:pair_numbers_differ", "pair_numbers_differ", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18528L, 75L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9711L, 51L)));
            case 21:
                return new StringResource("string:pair_numbers_match", "pair_numbers_match", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18604L, 86L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9763L, 46L)));
            case 22:
                // keyword_mode_all at index 22 sits among the pair_ keys, with offsets 12988 and
                // 6995, so indices are not grouped by key prefix and lookups must use the exact
                // number.
                return new StringResource("string:keyword_mode_all", "keyword_mode_all", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 12988L, 60L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 6995L, 36L)));
            case 23:
                return new StringResource("string:pair_role_receiving", "pair_role_receiving", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18691L, 115L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9810L, 67L)));
            case 24:
                return new StringResource("string:pair_role_sending", "pair_role_sending", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18807L, 109L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9878L, 69L)));
            case 25:
                // pair_safety_body has the largest Hindi size in this switch, 412 at offset 18917,
                // with 176 in the default file.
                return new StringResource("string:pair_safety_body", "pair_safety_body", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 18917L, 412L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 9948L, 176L)));
            case 26:
                return new StringResource("string:pair_safety_title", "pair_safety_title", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 19330L, 97L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 10125L, 57L)));
            case 27:
                return new StringResource("string:pair_scan", "pair_scan", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 19428L, 73L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 10183L, 33L)));
            case 28:
                // apps_empty is the last explicit case; 28 is the highest index that reaches a
                // named branch.
                return new StringResource("string:apps_empty", "apps_empty", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 981L, 78L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 581L, 38L)));
            // Catches every index other than 0 through 28, so pair_sender_help is returned both
            // for 29 and for any other unlisted value such as -1 or 100; no exception is thrown
            // for a bad index.
            default:
                // Built like the other two-item cases: the Hindi item at offset 19502 with size
                // 336, and the unqualified item at offset 10217 with size 172.
                return new StringResource("string:pair_sender_help", "pair_sender_help", SetsKt.setOf(new ResourceItem(SetsKt.setOf(new LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 19502L, 336L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 10217L, 172L)));
        }
    }
}
