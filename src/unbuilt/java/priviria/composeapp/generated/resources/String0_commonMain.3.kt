/*
 * Records where the localized text for several UI string keys sits inside per-language value
 * files, so that the Compose resources runtime can load the right translation. Each private init
 * function builds a StringResource from an id, a key and a set of ResourceItems. There is one item
 * per language qualifier, plus one with no qualifier. Each item names a .cvr file path, a byte
 * offset and a length. The Res.string extension properties read their values from
 * CommonMainString0 and do not call the init functions themselves. At lookup, the library picks
 * the item whose qualifier matches the current language and reads only that slice of the named
 * file.
 */
package priviria.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Builds the "support" resource from ten items: nine carry a LanguageQualifier and one has an
 * empty qualifier set, which the library falls back to when no listed language matches. For
 * example, an "ar" environment reads 31 bytes starting at offset 3424 of
 * values-ar/strings.commonMain.cvr. A "de" environment, which has no item of its own, reads 27
 * bytes starting at offset 3369 of the unqualified values/strings.commonMain.cvr.
 */
@OptIn(InternalResourceApi::class)
private fun init_support(): StringResource =
    StringResource("string:support", "support", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3424, 31),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2672, 27),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2884, 27),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 4728, 39),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2524, 27),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 2760, 27),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3984, 39),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2728, 23),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3036, 31),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3369, 27),
    ))

/**
 * Delegates to CommonMainString0.terms instead of calling init_terms, so every read through this
 * accessor gets whatever instance that holder keeps.
 */
internal val Res.string.terms: StringResource
    get() = CommonMainString0.terms

/**
 * Builds the "terms" resource. The offsets are tied to the exact bytes of each .cvr file: in
 * values-es, terms_of_service occupies 2700 + 56 = 2756, and terms starts at 2757, so entries sit
 * one byte apart in sequence. Changing any translation's length shifts the offsets of the entries
 * after it in that file, and every affected number here has to match the bundled file again.
 */
@OptIn(InternalResourceApi::class)
private fun init_terms(): StringResource =
    StringResource("string:terms", "terms", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3509, 29),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2757, 25),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2973, 29),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 4845, 29),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2601, 25),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 2837, 21),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4105, 33),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2801, 25),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3129, 33),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3446, 21),
    ))

/**
 * As with each accessor here, the property name, the key passed to StringResource, and the text
 * after "string:" in the id are the same word.
 */
internal val Res.string.terms_of_service: StringResource
    get() = CommonMainString0.terms_of_service

/**
 * Builds the "terms_of_service" resource. Span sizes differ by language: 48 bytes for the
 * fallback, 76 for hi and 80 for ru, because each span holds that file's own encoded text. A size
 * is valid only together with its own path and offset and cannot be reused in another item.
 */
@OptIn(InternalResourceApi::class)
private fun init_terms_of_service(): StringResource =
    StringResource("string:terms_of_service", "terms_of_service", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3456, 52),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2700, 56),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 2912, 60),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 4768, 76),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2552, 48),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 2788, 48),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4024, 80),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2752, 48),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3068, 60),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3397, 48),
    ))

/**
 * Returns the dark-theme label resource held by CommonMainString0; the selection between languages
 * happens later, inside the library, not in this getter.
 */
internal val Res.string.theme_dark: StringResource
    get() = CommonMainString0.theme_dark

/**
 * Builds the "theme_dark" resource. As a worked check in values-fr, terms covers 2973 + 29 = 3002,
 * and this entry begins one byte later at 3003 and runs 30 bytes, up to 3033. An item whose offset
 * lands inside another entry would return the wrong text or unreadable bytes.
 */
@OptIn(InternalResourceApi::class)
private fun init_theme_dark(): StringResource =
    StringResource("string:theme_dark", "theme_dark", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3539, 42),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2783, 34),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3003, 30),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 4875, 50),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2627, 34),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 2859, 34),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4139, 50),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2827, 30),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3163, 42),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3468, 34),
    ))

/**
 * Returns the light-theme label resource from CommonMainString0, following the same delegation as
 * the other Res.string accessors here.
 */
