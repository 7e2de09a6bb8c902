package app.resources.strings;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds the string resource selected by {@code index}, pointing at its byte range
 * in the Hindi and default string files.
 */
public final class StringResourceFactory2 implements Function0 {

    /**
     * Selects the switch branch in invoke. Values 0 to 27 map to their own case, and every other
     * value, including negatives and anything from 28 up, maps to status_skipped or status_sent as
     * shown in the switch.
     */
    public final int index;

    /**
     * Stores the index unchecked. An out-of-range value is never rejected here or in invoke; it
     * falls through to the default branch instead.
     */
    public StringResourceFactory2(final int index) {
        this.index = index;
    }

    /**
     * Returns a StringResource whose id is the name with a "string:" prefix, whose key is the bare
     * name, and whose entry set holds one range per file that carries the string. The case numbers
     * do not follow the alphabetical order of the names, so the number-to-name mapping must be
     * kept as shown; reordering cases changes which string every caller gets.
     */
    @Override
    public final Object invoke() {

        // Only the index chooses the branch. There is no lookup by name, so adding a string means
        // adding a case with the right offsets, not just a new file entry.
        switch (this.index) {
            case 0: {
                Set defaultQualifier = Collections.emptySet();

                // The Hindi file entry comes first and the default file entry second. Both point
                // into separate files, so their offsets differ: 41460 in the Hindi file against
                // 21108 in the default file for the same key.
                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                41460L,
                                164L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                21108L,
                                96L
                        )
                );

                return new StringResource(
                        "string:sms_disclosure_title",
                        "sms_disclosure_title",
                        files
                );

            }

