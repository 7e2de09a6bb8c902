package app.resources.strings;

import C7.ResourceFileEntry;
import C7.StringResource;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import o5.DefaultQualifier;
import o5.SetFactory;

import r5.SingletonSets;

import t1.LanguageQualifiers;

/**
 * Builds the string resource selected by {@code $id}: each entry points into a
 * strings file by byte offset and size, with the Hindi entry listed before the default one.
 */
public final class StringResourceProvider2 implements Function0 {
    /**
     * Selects which string this provider builds; it is fixed at construction, so one instance
     * always returns the same key.
     */
    public final int $id;

    /**
     * Takes the case selector; no range check is made, so any int is accepted and ids outside 0 to
     * 28 all resolve to scam_body through the default branch.
     */
    public StringResourceProvider2(int i) {
        this.$id = i;
    }

    /**
     * Each call builds fresh qualifier sets, entries and a new StringResource; nothing is cached
     * here, so callers that need one shared instance must keep the result themselves.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Set singleton;
        // Every branch returns, so nothing runs after the switch and the shared local is assigned
        // only on the path that uses it.
        switch (this.$id) {
            case 0:
                // The Hindi qualifier set is looked up again in every case rather than shared, so
                // each StringResource gets its own set from this call.
                Set qualifiersFor = LanguageQualifiers.qualifiersFor("hi");
                // Offsets and sizes are tied to the exact bytes of the two strings files: if
                // either file is rebuilt with any text added, removed or reordered, every offset
                // after the change shifts and all of these numbers must be regenerated together.
                ResourceFileEntry[] resourceFileEntryArr = {new ResourceFileEntry(qualifiersFor, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 31439L, 120L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16310L, 52L)};
                // Each entry names a file plus a byte offset and a byte length inside it; for this
                // string the Hindi text is the 120 bytes starting at 31439 and the default text is
                // the 52 bytes starting at 16310, so the two entries point into different files
                // and their numbers are unrelated.
                singleton = SetFactory.union(resourceFileEntryArr);
                // The first argument is the key with a "string:" prefix and the second is the bare
                // name; both are spelled the same in every case, so renaming a string means
                // changing both together and keeping them in step with the file entries.
                return new StringResource("string:reason_sensitive", "reason_sensitive", singleton);
            case 1:
                Set qualifiersFor2 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr2 = {new ResourceFileEntry(qualifiersFor2, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 31560L, 568L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16363L, 212L)};
                singleton = SetFactory.union(resourceFileEntryArr2);
                return new StringResource("string:receive_help", "receive_help", singleton);
            case 2:
                Set qualifiersFor3 = LanguageQualifiers.qualifiersFor("hi");
                // Here the offsets are low in both files, 832 in the Hindi file and 464 in the
                // default one, which shows the entries are not laid out in the switch order; each
                // pair must be read from the files themselves rather than inferred from its
                // neighbours.
                ResourceFileEntry[] resourceFileEntryArr3 = {new ResourceFileEntry(qualifiersFor3, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 832L, 68L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 464L, 44L)};
                singleton = SetFactory.union(resourceFileEntryArr3);
                return new StringResource("string:app_lock_set", "app_lock_set", singleton);
            case 3:
                Set qualifiersFor4 = LanguageQualifiers.qualifiersFor("hi");
                // The Hindi entries in consecutive cases often sit back to back: case 1 spans
                // 31560 plus 568, ending at 32128, and case 3 starts at 32129, one byte later; the
                // default file shows the same pattern, with 16363 plus 212 ending at 16575 and
                // case 3 starting at 16576.
                ResourceFileEntry[] resourceFileEntryArr4 = {new ResourceFileEntry(qualifiersFor4, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32129L, 70L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16576L, 46L)};
                singleton = SetFactory.union(resourceFileEntryArr4);
                return new StringResource("string:receive_paired", "receive_paired", singleton);
            case 4:
                Set qualifiersFor5 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr5 = {new ResourceFileEntry(qualifiersFor5, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32200L, 81L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16623L, 41L)};
                singleton = SetFactory.union(resourceFileEntryArr5);
                return new StringResource("string:receive_start", "receive_start", singleton);
            case 5:
                Set qualifiersFor6 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr6 = {new ResourceFileEntry(qualifiersFor6, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32282L, 73L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16665L, 49L)};
                singleton = SetFactory.union(resourceFileEntryArr6);
                return new StringResource("string:receive_title", "receive_title", singleton);
            case 6:
                Set qualifiersFor7 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr7 = {new ResourceFileEntry(qualifiersFor7, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32356L, 167L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16715L, 91L)};
                singleton = SetFactory.union(resourceFileEntryArr7);
                return new StringResource("string:receive_waiting", "receive_waiting", singleton);
            case 7:
                Set qualifiersFor8 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr8 = {new ResourceFileEntry(qualifiersFor8, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1932L, 122L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1052L, 58L)};
                singleton = SetFactory.union(resourceFileEntryArr8);
                return new StringResource("string:battery_hint_title", "battery_hint_title", singleton);
            case 8:
                Set qualifiersFor9 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr9 = {new ResourceFileEntry(qualifiersFor9, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32524L, 298L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16807L, 146L)};
                singleton = SetFactory.union(resourceFileEntryArr9);
                return new StringResource("string:reminders_body", "reminders_body", singleton);
            case 9:
                Set qualifiersFor10 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr10 = {new ResourceFileEntry(qualifiersFor10, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32823L, 55L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16954L, 35L)};
                singleton = SetFactory.union(resourceFileEntryArr10);
                return new StringResource("string:reminders_title", "reminders_title", singleton);
            case 10:
                Set qualifiersFor11 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr11 = {new ResourceFileEntry(qualifiersFor11, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32879L, 100L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16990L, 56L)};
                singleton = SetFactory.union(resourceFileEntryArr11);
                return new StringResource("string:reminders_toggle", "reminders_toggle", singleton);
            case 11:
                Set qualifiersFor12 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr12 = {new ResourceFileEntry(qualifiersFor12, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32980L, 34L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17047L, 22L)};
                singleton = SetFactory.union(resourceFileEntryArr12);
                return new StringResource("string:remove", "remove", singleton);
            case 12:
                Set qualifiersFor13 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr13 = {new ResourceFileEntry(qualifiersFor13, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33015L, 94L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17070L, 58L)};
                singleton = SetFactory.union(resourceFileEntryArr13);
                return new StringResource("string:retention_days", "retention_days", singleton);
            case 13:
                Set qualifiersFor14 = LanguageQualifiers.qualifiersFor("hi");
                // Hindi lengths here run about twice the default ones, for example 317 against
                // 161, so no size is ever copied from one file to the other when editing an entry.
                ResourceFileEntry[] resourceFileEntryArr14 = {new ResourceFileEntry(qualifiersFor14, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 13731L, 317L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7418L, 161L)};
                singleton = SetFactory.union(resourceFileEntryArr14);
                return new StringResource("string:no_destinations_available", "no_destinations_available", singleton);
            case 14:
                Set qualifiersFor15 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr15 = {new ResourceFileEntry(qualifiersFor15, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33110L, 73L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17129L, 21L)};
                singleton = SetFactory.union(resourceFileEntryArr15);
                return new StringResource("string:retry", "retry", singleton);
            case 15:
                Set qualifiersFor16 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr16 = {new ResourceFileEntry(qualifiersFor16, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33184L, 41L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17151L, 33L)};
                singleton = SetFactory.union(resourceFileEntryArr16);
                return new StringResource("string:rule_editor_title", "rule_editor_title", singleton);
            case 16:
                Set qualifiersFor17 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr17 = {new ResourceFileEntry(qualifiersFor17, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33226L, 64L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17185L, 36L)};
                singleton = SetFactory.union(resourceFileEntryArr17);
                return new StringResource("string:rule_enabled", "rule_enabled", singleton);
            case 17:
                Set qualifiersFor18 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr18 = {new ResourceFileEntry(qualifiersFor18, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33291L, 50L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17222L, 38L)};
                singleton = SetFactory.union(resourceFileEntryArr18);
                return new StringResource("string:rule_fallback_name", "rule_fallback_name", singleton);
            case 18:
                Set qualifiersFor19 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr19 = {new ResourceFileEntry(qualifiersFor19, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33342L, 57L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17261L, 29L)};
                singleton = SetFactory.union(resourceFileEntryArr19);
                return new StringResource("string:rule_name", "rule_name", singleton);
            case 19:
                Set qualifiersFor20 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr20 = {new ResourceFileEntry(qualifiersFor20, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2055L, 332L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1111L, 180L)};
                singleton = SetFactory.union(resourceFileEntryArr20);
                return new StringResource("string:battery_steps_huawei", "battery_steps_huawei", singleton);
            case 20:
                Set qualifiersFor21 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr21 = {new ResourceFileEntry(qualifiersFor21, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33400L, 82L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17291L, 46L)};
                singleton = SetFactory.union(resourceFileEntryArr21);
                return new StringResource("string:rule_needs_premium", "rule_needs_premium", singleton);
            case 21:
                Set qualifiersFor22 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr22 = {new ResourceFileEntry(qualifiersFor22, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33483L, 28L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17338L, 20L)};
                singleton = SetFactory.union(resourceFileEntryArr22);
                return new StringResource("string:rule_off", "rule_off", singleton);
            case 22:
                Set qualifiersFor23 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr23 = {new ResourceFileEntry(qualifiersFor23, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33512L, 145L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17359L, 57L)};
                singleton = SetFactory.union(resourceFileEntryArr23);
                return new StringResource("string:rule_priority", "rule_priority", singleton);
            case 23:
                Set qualifiersFor24 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr24 = {new ResourceFileEntry(qualifiersFor24, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33658L, 358L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17417L, 158L)};
                singleton = SetFactory.union(resourceFileEntryArr24);
                return new StringResource("string:rules_body", "rules_body", singleton);
            case 24:
                Set qualifiersFor25 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr25 = {new ResourceFileEntry(qualifiersFor25, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 14049L, 47L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7580L, 27L)};
                singleton = SetFactory.union(resourceFileEntryArr25);
                return new StringResource("string:not_now", "not_now", singleton);
            case 25:
                Set qualifiersFor26 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr26 = {new ResourceFileEntry(qualifiersFor26, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34017L, 83L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17576L, 43L)};
                singleton = SetFactory.union(resourceFileEntryArr26);
                return new StringResource("string:rules_title", "rules_title", singleton);
            case 26:
                Set qualifiersFor27 = LanguageQualifiers.qualifiersFor("hi");
                ResourceFileEntry[] resourceFileEntryArr27 = {new ResourceFileEntry(qualifiersFor27, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34101L, 455L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17620L, 215L)};
                singleton = SetFactory.union(resourceFileEntryArr27);
                return new StringResource("string:safety_body", "safety_body", singleton);
            case 27:
                // Only a default entry exists for this string.
                DefaultQualifier defaultQualifier = DefaultQualifier.DEFAULT;
                // Case 27 is the only one with a single entry, so its set is built with
                // SingletonSets.singleton rather than SetFactory.union; in every other case the
                // set always holds one Hindi entry and one default entry, and adding a Hindi
                // translation for safety_title would mean switching this back to the two-entry
                // form.
                Set singleton2 = SingletonSets.singleton(new ResourceFileEntry(defaultQualifier, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17836L, 96L));
                return new StringResource("string:safety_title", "safety_title", singleton2);
            case 28:
                Set qualifiersFor28 = LanguageQualifiers.qualifiersFor("hi");
                // The default entry for save starts at 17933, which is 17836 plus 96 plus 1 from
                // safety_title above, so the default file keeps its one-byte gap even around the
                // string that has no Hindi entry.
                ResourceFileEntry[] resourceFileEntryArr28 = {new ResourceFileEntry(qualifiersFor28, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34557L, 36L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17933L, 20L)};
                singleton = SetFactory.union(resourceFileEntryArr28);
                return new StringResource("string:save", "save", singleton);
            default:
                Set qualifiersFor29 = LanguageQualifiers.qualifiersFor("hi");
                // The default branch catches every $id not listed above, including negative values
                // and anything above 28, so an out-of-range id silently yields scam_body rather
                // than failing.
                ResourceFileEntry[] resourceFileEntryArr29 = {new ResourceFileEntry(qualifiersFor29, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34594L, 1113L), new ResourceFileEntry(DefaultQualifier.DEFAULT, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17954L, 489L)};
                // scam_body is the longest entry shown, with 1113 bytes in Hindi and 489 in the
                // default file, and it starts at 34594, right after save ends at 34593 in the
                // Hindi file.
                singleton = SetFactory.union(resourceFileEntryArr29);
                return new StringResource("string:scam_body", "scam_body", singleton);
        }
    }
}
