/*
 * Builds the lookup descriptors for a set of localized strings and exposes them as extension
 * properties on Res.string. Each private init function returns a StringResource whose id is
 * "string:" followed by its key, and whose items pair a language qualifier with a byte range
 * (offset and size) inside that language's strings file under composeResources. When a string is
 * requested, the Compose resources library picks the item whose qualifiers match the current
 * language, falls back to the item with an empty qualifier set, and reads size bytes starting at
 * offset from that item's path. Within each file, the ranges here follow key order with one byte
 * between consecutive ranges, so the numbers must stay in step with the files they point into. The
 * opt-in at file level covers every StringResource and ResourceItem constructor call below, which
 * are guarded by InternalResourceApi and would otherwise be flagged by the compiler.
 */
@file:OptIn(InternalResourceApi::class)

package priviria.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Has ten items, nine language-qualified plus one default with no qualifiers. For example, a
 * Spanish locale matches "es" and reads 47 bytes from offset 773 of values-es, which is bytes 773
 * through 819. A language with no item here matches nothing and gets the default: 43 bytes from
 * offset 717 of values, which is bytes 717 through 759. The id and key must agree ("string:" plus
 * the key), as they do for every descriptor in this file.
 */
private fun init_feature_request(): StringResource = StringResource(
  id = "string:feature_request", 
  key = "feature_request",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 933, size = 43),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 773, size = 47),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 841, size = 59),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1329, size = 67),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 729, size = 47),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 777, size = 47),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1065, size = 59),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 817, size = 47),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 861, size = 55),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 717, size = 43)
  )
)

/**
 * Each range starts two past the end offset of feature_request's range in the same file. In
 * values-ar, 933 + 43 = 976, and feedback starts at 977. Sizes differ per language (28 bytes in
 * values-in, 60 in values-hi), so each item carries its own size and a range cannot be copied from
 * one language to another.
 */
private fun init_feedback(): StringResource = StringResource(
  id = "string:feedback", 
  key = "feedback",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 977, size = 40),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 821, size = 32),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 901, size = 32),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1397, size = 60),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 777, size = 28),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 825, size = 28),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1125, size = 52),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 865, size = 36),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 917, size = 32),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 761, size = 28)
  )
)

/**
 * The Hindi item is the largest of this string: 103 bytes from 1458, ending at 1560, with grant's
 * Hindi range starting at 1562. If this size changes, every later offset in values-hi must shift
 * by the same amount, or later strings would be read from the wrong bytes.
 */
private fun init_forward_all(): StringResource = StringResource(
  id = "string:forward_all", 
  key = "forward_all",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1018, size = 79),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 854, size = 55),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 934, size = 59),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1458, size = 103),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 806, size = 47),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 854, size = 59),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1178, size = 83),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 902, size = 55),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 950, size = 71),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 790, size = 47)
  )
)

/**
 * Carries only the default item, so every language, including the nine that have their own items
 * elsewhere, reads bytes 838 through 885 of the default file. Translating it means adding an item
 * with that language's qualifier and a range inside that language's file.
 */
private fun init_foundation_badge(): StringResource = StringResource(
  id = "string:foundation_badge", 
  key = "foundation_badge",
  items = setOf(
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 838, size = 48)
  )
)

/**
 * Default-only, and at 193 bytes (887 through 1079) the largest range in this file. Every locale
 * gets this same text.
 */
private fun init_foundation_scope_body(): StringResource = StringResource(
  id = "string:foundation_scope_body", 
  key = "foundation_scope_body",
  items = setOf(
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 887, size = 193)
  )
)

/**
 * Starts at 1081, which is 887 + 193 + 1, directly after foundation_scope_body in the default
 * file. Being default-only, its text does not change with language.
 */
private fun init_foundation_scope_title(): StringResource = StringResource(
  id = "string:foundation_scope_title", 
  key = "foundation_scope_title",
  items = setOf(
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1081, size = 54)
  )
)

/**
 * Shows why offsets cannot be lined up across files. In the default file, grant starts at 1136,
 * after the three foundation ranges. In values-es, forward_all ends at 908 and grant starts at
 * 910, because that file has no foundation entries between them.
 */
private fun init_grant(): StringResource = StringResource(
  id = "string:grant", 
  key = "grant",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1098, size = 37),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 910, size = 37),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 994, size = 49),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1562, size = 53),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 854, size = 29),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 914, size = 41),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1262, size = 73),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 958, size = 25),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 1022, size = 33),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1136, size = 37)
  )
)

/**
 * Default-only: 84 bytes from offset 1174, ending at 1257, with help_support's default range
 * starting at 1259.
 */
private fun init_headline(): StringResource = StringResource(
  id = "string:headline", 
  key = "headline",
  items = setOf(
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1174, size = 84)
  )
)

