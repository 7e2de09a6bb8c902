/*
 * Declares seven string resources, from warning_title through wizard_source_title, each as a
 * public extension property on Res.string paired with a private function that builds its
 * StringResource. Reading a property returns the matching member of CommonMainString0. Each
 * StringResource carries an id of the form "string:<key>", its key, and ten ResourceItems. Nine of
 * those items are tagged with a language qualifier (ar, es, fr, hi, in, pt, ru, tr, vi), and one
 * has no qualifier, which the resource library uses as the default when no listed language
 * matches. Every item locates its text as a byte range, given by offset and size, inside one
 * strings.commonMain.cvr file. Within every file named here, each key's range starts exactly one
 * byte past the end of the previous key's range, so all offsets in a file depend on the sizes
 * before them.
 */
package priviria.composeapp.generated.resources

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Extension accessors and initializers for the string resources from warning_title
// through wizard_source_title, each listing its per-language resource items.
public val Res.string.warning_title: StringResource
  get() = CommonMainString0.warning_title

/**
 * Builds the warning_title resource. The ten items differ only in qualifier, file path and byte
 * range. Offset is where the entry starts in that language's .cvr file, and size is its length, so
 * the default item covers bytes 3865 through 3909 (3865 + 45 - 1). The next key in this document,
 * whatsapp_feature_request_message, starts at 3911 in the same file, one byte past that end. Every
 * file listed here keeps the same one-byte spacing between entries.
 */
private fun init_warning_title(): StringResource = StringResource(
  id = "string:warning_title",
  key = "warning_title",
  items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 4160,
        size = 49,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 3228,
        size = 53,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 3524,
        size = 57,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 5724,
        size = 81,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("in"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 3056,
        size = 49,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 3292,
        size = 49,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ru"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 4884,
        size = 97,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 3292,
        size = 49,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("vi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 3676,
        size = 53,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3865,
        size = 45,
      ),
  ),
)

/**
 * Extension on the Res.string type, read as Res.string.whatsapp_feature_request_message. The
 * getter has no backing field: each read evaluates
 * CommonMainString0.whatsapp_feature_request_message and returns it, adding no logic of its own.
 */
public val Res.string.whatsapp_feature_request_message: StringResource
  get() = CommonMainString0.whatsapp_feature_request_message

/**
 * All ten items have size 88, while their offsets differ per file because the warning_title
 * entries before them vary in length. Since offsets chain, changing this entry's size in one file
 * means shifting the offset of every later entry listed for that file. For example, in the default
 * file this entry ends at 3998 (3911 + 88 - 1), and whatsapp_support_message begins at 4000.
 */
private fun init_whatsapp_feature_request_message(): StringResource =
    StringResource(
  id = "string:whatsapp_feature_request_message",
  key = "whatsapp_feature_request_message",
  items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 4210,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 3282,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 3582,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 5806,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("in"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 3106,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 3342,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ru"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 4982,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 3342,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("vi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 3730,
        size = 88,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 3911,
        size = 88,
      ),
  ),
)

/**
 * Read as Res.string.whatsapp_support_message. Like the other accessors in this document, it
 * forwards to the CommonMainString0 member of the same name on every read, with no caching here.
 */
public val Res.string.whatsapp_support_message: StringResource
  get() = CommonMainString0.whatsapp_support_message

/**
 * As with the feature-request message, all ten items share one size, 76, so the entries for this
 * key differ only in where they sit. Equal sizes do not mean the items point at shared bytes,
 * since each item names a different file. Tracing ar: 4299 + 76 = 4375, and the following key,
 * wizard_conditions_title, begins at 4376.
 */
private fun init_whatsapp_support_message(): StringResource = StringResource(
  id = "string:whatsapp_support_message",
  key = "whatsapp_support_message",
  items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 4299,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 3371,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 3671,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 5895,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("in"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 3195,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 3431,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ru"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 5071,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 3431,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("vi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 3819,
        size = 76,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4000,
        size = 76,
      ),
  ),
)

/**
 * Read as Res.string.wizard_conditions_title. The getter holds no state, so the object returned is
 * whatever CommonMainString0.wizard_conditions_title yields at the time of the read.
 */
public val Res.string.wizard_conditions_title: StringResource
  get() = CommonMainString0.wizard_conditions_title

