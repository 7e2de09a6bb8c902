package app.resources.strings;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Implements the Kotlin no-argument function type so that each instance, fixed to one index at
 * construction, yields a single StringResource when invoked. One class serves many string keys,
 * and the index alone picks which one.
 */
public final class StringResourceProvider3 implements Function0 {
   /**
    * Chooses the case in invoke(). It is set once in the constructor and never changes, so an
    * instance always yields the same key. Any value outside 0 to 28, negatives included, falls
    * through to the default case.
    */
   public final int index;

   /**
    * Every call builds new qualifier sets, new ResourceItem objects and a new StringResource;
    * nothing is cached here. Callers that compare results by identity get a different object each
    * time.
    */
   @Override
   public final Object invoke() {
      // The cases follow no alphabetical order: otp_allow sits at 7 and ads_privacy at 12. An
      // index is tied to its key only by this switch. Renumbering, reordering or inserting a case
      // changes which string every existing caller of that index receives.
      switch (index) {
         // Every case follows the same shape. It builds a Hindi entry and a default entry, each
         // pairing a qualifier with a file path and two integers, then gathers them into one set
         // under an id of the form "string:" plus the key.
         case 0:
                 // The language code "hi" matches the values-hi directory in the path passed just
                 // below. Changing one without the other would tie the Hindi qualifiers to a
                 // different file.
                 Set hiLanguageQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
                 // Create a ResourceItem for the Hindi language qualifiers
                 ResourceItem hiResource = new ResourceItem(
                         hiLanguageQualifiers,
                         "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                         157,
                         63
                 );

                 // Create a ResourceItem for the default language
                 ResourceItem defaultResource = new ResourceItem(
                         Collections.emptySet(),
                         "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                         81,
                         43
                 );

                 // Set of entries for both Hindi and default
                 Set allQualifiers = SetsKt.setOf(hiResource, defaultResource);

                 // Create the StringResource
                 StringResource stringResource = new StringResource(
                         "string:add_destination",  // resource id
                         "add_destination",         // resource key
                         allQualifiers
                 );

                 // add_destination is returned only for index 0.
                 return stringResource;

         // Index 1 maps to day_sun. The day keys take indexes 1 to 4 in the order sun, thu, tue,
         // wed, not in week order.
         case 1:
                // The two integers in each entry belong to the file named beside them. The Hindi
                // and default numbers differ for every key, so one entry's pair cannot be reused
                // for the other.
                Set HiLanguageQualifiers1 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource1 = new ResourceItem(
                        HiLanguageQualifiers1,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        5831,
                        27
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource1 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        2999,
                        19
                );

                // Set of entries for both Hindi and default
                Set allQualifiers1 = SetsKt.setOf(HiResource1, defaultResource1);

                // Create the StringResource
                StringResource stringResource1 = new StringResource(
                        "string:day_sun",  // resource id
                        "day_sun",         // resource key
                        allQualifiers1
                );

                return stringResource1;

         // Index 2 maps to day_thu. Its default integers, 3019 and 19, differ from day_sun's 2999
         // and 19 by 20 in the first value.
         case 2:
                Set HiLanguageQualifiers2 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource2 = new ResourceItem(
                        HiLanguageQualifiers2,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        5859,
                        31
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource2 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3019,
                        19
                );

                // Set of entries for both Hindi and default
                Set allQualifiers2 = SetsKt.setOf(HiResource2, defaultResource2);

                // Create the StringResource
                StringResource stringResource2 = new StringResource(
                        "string:day_thu",  // resource id
                        "day_thu",         // resource key
                        allQualifiers2
                );

                return stringResource2;

         // Index 3 maps to day_tue, whose default first integer 3039 continues the step of 20 seen
         // in the two cases before it.
         case 3:
                Set HiLanguageQualifiers3 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource3 = new ResourceItem(
                        HiLanguageQualifiers3,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        5891,
                        31
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource3 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3039,
                        19
                );

                // Set of entries for both Hindi and default
                Set allQualifiers3 = SetsKt.setOf(HiResource3, defaultResource3);

                // Create the StringResource
                StringResource stringResource3 = new StringResource(
                        "string:day_tue",  // resource id
                        "day_tue",         // resource key
                        allQualifiers3
                );

                return stringResource3;

         // Index 4 maps to day_wed.
         case 4:
                Set HiLanguageQualifiers4 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource4 = new ResourceItem(
                        HiLanguageQualifiers4,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        5923,
                        27
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource4 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3059,
                        19
                );

                // Set of entries for both Hindi and default
                Set allQualifiers4 = SetsKt.setOf(HiResource4, defaultResource4);

                // Create the StringResource
                StringResource stringResource4 = new StringResource(
                        "string:day_wed",  // resource id
                        "day_wed",         // resource key
                        allQualifiers4
                );

                return stringResource4;

         // Index 5 maps to delete_data.
         case 5:
                Set HiLanguageQualifiers5 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource5 = new ResourceItem(
                        HiLanguageQualifiers5,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7222,
                        79
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource5 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3646,
                        39
                );

                // Set of entries for both Hindi and default
                Set allQualifiers5 = SetsKt.setOf(HiResource5, defaultResource5);

                // Create the StringResource
                StringResource stringResource5 = new StringResource(
                        "string:delete_data",  // resource id
                        "delete_data",         // resource key
                        allQualifiers5
                );

                return stringResource5;

         // Index 6 maps to delete_data_body. It has by far the largest second integers in this
         // class, 1068 for Hindi and 460 for default.
         case 6:
                Set HiLanguageQualifiers6 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource6 = new ResourceItem(
                        HiLanguageQualifiers6,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        5951,
                        1068
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource6 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3079,
                        460
                );

                // Set of entries for both Hindi and default
                Set allQualifiers6 = SetsKt.setOf(HiResource6, defaultResource6);

                // Create the StringResource
                StringResource stringResource6 = new StringResource(
                        "string:delete_data_body",  // resource id
                        "delete_data_body",         // resource key
                        allQualifiers6
                );

                return stringResource6;

         // Index 7 maps to otp_allow, which sits among the delete_ keys rather than near the other
         // otp_ keys at 18 and the default case.
         case 7:
                Set HiLanguageQualifiers7 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource7 = new ResourceItem(
                        HiLanguageQualifiers7,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        17531,
                        37
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource7 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        9162,
                        25
                );

                // Set of entries for both Hindi and default
                Set allQualifiers7 = SetsKt.setOf(HiResource7, defaultResource7);

                // Create the StringResource
                StringResource stringResource7 = new StringResource(
                        "string:otp_allow",  // resource id
                        "otp_allow",         // resource key
                        allQualifiers7
                );

                return stringResource7;

         // Index 8 maps to delete_data_confirm.
         case 8:
                Set HiLanguageQualifiers8 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource8 = new ResourceItem(
                        HiLanguageQualifiers8,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7020,
                        75
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource8 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3540,
                        51
                );

                // Set of entries for both Hindi and default
                Set allQualifiers8 = SetsKt.setOf(HiResource8, defaultResource8);

                // Create the StringResource
                StringResource stringResource8 = new StringResource(
                        "string:delete_data_confirm",  // resource id
                        "delete_data_confirm",         // resource key
                        allQualifiers8
                );

                return stringResource8;

         // Index 9 maps to delete_data_title.
         case 9:
                Set HiLanguageQualifiers9 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource9 = new ResourceItem(
                        HiLanguageQualifiers9,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7096,
                        125
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource9 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3592,
                        53
                );

                // Set of entries for both Hindi and default
                Set allQualifiers9 = SetsKt.setOf(HiResource9, defaultResource9);

                // Create the StringResource
                StringResource stringResource9 = new StringResource(
                        "string:delete_data_title",  // resource id
                        "delete_data_title",         // resource key
                        allQualifiers9
                );

                return stringResource9;

                // Index 10 maps to delete_rule. Its indentation differs from the neighbouring
                // cases, but it is an ordinary case label of the same switch.
                case 10:
                       Set HiLanguageQualifiers10 = SetsKt.setOf(new LanguageQualifier("hi"));
                       // Create a ResourceItem for the Hindi language qualifiers
                       ResourceItem HiResource10 = new ResourceItem(
                               HiLanguageQualifiers10,
                               "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                               7302,
                               59
                       );

                       // Create a ResourceItem for the default language
                       ResourceItem defaultResource10 = new ResourceItem(
                               Collections.emptySet(),
                               "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                               3686,
                               35
                       );

                       // Set of entries for both Hindi and default
                       Set allQualifiers10 = SetsKt.setOf(HiResource10, defaultResource10);

                       // Create the StringResource
                       StringResource stringResource10 = new StringResource(
                               "string:delete_rule",  // resource id
                               "delete_rule",         // resource key
                               allQualifiers10
                       );

                       return stringResource10;

         // Index 11 maps to destination_email_smtp.
         case 11:
                Set HiLanguageQualifiers11 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource11 = new ResourceItem(
                        HiLanguageQualifiers11,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7362,
                        74
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource11 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3722,
                        54
                );

                // Set of entries for both Hindi and default
                Set allQualifiers11 = SetsKt.setOf(HiResource11, defaultResource11);

                // Create the StringResource
                StringResource stringResource11 = new StringResource(
                        "string:destination_email_smtp",  // resource id
                        "destination_email_smtp",         // resource key
                        allQualifiers11
                );

                return stringResource11;

         // Index 12 maps to ads_privacy, which sits out of alphabetical order between the
         // destination_ keys.
         case 12:
                Set HiLanguageQualifiers12 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource12 = new ResourceItem(
                        HiLanguageQualifiers12,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        257,
                        115
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource12 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        141,
                        43
                );

                // Set of entries for both Hindi and default
                Set allQualifiers12 = SetsKt.setOf(HiResource12, defaultResource12);

                // Create the StringResource
                StringResource stringResource12 = new StringResource(
                        "string:ads_privacy",  // resource id
                        "ads_privacy",         // resource key
                        allQualifiers12
                );

                return stringResource12;

         // Index 13 maps to destination_email_trei.
         case 13:
                Set HiLanguageQualifiers13 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource13 = new ResourceItem(
                        HiLanguageQualifiers13,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7437,
                        46
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource13 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3777,
                        38
                );

                // Set of entries for both Hindi and default
                Set allQualifiers13 = SetsKt.setOf(HiResource13, defaultResource13);

                // Create the StringResource
                StringResource stringResource13 = new StringResource(
                        "string:destination_email_trei",  // resource id
                        "destination_email_trei",         // resource key
                        allQualifiers13
                );

                return stringResource13;

         // Index 14 maps to destination_needs_setup.
         case 14:
                Set HiLanguageQualifiers14 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource14 = new ResourceItem(
                        HiLanguageQualifiers14,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7484,
                        103
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource14 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3816,
                        55
                );

                // Set of entries for both Hindi and default
                Set allQualifiers14 = SetsKt.setOf(HiResource14, defaultResource14);

                // Create the StringResource
                StringResource stringResource14 = new StringResource(
                        "string:destination_needs_setup",  // resource id
                        "destination_needs_setup",         // resource key
                        allQualifiers14
                );

                return stringResource14;

         // Index 15 maps to destination_paired_device.
         case 15:
                Set HiLanguageQualifiers15 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource15 = new ResourceItem(
                        HiLanguageQualifiers15,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7588,
                        85
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource15 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3872,
                        49
                );

                // Set of entries for both Hindi and default
                Set allQualifiers15 = SetsKt.setOf(HiResource15, defaultResource15);

                // Create the StringResource
                StringResource stringResource15 = new StringResource(
                        "string:destination_paired_device",  // resource id
                        "destination_paired_device",         // resource key
                        allQualifiers15
                );

                return stringResource15;

         // Index 16 maps to destination_relink.
         case 16:
                Set HiLanguageQualifiers16 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource16 = new ResourceItem(
                        HiLanguageQualifiers16,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7674,
                        86
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource16 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3922,
                        46
                );

                // Set of entries for both Hindi and default
                Set allQualifiers16 = SetsKt.setOf(HiResource16, defaultResource16);

                // Create the StringResource
                StringResource stringResource16 = new StringResource(
                        "string:destination_relink",  // resource id
                        "destination_relink",         // resource key
                        allQualifiers16
                );

                return stringResource16;

         // Index 17 maps to destination_telegram_own_bot.
         case 17:
                Set HiLanguageQualifiers17 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource17 = new ResourceItem(
                        HiLanguageQualifiers17,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7761,
                        80
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource17 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        3969,
                        64
                );

                // Set of entries for both Hindi and default
                Set allQualifiers17 = SetsKt.setOf(HiResource17, defaultResource17);

                // Create the StringResource
                StringResource stringResource17 = new StringResource(
                        "string:destination_telegram_own_bot",  // resource id
                        "destination_telegram_own_bot",         // resource key
                        allQualifiers17
                );

                return stringResource17;

         // Index 18 maps to otp_block.
         case 18:
                Set HiLanguageQualifiers18 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource18 = new ResourceItem(
                        HiLanguageQualifiers18,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        17569,
                        37
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource18 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        9188,
                        25
                );

                // Set of entries for both Hindi and default
                Set allQualifiers18 = SetsKt.setOf(HiResource18, defaultResource18);

                // Create the StringResource
                StringResource stringResource18 = new StringResource(
                        "string:otp_block",  // resource id
                        "otp_block",         // resource key
                        allQualifiers18
                );

                return stringResource18;

         // Index 19 maps to destination_telegram_trei. Its Hindi and default entries share the
         // same second integer, 45.
         case 19:
                Set HiLanguageQualifiers19 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource19 = new ResourceItem(
                        HiLanguageQualifiers19,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7842,
                        45
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource19 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4034,
                        45
                );

                // Set of entries for both Hindi and default
                Set allQualifiers19 = SetsKt.setOf(HiResource19, defaultResource19);

                // Create the StringResource
                StringResource stringResource19 = new StringResource(
                        "string:destination_telegram_trei",  // resource id
                        "destination_telegram_trei",         // resource key
                        allQualifiers19
                );

                return stringResource19;

         // Index 20 maps to destination_unavailable_here.
         case 20:
                Set HiLanguageQualifiers20 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource20 = new ResourceItem(
                        HiLanguageQualifiers20,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        7888,
                        124
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource20 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4080,
                        76
                );

                // Set of entries for both Hindi and default
                Set allQualifiers20 = SetsKt.setOf(HiResource20, defaultResource20);

                // Create the StringResource
                StringResource stringResource20 = new StringResource(
                        "string:destination_unavailable_here",  // resource id
                        "destination_unavailable_here",         // resource key
                        allQualifiers20
                );

                return stringResource20;

         // Index 21 maps to destination_webhook.
         case 21:
                Set HiLanguageQualifiers21 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource21 = new ResourceItem(
                        HiLanguageQualifiers21,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        8013,
                        51
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource21 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4157,
                        39
                );

                // Set of entries for both Hindi and default
                Set allQualifiers21 = SetsKt.setOf(HiResource21, defaultResource21);

                // Create the StringResource
                StringResource stringResource21 = new StringResource(
                        "string:destination_webhook",  // resource id
                        "destination_webhook",         // resource key
                        allQualifiers21
                );

                return stringResource21;

         // Index 22 maps to disclosure_agree.
         case 22:
                Set HiLanguageQualifiers22 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource22 = new ResourceItem(
                        HiLanguageQualifiers22,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        8065,
                        92
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource22 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4197,
                        48
                );

                // Set of entries for both Hindi and default
                Set allQualifiers22 = SetsKt.setOf(HiResource22, defaultResource22);

                // Create the StringResource
                StringResource stringResource22 = new StringResource(
                        "string:disclosure_agree",  // resource id
                        "disclosure_agree",         // resource key
                        allQualifiers22
                );

                return stringResource22;

         // Index 23 maps to disclosure_decline.
         case 23:
                Set HiLanguageQualifiers23 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource23 = new ResourceItem(
                       HiLanguageQualifiers23,
                       "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        8158,
                        58
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource23 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4246,
                        38
                );

                // Set of entries for both Hindi and default
                Set allQualifiers23 = SetsKt.setOf(HiResource23, defaultResource23);

                // Create the StringResource
                StringResource stringResource23 = new StringResource(
                        "string:disclosure_decline",  // resource id
                        "disclosure_decline",         // resource key
                        allQualifiers23
                );

                return stringResource23;

         // Index 24 maps to alerts_boot, which sits out of alphabetical order.
         case 24:
                Set HiLanguageQualifiers24 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource24 = new ResourceItem(
                        HiLanguageQualifiers24,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        373,
                        91
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource24 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        185,
                        39
                );

                // Set of entries for both Hindi and default
                Set allQualifiers24 = SetsKt.setOf(HiResource24, defaultResource24);

                // Create the StringResource
                StringResource stringResource24 = new StringResource(
                        "string:alerts_boot",  // resource id
                        "alerts_boot",         // resource key
                        allQualifiers24
                );

                return stringResource24;

         // Index 25 maps to edit. Its first integers, 8299 and 4315, are larger than those of
         // edit_rule at index 26 (8217 and 4285), so case order does not follow the order of those
         // numbers either.
         case 25:
                Set HiLanguageQualifiers25 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource25 = new ResourceItem(
                        HiLanguageQualifiers25,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        8299,
                        32
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource25 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4315,
                        20
                );

                // Set of entries for both Hindi and default
                Set allQualifiers25 = SetsKt.setOf(HiResource25, defaultResource25);

                // Create the StringResource
                StringResource stringResource25 = new StringResource(
                        "string:edit",  // resource id
                        "edit",         // resource key
                        allQualifiers25
                );

                return stringResource25;

         // Index 26 maps to edit_rule.
         case 26:
                Set HiLanguageQualifiers26 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource26 = new ResourceItem(
                        HiLanguageQualifiers26,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        8217,
                        81
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource26 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4285,
                        29
                );

                // Set of entries for both Hindi and default
                Set allQualifiers26 = SetsKt.setOf(HiResource26, defaultResource26);

                // Create the StringResource
                StringResource stringResource26 = new StringResource(
                        "string:edit_rule",  // resource id
                        "edit_rule",         // resource key
                        allQualifiers26
                );

                return stringResource26;

         // Index 27 maps to empty_rule_cta.
         case 27:
                Set HiLanguageQualifiers27 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource27 = new ResourceItem(
                        HiLanguageQualifiers27,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        8332,
                        66
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource27 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4336,
                        34
                );

                // Set of entries for both Hindi and default
                Set allQualifiers27 = SetsKt.setOf(HiResource27, defaultResource27);

                // Create the StringResource
                StringResource stringResource27 = new StringResource(
                        "string:empty_rule_cta",  // resource id
                        "empty_rule_cta",         // resource key
                        allQualifiers27
                );

                return stringResource27;

         // Index 28 maps to empty_rule_title, the last explicit index.
         case 28:
                Set HiLanguageQualifiers28 = SetsKt.setOf(new LanguageQualifier("hi"));
                // Create a ResourceItem for the Hindi language qualifiers
                ResourceItem HiResource28 = new ResourceItem(
                        HiLanguageQualifiers28,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        8399,
                        148
                );

                // Create a ResourceItem for the default language
                ResourceItem defaultResource28 = new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        4371,
                        56
                );

                // Set of entries for both Hindi and default
                Set allQualifiers28 = SetsKt.setOf(HiResource28, defaultResource28);

                // Create the StringResource
                StringResource stringResource28 = new StringResource(
                        "string:empty_rule_title",  // resource id
                        "empty_rule_title",         // resource key
                        allQualifiers28
                );

                return stringResource28;

                // Catches every index not listed above, including negative ones and any value
                // above 28, and returns otp_only. An out-of-range index therefore gives no error,
                // just this string. Adding a new key means adding a case above this label, not
                // editing this one.
                default:
                         // The local names here drop the numeric suffix the other cases use. That
                         // is allowed because each case's locals live in the same switch block
                         // scope only under distinct names, and none of these names repeats an
                         // earlier one.
                         Set HiLanguageQualifiers = SetsKt.setOf(new LanguageQualifier("hi"));
                         // Create a ResourceItem for the Hindi language qualifiers
                         ResourceItem HiResource = new ResourceItem(
                                 HiLanguageQualifiers,
                                 "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                                 17607,
                                 48
                         );

                         // Create a ResourceItem for the default language
                         ResourceItem defaultResourceOtp = new ResourceItem(
                                 Collections.emptySet(),
                                 "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                                 9214,
                                 28
                         );

                         // Set of entries for both Hindi and default
                         Set allQualifiersOtp = SetsKt.setOf(HiResource, defaultResourceOtp);

                         // Create the StringResource
                         StringResource stringRes = new StringResource(
                                 "string:otp_only",  // resource id
                                 "otp_only",         // resource key
                                 allQualifiersOtp
                         );

                         // Returning from every branch means no case falls through into the next,
                         // and the method needs no return statement after the switch.
                         return stringRes;

      }
   }

   /**
    * Any int is accepted without a check; values outside 0 to 28 are not rejected here, and
    * invoke() maps them to otp_only.
    */
   public StringResourceProvider3(int index) {
      this.index = index;
   }
}
