/*
 * Maps an integer index to a Compose Multiplatform StringResource descriptor, acting as a
 * no-argument function object that callers invoke to obtain it. The index is fixed when the object
 * is constructed. Each invoke call runs one switch over the index and builds a fresh descriptor
 * with a hard-coded id, key and two resource items. Every descriptor points into two generated
 * .cvr files, one under values-hi and one under values, by byte offset and length. Nothing is
 * cached between calls, so invoking the same instance twice yields two separate descriptor objects
 * built from the same constants.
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
 * Builds the string resource selected by index, each backed by a Hindi entry and a default entry.
 */
public final class StringResourceProvider implements Function0 {
   /**
    * Selects which descriptor invoke builds. Values 0 through 28 each have their own case, and any
    * other value (29, negatives or larger numbers) falls through to the default branch. The
    * numbering follows no visible order of key names, so renumbering a case changes what every
    * caller passing that index receives.
    */
   public final int index;

   /**
    * Stores the index without checking its range, since out-of-range values reach the default
    * branch in invoke rather than being rejected.
    */
   public StringResourceProvider(int index) {
      this.index = index;
   }

   /**
    * Implements the raw Function0 contract, so the result is typed as Object and callers must cast
    * it to StringResource. Each call allocates new qualifier sets, items and a new descriptor, and
    * reads no state other than index.
    */
   @Override
   public final Object invoke() {
      StringResource resource;
      // Holds the one-element set that marks an item as the Hindi variant; every case rebuilds it
      // rather than sharing one instance across cases.
      Set hindiQualifiers;
      // Case order does not match position in the resource files. For example, case 10
      // (nav_history) sits at offset 13517 in the Hindi file, far before case 9 (problem_quota) at
      // 29317, so offsets must never be inferred from neighbouring cases.
      switch (this.index) {
         case 0:
            // LanguageQualifier carries the language code hi, so the item built with this set
            // applies to that language, while the item with an empty set is not bound to any
            // qualifier.
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // Each ResourceItem gives its qualifiers, the .cvr file path, then the byte offset and
            // byte length of the entry inside that file. Here the Hindi entry covers bytes 1253
            // through 1777 (1253 + 525 = 1778), and case 12 starts at 1779. The default entry ends
            // at 749 + 209 = 958, and case 12's default starts at 959, so there is a one-byte gap
            // in both files. The id is always the key prefixed with string:.
            resource = new StringResource("string:battery_hint_body", "battery_hint_body", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1253L, 525L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 749L, 209L)}));
            break;
         case 1:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // The two files are laid out independently, so one key's Hindi and default offsets
            // differ (27560 versus 14359) and each must be taken from its own file. In the Hindi
            // file, 27560 + 344 = 27904, and case 2 begins at 27905 with the same one-byte
            // spacing.
            resource = new StringResource("string:problem_key_mismatch", "problem_key_mismatch", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 27560L, 344L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14359L, 148L)}));
            break;
         case 2:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_network", "problem_network", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 27905L, 215L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14508L, 103L)}));
            break;
         case 3:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // Sizes vary by language for the same key: this entry is 106 bytes in the Hindi file
            // against 62 in the default file, so a length from one file never carries over to the
            // other.
            resource = new StringResource("string:problem_no_active_days", "problem_no_active_days", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 28121L, 106L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14612L, 62L)}));
            break;
         case 4:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_no_chat_yet", "problem_no_chat_yet", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 28228L, 263L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14675L, 115L)}));
            break;
         case 5:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_no_destination", "problem_no_destination", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 28492L, 186L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14791L, 114L)}));
            break;
         case 6:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_no_sources", "problem_no_sources", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 28679L, 110L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14906L, 62L)}));
            break;
         case 7:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_not_found", "problem_not_found", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 28790L, 181L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 14969L, 85L)}));
            break;
         case 8:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_otp_not_acknowledged", "problem_otp_not_acknowledged", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 28972L, 168L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15055L, 96L)}));
            break;
         case 9:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_quota", "problem_quota", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 29317L, 165L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15236L, 81L)}));
            break;
         case 10:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // nav_history lies in an earlier region of both files than the problem_ keys around
            // it. In the Hindi file, 13517 + 43 = 13560 makes case 21 (needs_destination) the next
            // entry at 13561. In the default file, 7304 + 31 = 7335 puts its default entry at
            // 7336.
            resource = new StringResource("string:nav_history", "nav_history", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 13517L, 43L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7304L, 31L)}));
            break;
         case 11:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // This entry precedes problem_quota in both files even though this case has the higher
            // index. In the Hindi file, 29141 + 175 = 29316, so case 9 starts at 29317. In the
            // default file, 15152 + 83 = 15235, so case 9 starts at 15236.
            resource = new StringResource("string:problem_quota_until", "problem_quota_until", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 29141L, 175L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15152L, 83L)}));
            break;
         case 12:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:battery_hint_later", "battery_hint_later", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1779L, 58L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 959L, 38L)}));
            break;
         case 13:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // active has the smallest offsets in this switch, 118 in the Hindi file and 58 in the
            // default file, placing it near the start of both.
            resource = new StringResource("string:active", "active", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 118L, 38L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 58L, 22L)}));
            break;
         case 14:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_too_many_attempts", "problem_too_many_attempts", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 29483L, 181L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15318L, 97L)}));
            break;
         case 15:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_unknown", "problem_unknown", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 29665L, 151L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15416L, 75L)}));
            break;
         case 16:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:problem_wrong_code", "problem_wrong_code", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 29817L, 122L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15492L, 66L)}));
            break;
         case 17:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // quota_banner is the longest entry here, 360 Hindi bytes and 176 default bytes. It
            // follows case 16 directly: 29817 + 122 = 29939 leads to 29940, and 15492 + 66 = 15558
            // leads to 15559.
            resource = new StringResource("string:quota_banner", "quota_banner", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 29940L, 360L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15559L, 176L)}));
            break;
         case 18:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_contacts_unavailable", "reason_contacts_unavailable", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 30301L, 127L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15736L, 71L)}));
            break;
         case 19:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_disabled", "reason_disabled", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 30429L, 91L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15808L, 47L)}));
            break;
         case 20:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_filtered", "reason_filtered", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 30521L, 99L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15856L, 55L)}));
            break;
         case 21:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:needs_destination", "needs_destination", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 13561L, 169L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 7336L, 81L)}));
            break;
         case 22:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_invalid_rule", "reason_invalid_rule", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 30621L, 91L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15912L, 51L)}));
            break;
         case 23:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_no_destination", "reason_no_destination", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 30713L, 109L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 15964L, 53L)}));
            break;
         case 24:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_no_rules", "reason_no_rules", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 30823L, 71L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16018L, 35L)}));
            break;
         case 25:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // This continues the battery_hint run after case 12. In the Hindi file, 1779 + 58 =
            // 1837, so this entry starts at 1838. In the default file, 959 + 38 = 997, so it
            // starts at 998.
            resource = new StringResource("string:battery_hint_open", "battery_hint_open", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1838L, 93L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 998L, 53L)}));
            break;
         case 26:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_paused", "reason_paused", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 30895L, 105L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16054L, 45L)}));
            break;
         case 27:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_premium", "reason_premium", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 31001L, 222L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16100L, 98L)}));
            break;
         case 28:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            resource = new StringResource("string:reason_self_forward_loop", "reason_self_forward_loop", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 31224L, 136L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16199L, 68L)}));
            break;
         // Reached for index 29 and for every value outside 0 to 28, so an unexpected index yields
         // the reason_send_error descriptor instead of an exception.
         default:
            hindiQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
            // These entries follow case 28 in both files. In the Hindi file, 31224 + 136 = 31360
            // gives 31361 here, and in the default file, 16199 + 68 = 16267 gives 16268.
            resource = new StringResource("string:reason_send_error", "reason_send_error", SetsKt.setOf(new ResourceItem[]{new ResourceItem(hindiQualifiers, "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 31361L, 77L), new ResourceItem(Collections.emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 16268L, 41L)}));
      }

      // Every branch, including default, assigns resource, which is why the variable needs no
      // initial value before the switch.
      return resource;
   }
}
