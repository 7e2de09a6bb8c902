/*
 * Supplies one lazily built value, picked by an index fixed at construction. Indices 0 through 28
 * each build a new StringResource. Each pairs an id of the form "string:<key>" and the bare key
 * with a set of two ResourceItems. One item is qualified by LanguageQualifiers.ofLanguage("hi")
 * and names the values-hi strings file; the other uses DefaultQualifier.INSTANCE and names the
 * default values file. Any other index yields a state holder around a fresh RuleDraft with
 * DefaultRules.DEFAULT, so what invoke returns depends entirely on the stored index.
 */
package app.resources.strings;

import C7.ResourceItem;
import C7.StringResource;

import J.DefaultRules;
import J.ComposerUtil;

import dev.trei.priviria.ui.RuleDraft;

import kotlin.jvm.functions.Function0;

import o5.DefaultQualifier;
import o5.SetFactory;

import t1.LanguageQualifiers;

/**
 * The stored index is the only state, so a single class serves many entries: each caller
 * constructs an instance with its own index and calls invoke when the value is needed. Nothing is
 * cached here, so every invoke call builds new objects.
 */
public final class StringResourceSupplier3 implements Function0 {
    /**
     * Selects the switch branch in invoke. It is final and public, so it cannot change after
     * construction. Values 0 to 28 map to string resources; every other int, negative ones
     * included, reaches the default branch.
     */
    public final int index;

    /**
     * Accepts any int without a range check; an out-of-range value only shows up later as the
     * different kind of object invoke returns.
     */
    public StringResourceSupplier3(int index) {
        this.index = index;
    }

