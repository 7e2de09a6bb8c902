/*
 * Resolves nine user-facing labels, from the navigation tabs through onboarding to the paused and
 * privacy texts, into per-language text locations that the Compose resources library can load at
 * runtime. Callers only read a Res.string property. The getter returns the member of
 * CommonMainString0 with the same name, and that value is built by the private init function for
 * the key. Each built StringResource ties an id and key to ten ResourceItems: one for each of nine
 * language qualifiers and one unqualified default. Each item names a compiled strings file and a
 * byte offset and size inside it. No mutable state is shared. The file-wide opt-in to
 * InternalResourceApi covers the library constructors called below.
 */
@file:OptIn(InternalResourceApi::class)

package priviria.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Generated string resource definitions for the navigation, onboarding, paused
// and privacy entries: each entry has an extension property on Res.string and an
// initializer that lists its per-language resource items.

val Res.string.nav_filters: StringResource
  get() = CommonMainString0.nav_filters

/**
 * Each ResourceItem gives a qualifier set, the path of one language's compiled strings file, the
 * byte offset of this entry in that file and its size in bytes. All keys of a language share one
 * file and differ only by offset. For example, with the ar qualifier this label is read from 1351
 * for 39 bytes. The item with an empty qualifier set is the fallback when no listed language
 * matches. Being private, the function can be called only from within this file.
 */
private fun init_nav_filters(): StringResource = StringResource(
  "string:nav_filters", "nav_filters",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 1351, 39),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1095, 31),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1211, 31),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1895, 47),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1031, 27),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1123, 31),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1583, 39),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1143, 31),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1235, 35),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1406, 31),
  )
)

/**
 * The getter builds no StringResource itself. It only reads the same-named member of
 * CommonMainString0, so a read costs a member access.
 */
val Res.string.nav_history: StringResource
  get() = CommonMainString0.nav_history

/**
 * The offsets run on from the previous key. The ar item of nav_filters ends at 1351 + 39 = 1390,
 * and this ar item starts at 1391. The es item of nav_filters ends at 1095 + 31 = 1126, and this
 * one starts at 1127. If any earlier text in a cvr file grows or shrinks, the offsets after it
 * shift. These tables must then change together with the files, or a lookup will read the wrong
 * bytes.
 */
private fun init_nav_history(): StringResource = StringResource(
  "string:nav_history", "nav_history",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 1391, 35),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1127, 31),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1243, 35),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1943, 43),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1059, 31),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1155, 35),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1623, 39),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1175, 31),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1271, 35),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1438, 31),
  )
)

/**
 * Same forwarding pattern as the other properties. The nav_pcsync name is kept exactly as the key
 * string below.
 */
val Res.string.nav_pcsync: StringResource
  get() = CommonMainString0.nav_pcsync

/**
 * Sizes count bytes of the stored entry, not characters of the visible label. One key can
 * therefore span very different lengths per language: ru uses 66 bytes here and the default 30.
 * Code must not treat the size as a text length.
 */
private fun init_nav_pcsync(): StringResource = StringResource(
  "string:nav_pcsync", "nav_pcsync",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 1427, 62),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1159, 50),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1279, 34),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 1987, 54),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1091, 38),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1191, 50),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1663, 66),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1207, 42),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1307, 38),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1470, 30),
  )
)

/**
 * Read-only accessor. Reading it has no side effects beyond the member access on
 * CommonMainString0.
 */
val Res.string.nav_push: StringResource
  get() = CommonMainString0.nav_push

/**
 * Most items of this key are 24 bytes, but ar and vi are 40. The vi offset still follows on from
 * nav_pcsync: 1307 + 38 = 1345, and this starts at 1346.
 */
private fun init_nav_push(): StringResource = StringResource(
  "string:nav_push", "nav_push",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 1490, 40),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1210, 24),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1314, 24),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2042, 28),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1130, 24),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1242, 24),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1730, 24),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1250, 24),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1346, 40),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1501, 24),
  )
)