/**
 * The pt and tr items both start at offset 3508. This only happens because the three earlier
 * entries in both files begin at 3292 and have equal sizes (49, 88 and 76). Their sizes differ
 * here, 71 for pt and 63 for tr, so the two files diverge from this point on. The next pt entry
 * starts at 3580 (3508 + 71 + 1), and the next tr entry starts at 3572 (3508 + 63 + 1).
 */
private fun init_wizard_conditions_title(): StringResource = StringResource(
  id = "string:wizard_conditions_title",
  key = "wizard_conditions_title",
  items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 4376,
        size = 79,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 3448,
        size = 63,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 3748,
        size = 63,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 5972,
        size = 103,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("in"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 3272,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 3508,
        size = 71,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ru"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 5148,
        size = 75,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 3508,
        size = 63,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("vi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 3896,
        size = 71,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4077,
        size = 59,
      ),
  ),
)

/**
 * Read as Res.string.wizard_recipient_title. It returns the CommonMainString0 member directly; the
 * private builder below it in this file is not called from this getter.
 */
public val Res.string.wizard_recipient_title: StringResource
  get() = CommonMainString0.wizard_recipient_title

/**
 * The tr item starts at 3572 rather than at pt's 3580, following the divergence noted for
 * wizard_conditions_title. Sizes here run from 54 in the default file to 98 in ar and hi. In the
 * hi file this entry covers 6076 through 6173 (6076 + 98 - 1), and wizard_review_title begins at
 * 6175. Inserting another entry between them would need its own offset and a shift of every later
 * offset in that file.
 */
private fun init_wizard_recipient_title(): StringResource = StringResource(
  id = "string:wizard_recipient_title",
  key = "wizard_recipient_title",
  items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 4456,
        size = 98,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 3512,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 3812,
        size = 62,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 6076,
        size = 98,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("in"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 3328,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 3580,
        size = 58,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ru"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 5224,
        size = 70,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 3572,
        size = 62,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("vi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 3968,
        size = 70,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4137,
        size = 54,
      ),
  ),
)

/**
 * Read as Res.string.wizard_review_title. The property is declared without a setter, so callers
 * can only read the StringResource that CommonMainString0 holds for this key.
 */
public val Res.string.wizard_review_title: StringResource
  get() = CommonMainString0.wizard_review_title

/**
 * Sizes here range from 47 (the in and default items) to 103 (hi). Each size matches its own
 * file's entry, so sizes have to be kept per language rather than copied from the default. Tracing
 * the in file: 3387 + 47 = 3434, and wizard_source_title starts at 3435. In the default file, 4192
 * + 47 = 4239, and the next key starts at 4240.
 */
private fun init_wizard_review_title(): StringResource = StringResource(
  id = "string:wizard_review_title",
  key = "wizard_review_title",
  items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 4555,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 3571,
        size = 51,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 3875,
        size = 59,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 6175,
        size = 103,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("in"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 3387,
        size = 47,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 3639,
        size = 51,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ru"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 5295,
        size = 79,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 3635,
        size = 59,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("vi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 4039,
        size = 51,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4192,
        size = 47,
      ),
  ),
)

/**
 * Read as Res.string.wizard_source_title. Like its siblings, it forwards each read to the
 * CommonMainString0 member of the same name.
 */
public val Res.string.wizard_source_title: StringResource
  get() = CommonMainString0.wizard_source_title

/**
 * Builds the last of the seven resources in this document, and its items follow the same chained
 * layout. The ar item starts at 4611, right after wizard_review_title's ar entry ends at 4610
 * (4555 + 55 - 1). The es item starts at 3623, right after 3571 + 51 = 3622. The default item ends
 * at byte 4286 (4240 + 47 - 1). The pt and tr items now start four bytes apart, at 3691 and 3695,
 * because of the earlier size differences.
 */
private fun init_wizard_source_title(): StringResource = StringResource(
  id = "string:wizard_source_title",
  key = "wizard_source_title",
  items = setOf(
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ar"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 4611,
        size = 83,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("es"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 3623,
        size = 47,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("fr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 3935,
        size = 51,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("hi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 6279,
        size = 103,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("in"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 3435,
        size = 59,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("pt"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 3691,
        size = 51,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("ru"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 5375,
        size = 63,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("tr"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 3695,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(
          LanguageQualifier("vi"),
        ),
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 4091,
        size = 55,
      ),
      ResourceItem(
        qualifiers = setOf(),
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 4240,
        size = 47,
      ),
  ),
)
