/*
 * Maps a small integer, fixed when the instance is built, to one localized string descriptor for
 * the Compose resources runtime. The constructor stores the selector. Each call to invoke switches
 * on it and builds a new StringResource whose id is the key prefixed with "string:" and whose
 * items give a file path plus a byte offset and length. Most branches give two items: one tagged
 * with a Hindi language qualifier and one with no qualifiers as the fallback. Selector 27 gives
 * only the fallback, and every selector outside 0 to 28 goes to the default branch.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds the string resource selected by {@code $id}: each entry points into a
 * strings file by byte offset and size, with the Hindi entry listed before the default one.
 */
public final class StringResourceProvider2 implements Function0 {
    /**
     * The selector stays fixed for the life of the instance, and invoke reads it on every call, so
     * one instance always yields the same key. Nothing checks its range here: values such as -1 or
     * 500 are stored as they are and resolved later by the default branch of the switch.
     */
    public final int $id;

    /**
     * Any int is accepted, and the value alone decides which descriptor invoke builds; for
     * example, new StringResourceProvider2(11).invoke() yields the descriptor keyed remove.
     */
    public StringResourceProvider2(int i) {
        this.$id = i;
    }

    /**
     * This implements Kotlin's no-argument function type, so an instance can be passed wherever a
     * () -> Any? is expected. The raw Function0 type is why the declared return is Object and
     * callers must cast. Every branch returns, and each call allocates new qualifier sets, items
     * and the StringResource itself, so nothing is cached between calls.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This holder is shared by the two-item branches; case 27 builds its set in a separate
        // local, so only the two-item branches assign it.
        Set singleton;
        // Branch numbers do not follow the order of text in the files. Case 2 (app_lock_set)
        // points near the start of both files, while cases 1 and 3 point far later, so a
        // selector's number says nothing about where its text lies.
        switch (this.$id) {
            case 0:
                // The qualifier set holds one language qualifier with code hi. The fallback item
                // below uses an empty set, which ties it to no particular language, so it serves
                // locales for which no Hindi match applies.
                Set qualifiersFor = SetsKt.setOf(new LanguageQualifier("hi"));
                // Two items describe the same key, one per file. The Hindi text starts at byte
                // 31439 and runs 120 bytes, ending at 31558, while the default text spans bytes
                // 16310 through 16361. Offsets are absolute within their own file and unrelated
                // across files, so each pair must match the exact files they index.
                ResourceItem[] resourceFileEntryArr = {new ResourceItem(qualifiersFor, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 31439L, 120L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16310L, 52L)};
                // Kotlin's setOf keeps the array's order when iterating, so the Hindi item comes
                // first and the fallback second. This ordered set is what the StringResource
                // receives as its items.
                singleton = SetsKt.setOf(resourceFileEntryArr);
                // The id is always the key with a string: prefix. The key and the byte range must
                // describe the same entry, since the runtime reads the range it is given.
                return new StringResource("string:reason_sensitive", "reason_sensitive", singleton);
            case 1:
                Set qualifiersFor2 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Neighbouring keys sit next to each other in both files with a one-byte gap. The
                // previous default range ended at 16310 + 52 - 1 = 16361 and this one starts at
                // 16363. In the Hindi file, 31439 + 120 = 31559 is followed by a start at 31560.
                // So no range here can grow in place without running into the next entry.
                ResourceItem[] resourceFileEntryArr2 = {new ResourceItem(qualifiersFor2, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 31560L, 568L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16363L, 212L)};
                singleton = SetsKt.setOf(resourceFileEntryArr2);
                return new StringResource("string:receive_help", "receive_help", singleton);
            case 2:
                Set qualifiersFor3 = SetsKt.setOf(new LanguageQualifier("hi"));
                // These ranges fall early in each file, at bytes 832 and 464, because app_lock_set
                // sorts well before the r keys handled by the surrounding cases.
                ResourceItem[] resourceFileEntryArr3 = {new ResourceItem(qualifiersFor3, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 832L, 68L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 464L, 44L)};
                singleton = SetsKt.setOf(resourceFileEntryArr3);
                return new StringResource("string:app_lock_set", "app_lock_set", singleton);
            case 3:
                Set qualifiersFor4 = SetsKt.setOf(new LanguageQualifier("hi"));
                // receive_paired continues the chain from case 1. Its default range starts at
                // 16576, one byte past receive_help's 16363 + 212 = 16575. Its Hindi range starts
                // at 32129, one byte past 31560 + 568 = 32128.
                ResourceItem[] resourceFileEntryArr4 = {new ResourceItem(qualifiersFor4, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32129L, 70L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16576L, 46L)};
                singleton = SetsKt.setOf(resourceFileEntryArr4);
                return new StringResource("string:receive_paired", "receive_paired", singleton);
            case 4:
                Set qualifiersFor5 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr5 = {new ResourceItem(qualifiersFor5, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32200L, 81L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16623L, 41L)};
                singleton = SetsKt.setOf(resourceFileEntryArr5);
                return new StringResource("string:receive_start", "receive_start", singleton);
            case 5:
                Set qualifiersFor6 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr6 = {new ResourceItem(qualifiersFor6, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32282L, 73L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16665L, 49L)};
                singleton = SetsKt.setOf(resourceFileEntryArr6);
                return new StringResource("string:receive_title", "receive_title", singleton);
            case 6:
                Set qualifiersFor7 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr7 = {new ResourceItem(qualifiersFor7, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32356L, 167L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16715L, 91L)};
                singleton = SetsKt.setOf(resourceFileEntryArr7);
                return new StringResource("string:receive_waiting", "receive_waiting", singleton);
            case 7:
                Set qualifiersFor8 = SetsKt.setOf(new LanguageQualifier("hi"));
                // battery_hint_title sits early in both files. Its default range ends at 1052 + 58
                // = 1110, and case 19 starts at 1111. Its Hindi range ends at 1932 + 122 = 2054,
                // and case 19 starts at 2055, which again shows the one-byte gap.
                ResourceItem[] resourceFileEntryArr8 = {new ResourceItem(qualifiersFor8, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1932L, 122L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1052L, 58L)};
                singleton = SetsKt.setOf(resourceFileEntryArr8);
                return new StringResource("string:battery_hint_title", "battery_hint_title", singleton);
            case 8:
                Set qualifiersFor9 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr9 = {new ResourceItem(qualifiersFor9, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32524L, 298L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16807L, 146L)};
                singleton = SetsKt.setOf(resourceFileEntryArr9);
                return new StringResource("string:reminders_body", "reminders_body", singleton);
            case 9:
                Set qualifiersFor10 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr10 = {new ResourceItem(qualifiersFor10, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32823L, 55L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16954L, 35L)};
                singleton = SetsKt.setOf(resourceFileEntryArr10);
                return new StringResource("string:reminders_title", "reminders_title", singleton);
            case 10:
                Set qualifiersFor11 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr11 = {new ResourceItem(qualifiersFor11, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32879L, 100L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16990L, 56L)};
                singleton = SetsKt.setOf(resourceFileEntryArr11);
                return new StringResource("string:reminders_toggle", "reminders_toggle", singleton);
            case 11:
                Set qualifiersFor12 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr12 = {new ResourceItem(qualifiersFor12, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 32980L, 34L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17047L, 22L)};
                singleton = SetsKt.setOf(resourceFileEntryArr12);
                return new StringResource("string:remove", "remove", singleton);
            case 12:
                Set qualifiersFor13 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr13 = {new ResourceItem(qualifiersFor13, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33015L, 94L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17070L, 58L)};
                singleton = SetsKt.setOf(resourceFileEntryArr13);
                return new StringResource("string:retention_days", "retention_days", singleton);
            case 13:
                Set qualifiersFor14 = SetsKt.setOf(new LanguageQualifier("hi"));
                // The Hindi range for no_destinations_available is 317 bytes, against 161 in the
                // default file. Lengths differ per file, so each item carries its own size and
                // neither can be derived from the other.
                ResourceItem[] resourceFileEntryArr14 = {new ResourceItem(qualifiersFor14, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 13731L, 317L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7418L, 161L)};
                singleton = SetsKt.setOf(resourceFileEntryArr14);
                return new StringResource("string:no_destinations_available", "no_destinations_available", singleton);
            case 14:
                Set qualifiersFor15 = SetsKt.setOf(new LanguageQualifier("hi"));
                // retry follows retention_days directly: 17070 + 58 = 17128, then retry starts at
                // 17129. Its end, 17129 + 21 = 17150, leads to rule_editor_title at 17151 in case
                // 15.
                ResourceItem[] resourceFileEntryArr15 = {new ResourceItem(qualifiersFor15, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33110L, 73L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17129L, 21L)};
                singleton = SetsKt.setOf(resourceFileEntryArr15);
                return new StringResource("string:retry", "retry", singleton);
            case 15:
                Set qualifiersFor16 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr16 = {new ResourceItem(qualifiersFor16, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33184L, 41L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17151L, 33L)};
                singleton = SetsKt.setOf(resourceFileEntryArr16);
                return new StringResource("string:rule_editor_title", "rule_editor_title", singleton);
            case 16:
                Set qualifiersFor17 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr17 = {new ResourceItem(qualifiersFor17, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33226L, 64L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17185L, 36L)};
                singleton = SetsKt.setOf(resourceFileEntryArr17);
                return new StringResource("string:rule_enabled", "rule_enabled", singleton);
            case 17:
                Set qualifiersFor18 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr18 = {new ResourceItem(qualifiersFor18, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33291L, 50L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17222L, 38L)};
                singleton = SetsKt.setOf(resourceFileEntryArr18);
                return new StringResource("string:rule_fallback_name", "rule_fallback_name", singleton);
            case 18:
                Set qualifiersFor19 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr19 = {new ResourceItem(qualifiersFor19, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33342L, 57L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17261L, 29L)};
                singleton = SetsKt.setOf(resourceFileEntryArr19);
                return new StringResource("string:rule_name", "rule_name", singleton);
            case 19:
                Set qualifiersFor20 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr20 = {new ResourceItem(qualifiersFor20, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2055L, 332L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1111L, 180L)};
                singleton = SetsKt.setOf(resourceFileEntryArr20);
                return new StringResource("string:battery_steps_huawei", "battery_steps_huawei", singleton);
            case 20:
                Set qualifiersFor21 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr21 = {new ResourceItem(qualifiersFor21, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33400L, 82L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17291L, 46L)};
                singleton = SetsKt.setOf(resourceFileEntryArr21);
                return new StringResource("string:rule_needs_premium", "rule_needs_premium", singleton);
            case 21:
                Set qualifiersFor22 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr22 = {new ResourceItem(qualifiersFor22, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33483L, 28L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17338L, 20L)};
                singleton = SetsKt.setOf(resourceFileEntryArr22);
                return new StringResource("string:rule_off", "rule_off", singleton);
            case 22:
                Set qualifiersFor23 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr23 = {new ResourceItem(qualifiersFor23, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33512L, 145L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17359L, 57L)};
                singleton = SetsKt.setOf(resourceFileEntryArr23);
                return new StringResource("string:rule_priority", "rule_priority", singleton);
            case 23:
                Set qualifiersFor24 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr24 = {new ResourceItem(qualifiersFor24, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 33658L, 358L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17417L, 158L)};
                singleton = SetsKt.setOf(resourceFileEntryArr24);
                return new StringResource("string:rules_body", "rules_body", singleton);
            case 24:
                Set qualifiersFor25 = SetsKt.setOf(new LanguageQualifier("hi"));
                // not_now follows no_destinations_available from case 13. In the Hindi file, 13731
                // + 317 = 14048, so this range starts at 14049. In the default file, 7418 + 161 =
                // 7579, so it starts at 7580.
                ResourceItem[] resourceFileEntryArr25 = {new ResourceItem(qualifiersFor25, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 14049L, 47L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7580L, 27L)};
                singleton = SetsKt.setOf(resourceFileEntryArr25);
                return new StringResource("string:not_now", "not_now", singleton);
            case 25:
                Set qualifiersFor26 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr26 = {new ResourceItem(qualifiersFor26, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34017L, 83L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17576L, 43L)};
                singleton = SetsKt.setOf(resourceFileEntryArr26);
                return new StringResource("string:rules_title", "rules_title", singleton);
            case 26:
                Set qualifiersFor27 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr27 = {new ResourceItem(qualifiersFor27, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34101L, 455L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17620L, 215L)};
                singleton = SetsKt.setOf(resourceFileEntryArr27);
                return new StringResource("string:safety_body", "safety_body", singleton);
            case 27:
                // Only a default entry exists for this string.
                Set defaultQualifier = Collections.emptySet();
                // A single item with an empty qualifier set is wrapped by setOf directly rather
                // than built from an array. For a Hindi locale this fallback range is therefore
                // the only one available. It spans bytes 17836 to 17931, between safety_body
                // (ending at 17620 + 215 = 17835) and save (starting at 17933). In the Hindi file,
                // save begins at 34557, right after safety_body's 34101 + 455 = 34556, so that
                // file leaves no slot for this key.
                Set singleton2 = SetsKt.setOf(new ResourceItem(defaultQualifier, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17836L, 96L));
                return new StringResource("string:safety_title", "safety_title", singleton2);
            case 28:
                Set qualifiersFor28 = SetsKt.setOf(new LanguageQualifier("hi"));
                ResourceItem[] resourceFileEntryArr28 = {new ResourceItem(qualifiersFor28, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34557L, 36L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17933L, 20L)};
                singleton = SetsKt.setOf(resourceFileEntryArr28);
                return new StringResource("string:save", "save", singleton);
            // This branch catches every selector other than 0 to 28, including negatives and
            // values above 28. An out-of-range id therefore yields scam_body rather than throwing.
            default:
                Set qualifiersFor29 = SetsKt.setOf(new LanguageQualifier("hi"));
                // These are the largest ranges in the switch: 1113 bytes in the Hindi file and 489
                // in the default file. Each starts one byte after save's range ends, since 34557 +
                // 36 = 34593 and 17933 + 20 = 17953.
                ResourceItem[] resourceFileEntryArr29 = {new ResourceItem(qualifiersFor29, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 34594L, 1113L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 17954L, 489L)};
                singleton = SetsKt.setOf(resourceFileEntryArr29);
                // As in every branch, the second argument is the id without its prefix. A new
                // string needs its own case above this default, because any unmatched number falls
                // through to here and silently returns scam_body.
                return new StringResource("string:scam_body", "scam_body", singleton);
        }
    }
}
