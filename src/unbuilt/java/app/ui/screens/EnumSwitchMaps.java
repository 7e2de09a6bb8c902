/*
 * Lookup tables, built once in the static initializer, that turn values of seven enums into dense
 * case numbers. Each array is sized to its enum's value count and indexed by ordinal, and each
 * listed constant gets its 1-based position in the list. A switch reads table[value.ordinal()] and
 * dispatches on that number, so the result does not depend on the order of constants in the enum.
 * Slots for constants not listed stay 0.
 */
package app.ui.screens;

import dev.trei.priviria.domain.DestinationType;
import dev.trei.priviria.domain.LogStatus;
import dev.trei.priviria.domain.PhoneMaker;
import dev.trei.priviria.domain.RuleProblem;
import dev.trei.priviria.domain.SkipReason;
import dev.trei.priviria.domain.Weekday;
import dev.trei.priviria.ui.Disclosure;

/**
 * Abstract and holding only static state, so nothing here needs an instance.
 */
public abstract class EnumSwitchMaps {
    /**
     * Each of these seven arrays is indexed by the ordinal of the enum in its name and holds that
     * constant's case number, or 0 if none was assigned. The fields are final but the array
     * contents are writable, and any write changes what every reader of that table dispatches to.
     */
    public static final int[] $SwitchMap$dev$trei$priviria$domain$PhoneMaker;
    public static final int[] $SwitchMap$dev$trei$priviria$ui$Disclosure;
    public static final int[] $SwitchMap$dev$trei$priviria$domain$DestinationType;
    public static final int[] $SwitchMap$dev$trei$priviria$domain$Weekday;
    public static final int[] $SwitchMap$dev$trei$priviria$domain$RuleProblem;
    public static final int[] $SwitchMap$dev$trei$priviria$domain$LogStatus;
    public static final int[] $SwitchMap$dev$trei$priviria$domain$SkipReason;

    static {
        // Each assignment sits in its own try, so if the loaded enum lacks a constant,
        // NoSuchFieldError skips only that slot, which stays 0, and class initialization still
        // completes with the other entries filled.
        int[] phoneMakers = new int[PhoneMaker.values().length];
        try {
            phoneMakers[PhoneMaker.SAMSUNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            phoneMakers[PhoneMaker.XIAOMI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            phoneMakers[PhoneMaker.OPPO_FAMILY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            phoneMakers[PhoneMaker.VIVO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            phoneMakers[PhoneMaker.HUAWEI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            phoneMakers[PhoneMaker.OTHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // The array is stored in its field only after all its slots are filled, so no reader sees
        // it partly built.
        $SwitchMap$dev$trei$priviria$domain$PhoneMaker = phoneMakers;
        // For example, a switch on Disclosure.CONTACTS reads disclosures[CONTACTS.ordinal()] and
        // gets 3, whatever ordinal CONTACTS has.
        int[] disclosures = new int[Disclosure.values().length];
        try {
            disclosures[Disclosure.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            disclosures[Disclosure.NOTIFICATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            disclosures[Disclosure.CONTACTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            disclosures[Disclosure.SMS_NOTIFICATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dev$trei$priviria$ui$Disclosure = disclosures;
        // A DestinationType constant not listed below would keep slot 0, which matches none of the
        // case numbers 1 to 7 a switch on this table uses.
        int[] destinationTypes = new int[DestinationType.values().length];
        try {
            destinationTypes[DestinationType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            destinationTypes[DestinationType.WEBHOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            destinationTypes[DestinationType.TELEGRAM_OWN_BOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            destinationTypes[DestinationType.TELEGRAM_TREI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            destinationTypes[DestinationType.EMAIL_SMTP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            destinationTypes[DestinationType.EMAIL_TREI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            destinationTypes[DestinationType.PAIRED_DEVICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dev$trei$priviria$domain$DestinationType = destinationTypes;
        // Weekday takes 1 to 7 in list order, so WED reads back 3 and SUN reads back 7.
        int[] weekdays = new int[Weekday.values().length];
        try {
            weekdays[Weekday.MON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            weekdays[Weekday.TUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            weekdays[Weekday.WED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            weekdays[Weekday.THU.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            weekdays[Weekday.FRI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            weekdays[Weekday.SAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            weekdays[Weekday.SUN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dev$trei$priviria$domain$Weekday = weekdays;
        // The table length follows RuleProblem.values().length, so there is a slot for every
        // constant even if the enum has more than the nine listed.
        int[] ruleProblems = new int[RuleProblem.values().length];
        try {
            ruleProblems[RuleProblem.NO_SOURCES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.INVALID_REGEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.INVALID_TIME_WINDOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.NO_ACTIVE_DAYS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.OTP_NOT_ACKNOWLEDGED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.INVALID_PRIORITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.NO_DESTINATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.DESTINATION_UNAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ruleProblems[RuleProblem.DESTINATION_INCOMPLETE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dev$trei$priviria$domain$RuleProblem = ruleProblems;
        // The case number comes from this list's order, not from the ordinal, so PENDING reads 1
        // whatever its ordinal is.
        int[] logStatuses = new int[LogStatus.values().length];
        try {
            logStatuses[LogStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            logStatuses[LogStatus.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            logStatuses[LogStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            logStatuses[LogStatus.SKIPPED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dev$trei$priviria$domain$LogStatus = logStatuses;
        // Ten entries, 1 to 10; NO_DESTINATION is 6 here while RuleProblem.NO_DESTINATION is 7,
        // since each enum has its own table.
        int[] skipReasons = new int[SkipReason.values().length];
        try {
            skipReasons[SkipReason.PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.NO_RULES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.INVALID_RULE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.SENSITIVE_BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.NO_DESTINATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.SELF_FORWARD_LOOP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.CONTACTS_UNAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.PREMIUM_REQUIRED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipReasons[SkipReason.SERVICE_PAUSED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        // Last table; once this is stored, all seven fields are set and class initialization ends.
        $SwitchMap$dev$trei$priviria$domain$SkipReason = skipReasons;
    }
}