            // The Hindi range 41625 to 41625 + 3416 - 1 = 45040 is the largest span in this
            // switch. The next Hindi range, for case 2, starts at 45042, one byte after it ends.
            case 1: {
                Set defaultQualifier = Collections.emptySet();

                // Default range 21205 + 1372 = 22577, and case 2's default entry starts at 22578,
                // keeping the one-byte spacing.
                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                41625L,
                                3416L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                21205L,
                                1372L
                        )
                );

                return new StringResource(
                        "string:sms_notification_disclosure_body",
                        "sms_notification_disclosure_body",
                        files
                );

            }

            case 2: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                45042L,
                                217L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                22578L,
                                117L
                        )
                );

                return new StringResource(
                        "string:sms_notification_disclosure_title",
                        "sms_notification_disclosure_title",
                        files
                );

            }

            // Hindi 45260 + 61 = 45321, and the next Hindi entry in the file is case 5 at 45322,
            // not case 4. File order is by name, so sms_off_banner_notifications follows
            // sms_off_banner's neighbour rather than matching the case order.
            case 3: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                45260L,
                                61L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                22696L,
                                29L
                        )
                );

                return new StringResource(
                        "string:sms_off_allow",
                        "sms_off_allow",
                        files
                );

            }

            // This entry sits after case 5 in both files. Hindi 45322 + 408 = 45730 leads to
            // 45731, and default 22726 + 176 = 22902 leads to 22903.
            case 4: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                45731L,
                                366L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                22903L,
                                154L
                        )
                );

                return new StringResource(
                        "string:sms_off_banner",
                        "sms_off_banner",
                        files
                );

            }

            // This string is laid out before case 4 in both files, even though its case number is
            // higher.
            case 5: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                45322L,
                                408L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                22726L,
                                176L
                        )
                );

                return new StringResource(
                        "string:sms_off_banner_notifications",
                        "sms_off_banner_notifications",
                        files
                );

            }

            case 6: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46098L,
                                343L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23058L,
                                143L
                        )
                );

                return new StringResource(
                        "string:smtp_gmail_hint",
                        "smtp_gmail_hint",
                        files
                );

            }

            // This entry and case 21 sit near the start of both files: Hindi 3221 + 242 = 3463
            // leads to case 21 at 3464, and default 1785 + 142 = 1927 leads to 1928.
            case 7: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                3221L,
                                242L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                1785L,
                                142L
                        )
                );

                return new StringResource(
                        "string:battery_steps_vivo",
                        "battery_steps_vivo",
                        files
                );

            }

            // Hindi 14492 + 139 = 14631 and default 7795 + 71 = 7866. The case 19 entries start
            // later, at 14732 and 7923, so other strings lie in between.
            case 8: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                14492L,
                                139L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                7795L,
                                71L
                        )
                );

                return new StringResource(
                        "string:notification_access_turn_on",
                        "notification_access_turn_on",
                        files
                );

            }

            case 9: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46442L,
                                45L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23202L,
                                33L
                        )
                );

                return new StringResource(
                        "string:smtp_host",
                        "smtp_host",
                        files
                );

            }

            case 10: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46488L,
                                97L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23236L,
                                53L
                        )
                );

                return new StringResource(
                        "string:smtp_password",
                        "smtp_password",
                        files
                );

            }

            case 11: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46586L,
                                37L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23290L,
                                25L
                        )
                );

                return new StringResource(
                        "string:smtp_port",
                        "smtp_port",
                        files
                );

            }

            // Only a default-qualifier entry exists here, so the set is built with
            // SingleSetFactory instead of SetFactory. The Hindi file has no range for this key:
            // case 11 ends at 46586 + 37 = 46623, and case 14 starts at 46624 with nothing between
            // them.
            case 12: {
                Set defaultQualifier = Collections.emptySet();

                // Default range 23316 + 28 = 23344, and case 13 starts at 23345.
                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23316L,
                                28L
                        )
                );

                return new StringResource(
                        "string:smtp_ssl",
                        "smtp_ssl",
                        files
                );

            }

            // Same single-entry shape as case 12, with only the default file. Its range is 23345 +
            // 33 = 23378, and case 14's default entry begins at 23379.
            case 13: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23345L,
                                33L
                        )
                );

                return new StringResource(
                        "string:smtp_starttls",
                        "smtp_starttls",
                        files
                );

            }

            // The Hindi entry resumes here at 46624, directly after case 11's range. That shows
            // the Hindi file skips the two default-only keys in cases 12 and 13.
            case 14: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46624L,
                                95L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23379L,
                                51L
                        )
                );

                return new StringResource(
                        "string:smtp_to",
                        "smtp_to",
                        files
                );

            }

            case 15: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46720L,
                                86L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23431L,
                                46L
                        )
                );

                return new StringResource(
                        "string:smtp_use_gmail",
                        "smtp_use_gmail",
                        files
                );

            }

            case 16: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46807L,
                                81L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23478L,
                                45L
                        )
                );

                return new StringResource(
                        "string:smtp_username",
                        "smtp_username",
                        files
                );

            }

            case 17: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46889L,
                                61L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23524L,
                                37L
                        )
                );

                return new StringResource(
                        "string:source_alerts",
                        "source_alerts",
                        files
                );

            }

            case 18: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                46951L,
                                84L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23562L,
                                52L
                        )
                );

                return new StringResource(
                        "string:source_notifications",
                        "source_notifications",
                        files
                );

            }

            // Hindi 14732 + 1704 = 16436 and default 7923 + 732 = 8655. This is the second-longest
            // text in this switch after case 1.
            case 19: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                14732L,
                                1704L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                7923L,
                                732L
                        )
                );

                return new StringResource(
                        "string:notification_disclosure_body",
                        "notification_disclosure_body",
                        files
                );

            }

            // Both entries start at offset 10, the lowest in either file, so this key is the first
            // range in each. The first 10 bytes of each file belong to no entry here, and no entry
            // may be moved to an offset below 10 without accounting for them.
            case 20: {
                Set defaultQualifier = Collections.emptySet();

                // Hindi 10 + 107 = 117 and default 10 + 47 = 57. Following the one-byte spacing,
                // the next entries would begin at offsets 118 and 58.
                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                10L,
                                107L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                10L,
                                47L
                        )
                );

                return new StringResource(
                        "string:accept_continue",
                        "accept_continue",
                        files
                );

            }

            // Follows case 7 directly in both files: Hindi 3464 and default 1928 are one byte past
            // case 7's ends.
            case 21: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                3464L,
                                308L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                1928L,
                                196L
                        )
                );

                return new StringResource(
                        "string:battery_steps_xiaomi",
                        "battery_steps_xiaomi",
                        files
                );

            }

            case 22: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47036L,
                                82L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23615L,
                                42L
                        )
                );

                return new StringResource(
                        "string:source_premium",
                        "source_premium",
                        files
                );

            }

            // The Hindi and default lengths are equal here, at 22 bytes each. In most other cases
            // the Hindi length is larger, so equal lengths are not a copy mistake to correct.
            case 23: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47119L,
                                22L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23658L,
                                22L
                        )
                );

                return new StringResource(
                        "string:source_sms",
                        "source_sms",
                        files
                );

            }

            // Hindi 47142 is one byte past case 23's end: 47119 + 22 = 47141. Default 23681
            // follows 23658 + 22 = 23680 in the same way.
            case 24: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47142L,
                                202L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23681L,
                                102L
                        )
                );

                return new StringResource(
                        "string:sources_setup_hint",
                        "sources_setup_hint",
                        files
                );

            }

            case 25: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47345L,
                                65L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23784L,
                                41L
                        )
                );

                return new StringResource(
                        "string:sources_title",
                        "sources_title",
                        files
                );

            }

            case 26: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47411L,
                                37L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23826L,
                                29L
                        )
                );

                return new StringResource(
                        "string:status_failed",
                        "status_failed",
                        files
                );

            }

            case 27: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47449L,
                                38L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23856L,
                                34L
                        )
                );

                return new StringResource(
                        "string:status_pending",
                        "status_pending",
                        files
                );

            }

            // Hindi 47488 + 51 = 47539, and the default branch starts at 47540. Default 23891 + 27
            // = 23918, and the default branch starts at 23919.
            case 28: {
                Set defaultQualifier = Collections.emptySet();

                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47488L,
                                51L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23891L,
                                27L
                        )
                );

                return new StringResource(
                        "string:status_sent",
                        "status_sent",
                        files
                );

            }

            // Catches every index other than 0 through 27, not just 28. A wrong or negative index
            // therefore returns status_skipped silently instead of failing. Any new case has to be
            // added above this branch, or its index will keep resolving to status_skipped.
            default: {
                Set defaultQualifier = Collections.emptySet();

                // These are the highest offsets in both files. Any key appended after
                // status_skipped would start at 47540 + 58 + 1 = 47599 in the Hindi file and 23919
                // + 34 + 1 = 23954 in the default file, if the one-byte spacing holds.
                Set<ResourceItem> files = SetsKt.setOf(
                        new ResourceItem(

                                SetsKt.setOf(new LanguageQualifier("hi")),
                                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                47540L,
                                58L
                        ),
                        new ResourceItem(
                                defaultQualifier,
                                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23919L,
                                34L
                        )
                );

                // The id and the key must stay in step: the id is always "string:" followed by the
                // key, in every branch.
                return new StringResource(
                        "string:status_skipped",
                        "status_skipped",
                        files
                );

            }
        }
    }
}