internal val Res.string.theme_light: StringResource
    get() = CommonMainString0.theme_light

/**
 * Builds the "theme_light" resource. In values-ar, theme_dark covers 3539 + 42 = 3581, so this
 * item starts at 3582 and reads 47 bytes. The qualifier set for each item holds a single language,
 * so each item matches exactly one language or, for the empty set, acts as the default.
 */
@OptIn(InternalResourceApi::class)
private fun init_theme_light(): StringResource =
    StringResource("string:theme_light", "theme_light", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3582, 47),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2818, 31),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3034, 31),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 4926, 43),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2662, 35),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 2894, 31),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4190, 55),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2858, 39),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3206, 43),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3503, 31),
    ))

/**
 * Returns the system-theme label resource from CommonMainString0; callers get a StringResource
 * handle, not the text, and resolve it through the library.
 */
internal val Res.string.theme_system: StringResource
    get() = CommonMainString0.theme_system

/**
 * Builds the "theme_system" resource, whose hi span of 108 bytes is the largest in this resource.
 * Because each item is read independently by offset and size, a long translation in one language
 * does not change how much is read for another language.
 */
@OptIn(InternalResourceApi::class)
private fun init_theme_system(): StringResource =
    StringResource("string:theme_system", "theme_system", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3630, 68),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2850, 56),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3066, 68),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 4970, 108),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2698, 52),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 2926, 52),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4246, 92),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2898, 52),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3250, 60),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3535, 44),
    ))

/**
 * Returns the "version" resource from CommonMainString0; like the other accessors it is internal,
 * so only code in this module can reach it.
 */
internal val Res.string.version: StringResource
    get() = CommonMainString0.version

/**
 * Builds the "version" resource. In the unqualified file, theme_system covers 3535 + 44 = 3579,
 * and this entry begins at 3580 with 27 bytes. The same one-byte spacing holds in the language
 * files, for example ru at 4246 + 92 = 4338 followed by 4339.
 */
@OptIn(InternalResourceApi::class)
private fun init_version(): StringResource =
    StringResource("string:version", "version", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3699, 35),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2907, 27),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3135, 27),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 5079, 35),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2751, 23),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 2979, 27),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4339, 31),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2951, 27),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3311, 31),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3580, 27),
    ))

/**
 * Returns the warning acknowledgement resource from CommonMainString0, the same holder every
 * accessor in this file reads from.
 */
internal val Res.string.warning_ack: StringResource
    get() = CommonMainString0.warning_ack

/**
 * Builds the "warning_ack" resource. The path strings differ only in the values-<language> folder
 * name, and that folder matches the LanguageQualifier on the same item; the unqualified item
 * points at the plain values folder.
 */
@OptIn(InternalResourceApi::class)
private fun init_warning_ack(): StringResource =
    StringResource("string:warning_ack", "warning_ack", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3735, 55),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2935, 43),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3163, 51),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 5115, 95),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2775, 51),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 3007, 43),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4371, 55),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 2979, 43),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3343, 55),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3608, 47),
    ))

/**
 * Returns the warning body resource from CommonMainString0, the text with the longest spans in
 * this file.
 */
internal val Res.string.warning_body: StringResource
    get() = CommonMainString0.warning_body

/**
 * Builds the "warning_body" resource, whose spans range from 208 bytes for the fallback to 512 for
 * hi. For example, in values-vi, warning_ack covers 3343 + 55 = 3398, and this entry starts at
 * 3399 and reads 276 bytes. Only that slice is read for a vi lookup, not the whole file.
 */
@OptIn(InternalResourceApi::class)
private fun init_warning_body(): StringResource =
    StringResource("string:warning_body", "warning_body", setOf(
        ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 3791, 368),
        ResourceItem(setOf(LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 2979, 248),
        ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 3215, 308),
        ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 5211, 512),
        ResourceItem(setOf(LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 2827, 228),
        ResourceItem(setOf(LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 3051, 240),
        ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4427, 456),
        ResourceItem(setOf(LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 3023, 268),
        ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 3399, 276),
        ResourceItem(setOf(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 3656, 208),
    ))
