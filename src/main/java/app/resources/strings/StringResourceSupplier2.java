/*
 * Returns, on each call, a new StringResource chosen by the index fixed at construction, out of
 * thirty fixed keys. Every resource built here has two ResourceItem entries. One is tagged with
 * the Hindi language qualifier and points into the values-hi strings file. The other has no
 * qualifiers and points into the default values strings file. The class keeps no state besides the
 * index, so calling invoke again rebuilds the same data as a new object.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Builds the string resource chosen by index, with its Hindi and default entries.
public final class StringResourceSupplier2 implements Function0 {
   /**
    * Picks the resource that invoke builds. It is public and final, so it is set once by the
    * constructor and can be read but not changed afterwards. It is only read in the switch, where
    * 0 to 28 select named cases and any other value, negative or large, reaches the default
    * branch.
    */
   public final int index;

   /**
    * Takes any int without checking it. An index outside 0 to 28 is not rejected: invoke quietly
    * returns the pin_mismatch resource for it, so a caller passing 29, 100 or -1 gets that string
    * and no error.
    */
   public StringResourceSupplier2(int index) {
      this.index = index;
   }

   /**
    * Implements the raw Function0 type, so the declared result is Object and callers must cast it
    * to StringResource themselves. Each call constructs fresh StringResource, ResourceItem and Set
    * objects, and this class caches nothing. Repeated calls on one instance give equal content but
    * separate objects.
    */
   @Override
   public final Object invoke() {
      // The index-to-key mapping is fixed only by these case labels, not by key order. For
      // example, 10 is apps_search and 22 is attempts, between paywall entries. Renumbering or
      // reordering a case changes which string every caller holding that index receives.
      switch (this.index) {
         // Index 0 selects paired_phones. The resource id is always "string:" followed by the key
         // passed as the second argument, and that pairing holds in every branch below.
         case 0:
            // Holds the single-element Hindi qualifier set for this branch only. The later
            // branches build an equal set inline, so both styles give the same qualifiers.
            Set q = SetsKt.setOf(new LanguageQualifier("hi"));
            // Each ResourceItem takes a qualifier set, a path into the packaged compose resources,
            // and two long values that locate the entry inside that file. Those values must stay
            // consistent with the file they point into. Here the Hindi entry is 19839 with 73 and
            // the default one is 10390 with 41.
            return new StringResource(
               "string:paired_phones",
               "paired_phones",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        q,
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        19839L,
                        73L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10390L,
                        41L
                     )
                  }
               )
            );
         // Index 1 selects pause_all. Its Hindi range starts at 20104, which is the end of
         // pause_all_body's Hindi range plus one (19913 + 190 = 20103). Likewise its default start
         // 10515 follows 10432 + 82 = 10514.
         case 1:
            return new StringResource(
               "string:pause_all",
               "pause_all",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        20104L,
                        101L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10515L,
                        45L
                     )
                  }
               )
            );
         // Index 2 selects pause_all_body. Its Hindi start 19913 is one past 19839 + 73 = 19912
         // from index 0, and its default start 10432 is one past 10390 + 41 = 10431. The numbers
         // chain across cases in switch order unrelated to index order.
         case 2:
            return new StringResource(
               "string:pause_all_body",
               "pause_all_body",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        19913L,
                        190L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10432L,
                        82L
                     )
                  }
               )
            );
         // Index 3 selects keyword_mode_any. Its Hindi range 13049 plus 64 reaches 13113, and
         // keywords_exclude at index 14 starts at 13114. On the default side, 7032 + 36 = 7068 is
         // followed by 7069.
         case 3:
            return new StringResource(
               "string:keyword_mode_any",
               "keyword_mode_any",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        13049L,
                        64L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        7032L,
                        36L
                     )
                  }
               )
            );
         // Index 4 selects paused. Both of its offsets directly follow pause_all: 20104 + 101 =
         // 20205 before the Hindi start 20206, and 10515 + 45 = 10560 before the default start
         // 10561.
         case 4:
            return new StringResource(
               "string:paused",
               "paused",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        20206L,
                        46L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10561L,
                        22L
                     )
                  }
               )
            );
         // Index 5 selects paywall_body, the largest pair here: 604 for Hindi and 252 for default.
         // 20253 + 604 = 20857 and 10584 + 252 = 10836 lead to index 6's starts, 20858 and 10837.
         case 5:
            return new StringResource(
               "string:paywall_body",
               "paywall_body",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        20253L,
                        604L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10584L,
                        252L
                     )
                  }
               )
            );
         // Index 6 selects paywall_failed. 20858 + 238 = 20857 + 239 = 21096, one before index 7's
         // Hindi start 21097. On the default side, 10837 + 122 = 10959, one before 10960.
         case 6:
            return new StringResource(
               "string:paywall_failed",
               "paywall_failed",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        20858L,
                        238L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10837L,
                        122L
                     )
                  }
               )
            );
         // Index 7 selects paywall_loading. 21097 + 99 = 21196 precedes index 8's 21197, and 10960
         // + 47 = 11007 precedes 11008.
         case 7:
            return new StringResource(
               "string:paywall_loading",
               "paywall_loading",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        21097L,
                        99L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        10960L,
                        47L
                     )
                  }
               )
            );
         // Index 8 selects paywall_nothing_to_restore. 21197 + 230 = 21427 precedes index 9's
         // Hindi start 21428, and 11008 + 122 = 11130 precedes its default start 11131.
         case 8:
            return new StringResource(
               "string:paywall_nothing_to_restore",
               "paywall_nothing_to_restore",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        21197L,
                        230L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11008L,
                        122L
                     )
                  }
               )
            );
         // Index 9 selects paywall_pending. Its ranges end at 21428 + 251 = 21679 and 11131 + 127
         // = 11258. Index 11, not 10, picks up at 21680 and 11259.
         case 9:
            return new StringResource(
               "string:paywall_pending",
               "paywall_pending",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        21428L,
                        251L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11131L,
                        127L
                     )
                  }
               )
            );
         // Index 10 selects apps_search, whose offsets sit far lower than the paywall group: 1060
         // for Hindi and 620 for default. Its ends, 1111 and 655, are followed by attempts at
         // index 22 (1112 and 656).
         case 10:
            return new StringResource(
               "string:apps_search",
               "apps_search",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        1060L,
                        51L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        620L,
                        35L
                     )
                  }
               )
            );
         // Index 11 selects paywall_reason_feature. 21680 + 146 = 21826 and 11259 + 74 = 11333 are
         // each one below index 12's starts, 21827 and 11334.
         case 11:
            return new StringResource(
               "string:paywall_reason_feature",
               "paywall_reason_feature",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        21680L,
                        146L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11259L,
                        74L
                     )
                  }
               )
            );
         // Index 12 selects paywall_reason_quota. 21827 + 180 = 22007 and 11334 + 108 = 11442 are
         // each one below index 13's starts, 22008 and 11443.
         case 12:
            return new StringResource(
               "string:paywall_reason_quota",
               "paywall_reason_quota",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        21827L,
                        180L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11334L,
                        108L
                     )
                  }
               )
            );
         // Index 13 selects paywall_reason_rules. Its ranges end at 22256 and 11547, and index 15
         // continues at 22257 and 11548, skipping index 14, which belongs to the keywords group.
         case 13:
            return new StringResource(
               "string:paywall_reason_rules",
               "paywall_reason_rules",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        22008L,
                        248L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11443L,
                        104L
                     )
                  }
               )
            );
         // Index 14 selects keywords_exclude. 13114 + 116 = 13230 and 7069 + 52 = 7121 sit one
         // below keywords_include at index 25 (13231 and 7122).
         case 14:
            return new StringResource(
               "string:keywords_exclude",
               "keywords_exclude",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        13114L,
                        116L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        7069L,
                        52L
                     )
                  }
               )
            );
         // Index 15 selects paywall_reason_sources. 22257 + 234 = 22491 and 11548 + 118 = 11666
         // sit one below index 16's starts, 22492 and 11667.
         case 15:
            return new StringResource(
               "string:paywall_reason_sources",
               "paywall_reason_sources",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        22257L,
                        234L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11548L,
                        118L
                     )
                  }
               )
            );
         // Index 16 selects paywall_relay. 22492 + 477 = 22969 and 11667 + 257 = 11924 sit one
         // below index 17's starts, 22970 and 11925.
         case 16:
            return new StringResource(
               "string:paywall_relay",
               "paywall_relay",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        22492L,
                        477L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11667L,
                        257L
                     )
                  }
               )
            );
         // Index 17 selects paywall_renewal. 22970 + 575 = 23545 and 11925 + 291 = 12216 lead to
         // index 19 at 23546 and 12217, not to index 18.
         case 17:
            return new StringResource(
               "string:paywall_renewal",
               "paywall_renewal",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        22970L,
                        575L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        11925L,
                        291L
                     )
                  }
               )
            );
         // Index 18 selects paywall_restore. Its starts, 23830 and 12361, follow paywall_restored
         // at index 20 (23733 + 96 = 23829 and 12312 + 48 = 12360). Its own ends, 23917 and 12408,
         // lead to index 21.
         case 18:
            return new StringResource(
               "string:paywall_restore",
               "paywall_restore",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        23830L,
                        87L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12361L,
                        47L
                     )
                  }
               )
            );
         // Index 19 selects paywall_restore_failed. 23546 + 186 = 23732 and 12217 + 94 = 12311 sit
         // one below index 20's starts, 23733 and 12312.
         case 19:
            return new StringResource(
               "string:paywall_restore_failed",
               "paywall_restore_failed",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        23546L,
                        186L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12217L,
                        94L
                     )
                  }
               )
            );
         // Index 20 selects paywall_restored. Its ranges lie between those of index 19 and index
         // 18, so the offset chain runs 19, 20, 18 even though the index order is 18, 19, 20.
         case 20:
            return new StringResource(
               "string:paywall_restored",
               "paywall_restored",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        23733L,
                        96L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12312L,
                        48L
                     )
                  }
               )
            );
         // Index 21 selects paywall_retry. 23918 + 73 = 23991 and 12409 + 33 = 12442 sit one below
         // index 23's starts, 23992 and 12443.
         case 21:
            return new StringResource(
               "string:paywall_retry",
               "paywall_retry",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        23918L,
                        73L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12409L,
                        33L
                     )
                  }
               )
            );
         // Index 22 selects attempts. It continues the low-offset chain from apps_search. 1112 +
         // 76 = 1188 and 656 + 48 = 704 are where its ranges end.
         case 22:
            return new StringResource(
               "string:attempts",
               "attempts",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        1112L,
                        76L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        656L,
                        48L
                     )
                  }
               )
            );
         // Index 23 selects paywall_title. 23992 + 73 = 24065 and 12443 + 49 = 12492 sit one below
         // index 24's starts, 24066 and 12493.
         case 23:
            return new StringResource(
               "string:paywall_title",
               "paywall_title",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        23992L,
                        73L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12443L,
                        49L
                     )
                  }
               )
            );
         // Index 24 selects paywall_unavailable. 24066 + 235 = 24301 and 12493 + 127 = 12620 lead
         // to index 26 at 24302 and 12621, since index 25 is in the keywords group.
         case 24:
            return new StringResource(
               "string:paywall_unavailable",
               "paywall_unavailable",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        24066L,
                        235L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12493L,
                        127L
                     )
                  }
               )
            );
         // Index 25 selects keywords_include, the last link of the keywords chain traced from
         // index 3. Its ranges end at 13231 + 120 = 13351 and 7122 + 68 = 7190.
         case 25:
            return new StringResource(
               "string:keywords_include",
               "keywords_include",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        13231L,
                        120L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        7122L,
                        68L
                     )
                  }
               )
            );
         // Index 26 selects pin_confirm_label. 24302 + 77 = 24379 and 12621 + 41 = 12662 sit one
         // below index 27's starts, 24380 and 12663.
         case 26:
            return new StringResource(
               "string:pin_confirm_label",
               "pin_confirm_label",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        24302L,
                        77L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12621L,
                        41L
                     )
                  }
               )
            );
         // Index 27 selects pin_invalid. 24380 + 103 = 24483 and 12663 + 43 = 12706 sit one below
         // index 28's starts, 24484 and 12707.
         case 27:
            return new StringResource(
               "string:pin_invalid",
               "pin_invalid",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        24380L,
                        103L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12663L,
                        43L
                     )
                  }
               )
            );
         // Index 28 selects pin_label, the highest explicit case. 24484 + 53 = 24537 and 12707 +
         // 45 = 12752 sit one below the default branch's starts, 24538 and 12753.
         case 28:
            return new StringResource(
               "string:pin_label",
               "pin_label",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        24484L,
                        53L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12707L,
                        45L
                     )
                  }
               )
            );
         // Catches every index not matched above, including negatives and anything from 29 up, and
         // returns pin_mismatch. A bad index therefore yields a real, displayable string instead
         // of failing. Adding a new key means adding an explicit case; replacing this branch would
         // move pin_mismatch off the fallback path.
         default:
            return new StringResource(
               "string:pin_mismatch",
               "pin_mismatch",
               SetsKt.setOf(
                  new ResourceItem[]{
                     new ResourceItem(
                        SetsKt.setOf(new LanguageQualifier("hi")),
                        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
                        24538L,
                        108L
                     ),
                     new ResourceItem(
                        Collections.emptySet(),
                        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
                        12753L,
                        52L
                     )
                  }
               )
            );
      }
   }
}