/**
 * Each language resolves independently. For example, Hindi reads 80 bytes from 1616 (through
 * 1695), while Indonesian under qualifier "in" reads 44 bytes from 884 (through 927). A locale
 * matching neither falls back to the 40-byte default range at 1259.
 */
private fun init_help_support(): StringResource = StringResource(
  id = "string:help_support", 
  key = "help_support",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1136, size = 60),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 948, size = 40),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 1044, size = 40),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1616, size = 80),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 884, size = 44),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 956, size = 40),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1336, size = 68),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 984, size = 44),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 1056, size = 52),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1259, size = 40)
  )
)

/**
 * Same ten-item layout as the other translated strings. Turkish, for example, reads 53 bytes from
 * 1029 (through 1081), and legal's Turkish range starts at 1083.
 */
private fun init_history_title(): StringResource = StringResource(
  id = "string:history_title", 
  key = "history_title",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1197, size = 65),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 989, size = 49),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 1085, size = 53),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1697, size = 93),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 929, size = 45),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 997, size = 61),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1405, size = 65),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 1029, size = 53),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 1109, size = 57),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1300, size = 45)
  )
)

/**
 * Shares a size of 21 bytes across es, in, pt, tr and the default. These are still separate ranges
 * in separate files, so one entry's numbers cannot be reused for another. The range is 21 to 65
 * bytes depending on language, with Russian the largest.
 */
private fun init_legal(): StringResource = StringResource(
  id = "string:legal", 
  key = "legal",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1263, size = 29),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 1039, size = 21),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 1139, size = 37),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1791, size = 37),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 975, size = 21),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 1059, size = 21),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1471, size = 65),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 1083, size = 21),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 1167, size = 25),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1346, size = 21)
  )
)

/**
 * The last range here in each file. For example, Russian reads 45 bytes from 1537 (through 1581),
 * and the default reads 37 bytes from 1368 (through 1404).
 */
private fun init_master_switch(): StringResource = StringResource(
  id = "string:master_switch", 
  key = "master_switch",
  items = setOf(
    ResourceItem(qualifiers = setOf(LanguageQualifier("ar")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        offset = 1293, size = 57),
    ResourceItem(qualifiers = setOf(LanguageQualifier("es")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        offset = 1061, size = 33),
    ResourceItem(qualifiers = setOf(LanguageQualifier("fr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        offset = 1177, size = 33),
    ResourceItem(qualifiers = setOf(LanguageQualifier("hi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        offset = 1829, size = 65),
    ResourceItem(qualifiers = setOf(LanguageQualifier("in")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        offset = 997, size = 33),
    ResourceItem(qualifiers = setOf(LanguageQualifier("pt")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        offset = 1081, size = 41),
    ResourceItem(qualifiers = setOf(LanguageQualifier("ru")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        offset = 1537, size = 45),
    ResourceItem(qualifiers = setOf(LanguageQualifier("tr")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        offset = 1105, size = 37),
    ResourceItem(qualifiers = setOf(LanguageQualifier("vi")), 
        path = "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        offset = 1193, size = 41),
    ResourceItem(qualifiers = emptySet(), 
        path = "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        offset = 1368, size = 37)
  )
)

/**
 * Public entry point for callers. The getter returns the member of CommonMainString0 with the same
 * name rather than building a descriptor itself, and the same pattern holds for every property
 * below.
 */
public val Res.string.feature_request: StringResource
  get() = CommonMainString0.feature_request

public val Res.string.feedback: StringResource
  get() = CommonMainString0.feedback

public val Res.string.forward_all: StringResource
  get() = CommonMainString0.forward_all

/**
 * Resolves to the default-only descriptor, so the returned text is the same in every language.
 */
public val Res.string.foundation_badge: StringResource
  get() = CommonMainString0.foundation_badge

/**
 * Also default-only, so callers get the 193-byte default range regardless of locale.
 */
public val Res.string.foundation_scope_body: StringResource
  get() = CommonMainString0.foundation_scope_body

/**
 * Default-only, like the other two foundation properties above.
 */
public val Res.string.foundation_scope_title: StringResource
  get() = CommonMainString0.foundation_scope_title

/**
 * Resolves to one of the fully translated descriptors, with nine language items plus the default.
 */
public val Res.string.grant: StringResource
  get() = CommonMainString0.grant

/**
 * Default-only, so this text is not localized.
 */
public val Res.string.headline: StringResource
  get() = CommonMainString0.headline

public val Res.string.help_support: StringResource
  get() = CommonMainString0.help_support

public val Res.string.history_title: StringResource
  get() = CommonMainString0.history_title

public val Res.string.legal: StringResource
  get() = CommonMainString0.legal

public val Res.string.master_switch: StringResource
  get() = CommonMainString0.master_switch

/**
 * Follows the same delegation pattern, reading nav_filters from CommonMainString0 under the same
 * name.
 */
public val Res.string.nav_filters: StringResource
  get() = CommonMainString0.nav_filters