/**
 * The property is named next, matching the key. Kotlin allows it as an identifier because it is
 * not a reserved word.
 */
val Res.string.next: StringResource
  get() = CommonMainString0.next

/**
 * The first constructor argument is the id, which is the key with a "string:" prefix. The second
 * is the bare key, so the two differ only by that prefix. The default item starts at 1526, one
 * byte past nav_push's default: 1501 + 24 = 1525.
 */
private fun init_next(): StringResource = StringResource(
  "string:next", "next",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 1531, 48),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1235, 32),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1339, 32),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2071, 44),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1155, 36),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1267, 32),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1755, 28),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1275, 32),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1387, 40),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1526, 24),
  )
)

/**
 * Accessor for the longest entry in this group. The text is still resolved per language on each
 * load, not cached in this file.
 */
val Res.string.onboarding_body: StringResource
  get() = CommonMainString0.onboarding_body

/**
 * These are the largest ranges listed, up to 535 bytes for hi and 211 for the default. A change to
 * this text therefore moves every later offset in each language file by the most. As a check, the
 * hi item ends at 2116 + 535 = 2651, and onboarding_title's hi item starts at 2652.
 */
private fun init_onboarding_body(): StringResource = StringResource(
  "string:onboarding_body", "onboarding_body",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 1580, 315),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1268, 235),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1372, 275),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2116, 535),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1192, 235),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1300, 267),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1784, 423),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1308, 251),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1428, 295),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1551, 211),
  )
)

/**
 * Forwards to CommonMainString0 like the rest. The property and key names must stay in step with
 * the key string inside the init function.
 */
val Res.string.onboarding_title: StringResource
  get() = CommonMainString0.onboarding_title

/**
 * The ru item starts at 2208, one byte after onboarding_body's ru range: 1784 + 423 = 2207. The
 * default item at 1763 likewise follows 1551 + 211 = 1762. Each of the ten qualifier sets appears
 * exactly once in this set.
 */
private fun init_onboarding_title(): StringResource = StringResource(
  "string:onboarding_title", "onboarding_title",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 1896, 112),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1504, 72),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1648, 84),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2652, 180),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1428, 76),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1568, 76),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2208, 120),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1560, 80),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1724, 112),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1763, 72),
  )
)

/**
 * Accessor for the paused label. Like the others, it is a val with a custom getter and no backing
 * field.
 */
val Res.string.paused: StringResource
  get() = CommonMainString0.paused

/**
 * The default item at 1836 follows onboarding_title's default range: 1763 + 72 = 1835. The ru item
 * is 54 bytes against 22 for the default and in, again showing that byte sizes vary by language.
 */
private fun init_paused(): StringResource = StringResource(
  "string:paused", "paused",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 2009, 46),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1577, 26),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1733, 26),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2833, 46),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1505, 22),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1645, 26),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2329, 54),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1641, 34),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1837, 30),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1836, 22),
  )
)

/**
 * Last accessor in this group. It follows the same one-line forwarding rule as every other
 * property here.
 */
val Res.string.privacy: StringResource
  get() = CommonMainString0.privacy

/**
 * Unlike the earlier keys, these offsets do not all follow on from paused. paused's default ends
 * at 1836 + 22 = 1858, but this default starts at 1902. Likewise, paused's tr ends at 1641 + 34 =
 * 1675, but this tr starts at 1727. The bytes in between are not read by any entry in this list,
 * so offsets cannot be recomputed from these tables alone.
 */
private fun init_privacy(): StringResource = StringResource(
  "string:privacy", "privacy",
  setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 2115, 39),
    ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 1659, 31),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 1823, 39),
    ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 2967, 47),
    ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 1575, 27),
    ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 1727, 31),
    ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2479, 63),
    ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 1727, 27),
    ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 1935, 39),
    ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 1902, 27),
  )
)