    /**
     * Declared to return Object, so callers must cast. For index 3, the result is a StringResource
     * with id "string:plan_price_monthly", its "hi" item at 24846 and its default item at 12925.
     * For index 29 or -1, it is instead the state object from ComposerUtil.stateOf, and a cast to
     * StringResource would fail.
     */
    @Override
    public final Object invoke() {
        // Declared long because it is passed as the third ResourceItem argument; only case 0 reads
        // it.
        long offset;
        int which = this.index;
        // Only case 0 reads this local, and only as the key argument. The id literal
        // "string:pin_setup_title" on the same line repeats the text rather than being built from
        // key, so renaming this entry means editing both.
        String key = "pin_setup_title";
        // Feeds only the "hi" item of case 0; every other case, and the default-file item of case
        // 0 itself, passes its numbers as literals.
        offset = 24647;
        // Each case returns directly, so there is no fall-through between cases. The numeric
        // arguments do not grow with the case number; for example, case 4 ("back") uses 1224 and
        // 728, while case 3 uses 24846 and 12925. Reordering cases or inserting new ones must keep
        // each index paired with its own literals, not with its position.
        switch (which) {
            case 0:
                // Index 0 is the only branch that takes its key and its first number from locals.
                // It yields key "pin_setup_title" with the "hi" item at 24647 and 51 and the
                // default item at 12806 and 39.
                return new StringResource("string:pin_setup_title", key, SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", offset, 51), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 12806, 39)}));
            case 1:
                // Every case from here on repeats the same shape, a "hi" item first and a default
                // item second, both handed to SetFactory.setOf as a two-element array. For index
                // 1, the key is "pin_wrong", with 24699 and 105 for the "hi" file and 12846 and 45
                // for the default file.
                return new StringResource("string:pin_wrong", "pin_wrong", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 24699, 105), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 12846, 45)}));
            case 2:
                return new StringResource("string:plan_monthly", "plan_monthly", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 24805, 40), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 12892, 32)}));
            case 3:
                return new StringResource("string:plan_price_monthly", "plan_price_monthly", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 24846, 58), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 12925, 42)}));
            case 4:
                // Index 4 sits among plan_ entries but its numbers are far smaller than those
                // around it, which shows that the index order is separate from the numeric order.
                return new StringResource("string:back", "back", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1224, 28), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 728, 20)}));
            case 5:
                return new StringResource("string:plan_price_yearly", "plan_price_yearly", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 24905, 49), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 12968, 41)}));
            case 6:
                // Index 6 ("legal") likewise breaks the run of nearby numbers, with 13352 and 7191
                // as the third arguments for its two items.
                return new StringResource("string:legal", "legal", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 13352, 37), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7191, 21)}));
            case 7:
                return new StringResource("string:plan_start_trial", "plan_start_trial", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 24955, 104), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13010, 48)}));
            case 8:
                return new StringResource("string:plan_subscribe", "plan_subscribe", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25060, 82), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13059, 34)}));
            case 9:
                return new StringResource("string:plan_trial", "plan_trial", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25143, 94), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13094, 46)}));
            case 10:
                return new StringResource("string:plan_yearly", "plan_yearly", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25238, 43), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13141, 27)}));
            case 11:
                return new StringResource("string:premium_active", "premium_active", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25282, 118), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13169, 62)}));
            case 12:
                return new StringResource("string:premium_manage", "premium_manage", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25401, 110), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13232, 50)}));
            case 13:
                // Index 13 ("premium_pitch") carries the largest fourth arguments in this switch:
                // 273 for the "hi" item and 105 for the default item.
                return new StringResource("string:premium_pitch", "premium_pitch", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25512, 273), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13283, 105)}));
            case 14:
                return new StringResource("string:premium_title", "premium_title", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25786, 53), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13389, 33)}));
            case 15:
                return new StringResource("string:privacy", "privacy", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25927, 47), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13466, 27)}));
            case 16:
                // Index 16 ("backup") uses 1189 and 705 as its third arguments, both lower than
                // those of index 4 ("back"), 1224 and 728. Neighbouring indices therefore say
                // nothing about the order of these values.
                return new StringResource("string:backup", "backup", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1189, 34), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 705, 22)}));
            case 17:
                return new StringResource("string:locked_title", "locked_title", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 13390, 60), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7213, 52)}));
            case 18:
                // Index 18 ("privacy_policy") has third arguments 25840 and 13423, below those of
                // index 15 ("privacy"), 25927 and 13466, although it comes later in the switch.
                return new StringResource("string:privacy_policy", "privacy_policy", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25840, 86), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13423, 42)}));
            case 19:
                // Indices 19 to 27 are the problem_ keys. Each one still names the same two files
                // and follows the same "hi"-then-default order.
                return new StringResource("string:problem_channel_unavailable", "problem_channel_unavailable", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 25975, 223), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13494, 123)}));
            case 20:
                return new StringResource("string:problem_code_expired", "problem_code_expired", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 26199, 184), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13618, 84)}));
            case 21:
                return new StringResource("string:problem_destination_incomplete", "problem_destination_incomplete", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 26384, 214), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13703, 118)}));
            case 22:
                return new StringResource("string:problem_destination_unavailable", "problem_destination_unavailable", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 26599, 243), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13822, 147)}));
            case 23:
                // Index 23 ("problem_invalid") uses 27436 and 14295, which are higher than the
                // values of indices 24 to 27. Code that assumes the problem_ cases are numerically
                // ordered would get this entry wrong.
                return new StringResource("string:problem_invalid", "problem_invalid", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 27436, 123), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14295, 63)}));
            case 24:
                return new StringResource("string:problem_invalid_priority", "problem_invalid_priority", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 26843, 160), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 13970, 76)}));
            case 25:
                return new StringResource("string:problem_invalid_regex", "problem_invalid_regex", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 27004, 125), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14047, 77)}));
            case 26:
                return new StringResource("string:problem_invalid_time_window", "problem_invalid_time_window", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 27130, 191), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14125, 99)}));
            case 27:
                return new StringResource("string:problem_invalid_token", "problem_invalid_token", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 27322, 113), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14225, 69)}));
            case 28:
                // Index 28 is the last string branch; adding a resource means adding a case here,
                // because any higher index already falls to the default branch.
                return new StringResource("string:master_switch", "master_switch", SetFactory.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.ofLanguage("hi"), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 13451, 65), new ResourceItem(DefaultQualifier.INSTANCE, "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7266, 37)}));
            // Reached by every index outside 0 to 28, including negatives. Instead of failing, it
            // returns a different type: ComposerUtil.stateOf applied to a newly built RuleDraft
            // and DefaultRules.DEFAULT. That RuleDraft is given 0L as its first argument, false or
            // null for the rest, and 8388607 as its last argument.
            default:
                // Fresh rule draft held in state
                return ComposerUtil.stateOf(new RuleDraft(0L, null, false, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, null, false, false, 8388607), DefaultRules.DEFAULT);
        }
    }
}
