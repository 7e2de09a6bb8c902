/*
 * Exposes localized strings as read-only extension properties on Res.string and builds the
 * StringResource descriptors behind them. Each property getter forwards to a member of
 * CommonMainString0 with the same name. Each private init_ function builds one descriptor from
 * three parts: an id of the form "string:" plus the key, the key itself, and a set of ResourceItem
 * entries. Each entry pairs a language qualifier set with the path of a strings.commonMain.cvr
 * file under a values or values-<lang> directory, plus two numbers that the Compose resources
 * library reads as the byte offset and byte length of the text in that file. The entry with an
 * empty qualifier set points at the plain values directory and has no language condition. Because
 * each entry names a fixed byte span, the numbers must match the .cvr files exactly, so changing
 * those files means changing these descriptors with them.
 */
package priviria.composeapp.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The getter has no backing field, so each read returns whatever CommonMainString0.privacy_policy
 * holds and adds no caching or construction of its own. Because the property is internal, only
 * code in the same module can reach this string through Res.string.
 */
internal val Res.string.privacy_policy: StringResource
    get() = CommonMainString0.privacy_policy

/**
 * Builds the privacy_policy descriptor with ten entries: nine tied to a language and one default
 * with no qualifier. As a private top-level function, only this file can call it. Worked example:
 * for Arabic the span is 58 bytes from offset 2056 of values-ar/strings.commonMain.cvr, that is
 * bytes 2056 through 2113. The default entry is 42 bytes from offset 1859 of
 * values/strings.commonMain.cvr. The id follows the "string:" plus key pattern that every
 * descriptor in this file uses.
 */
private fun init_privacy_policy(): StringResource =
    StringResource(
        id = "string:privacy_policy", 
        key = "privacy_policy",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2056, 58
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                1604, 54
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                1760, 62
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                2880, 86
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                1528, 46
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                1672, 54
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                2384, 94
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                1676, 50
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                1868, 66
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                1859, 42
            ),
        )
    )

/**
 * Like the other properties, reading rationale_body goes straight to CommonMainString0. The text a
 * caller finally gets depends on the descriptor held there and on the language the resources
 * library resolves, not on anything computed here.
 */
internal val Res.string.rationale_body: StringResource
    get() = CommonMainString0.rationale_body

/**
 * Uses the same ten-entry language layout as privacy_policy but has the longest spans in this
 * file. The Hindi entry covers 506 bytes from offset 3015, ending at byte 3520, and the default
 * covers 202 bytes from 1930. Each translation has its own byte length in its own file. An offset
 * or size copied from one language's entry to another would therefore point at the wrong slice of
 * that file.
 */
private fun init_rationale_body(): StringResource =
    StringResource(
        id = "string:rationale_body", 
        key = "rationale_body",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2155, 354
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                1691, 226
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                1863, 254
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                3015, 506
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                1603, 230
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                1759, 250
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                2543, 386
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                1755, 250
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                1975, 258
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                1930, 202
            ),
        )
    )

/**
 * Reads through to CommonMainString0.rationale_title on each access. The property's type is
 * StringResource, which is a descriptor rather than the text itself, so callers still pass it to
 * the resources library to get a String.
 */
internal val Res.string.rationale_title: StringResource
    get() = CommonMainString0.rationale_title

/**
 * Worked example: the Russian entry spans bytes 2930 through 3004 (75 bytes) of
 * values-ru/strings.commonMain.cvr, and the Turkish entry spans 2006 through 2048 (43 bytes). The
 * languages appear in the same sequence as in every other descriptor here: ar, es, fr, hi, in, pt,
 * ru, tr, vi, then the default.
 */
private fun init_rationale_title(): StringResource =
    StringResource(
        id = "string:rationale_title", 
        key = "rationale_title",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2510, 51
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                1918, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                2118, 51
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                3522, 83
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                1834, 43
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                2010, 55
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                2930, 75
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                2006, 43
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                2234, 55
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                2133, 47
            ),
        )
    )

/**
 * Forwards to CommonMainString0.reason_disabled. Each reason_ key has its own descriptor and its
 * own byte spans. A language listed in one descriptor is not carried over to another, so
 * supporting a new language means adding an entry to each of them.
 */
internal val Res.string.reason_disabled: StringResource
    get() = CommonMainString0.reason_disabled

/**
 * Worked example: in values-fr the reason_disabled text is 51 bytes from offset 2170, ending at
 * 2220, and the default is 47 bytes from 2181 through 2227. Offsets come from each language's own
 * file, so the same key sits at a different position in each one, such as 2562 in Arabic against
 * 1966 in Spanish.
 */
private fun init_reason_disabled(): StringResource =
    StringResource(
        id = "string:reason_disabled", 
        key = "reason_disabled",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2562, 75
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                1966, 63
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                2170, 51
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                3606, 91
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                1878, 47
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                2066, 59
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                3006, 75
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                2050, 51
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                2290, 59
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                2181, 47
            ),
        )
    )

/**
 * The getter returns CommonMainString0.reason_no_destination unchanged on every access and does no
 * lookup of its own.
 */
internal val Res.string.reason_no_destination: StringResource
    get() = CommonMainString0.reason_no_destination

/**
 * The Hindi span here is 109 bytes from 3698, ending at 3806, the largest of any language for this
 * key. The default is 53 bytes from 2229 through 2281, while the Indonesian entry, qualified as
 * "in", needs only 57 bytes from 1926.
 */
private fun init_reason_no_destination(): StringResource =
    StringResource(
        id = "string:reason_no_destination", 
        key = "reason_no_destination",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2638, 73
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                2030, 69
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                2222, 65
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                3698, 109
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                1926, 57
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                2126, 61
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                3082, 77
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                2102, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                2350, 61
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                2229, 53
            ),
        )
    )

/**
 * Reading reason_self_forward_loop returns the descriptor held by CommonMainString0. Neither this
 * getter nor the descriptor checks that the byte spans really hold this key's text.
 */
internal val Res.string.reason_self_forward_loop: StringResource
    get() = CommonMainString0.reason_self_forward_loop

/**
 * Worked example: Arabic is 116 bytes from 2712, ending at 2827. Turkish is 88 bytes from 2156,
 * ending at 2243. The default is 68 bytes from 2283, ending at 2350. The Hindi span of 136 bytes
 * from 3808 is twice the length of the default.
 */
private fun init_reason_self_forward_loop(): StringResource =
    StringResource(
        id = "string:reason_self_forward_loop", 
        key = "reason_self_forward_loop",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2712, 116
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                2100, 80
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                2288, 80
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                3808, 136
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                1984, 84
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                2188, 80
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                3160, 120
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                2156, 88
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                2412, 92
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                2283, 68
            ),
        )
    )

/**
 * Forwards to CommonMainString0.reason_send_error with the same pass-through getter as the other
 * keys here, so any change to how the descriptor is built belongs in init_reason_send_error, not
 * in this property.
 */
internal val Res.string.reason_send_error: StringResource
    get() = CommonMainString0.reason_send_error

/**
 * Spanish and Portuguese have the same length, 45 bytes, but sit at different offsets (2181 and
 * 2269) in different files, so equal sizes do not make the entries interchangeable. The default is
 * 41 bytes from 2352, ending at 2392, the shortest default span in this group.
 */
private fun init_reason_send_error(): StringResource =
    StringResource(
        id = "string:reason_send_error", 
        key = "reason_send_error",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2829, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                2181, 45
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                2369, 53
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                3945, 77
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                2069, 49
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                2269, 45
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                3281, 65
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                2245, 57
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                2505, 49
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                2352, 41
            ),
        )
    )

/**
 * The getter passes CommonMainString0.reason_sensitive through unchanged, the same way as every
 * other Res.string property in this file.
 */
internal val Res.string.reason_sensitive: StringResource
    get() = CommonMainString0.reason_sensitive

/**
 * Worked example: Russian is 136 bytes from 3347, ending at 3482, more than double the 52-byte
 * default that runs from 2394 through 2445. Hindi is 120 bytes from 4023, ending at 4142, the
 * highest offset used by any entry in this file.
 */
private fun init_reason_sensitive(): StringResource =
    StringResource(
        id = "string:reason_sensitive", 
        key = "reason_sensitive",
        items = setOf(
            ResourceItem(
                setOf(LanguageQualifier("ar")),
                "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 
                2883, 76
            ),
            ResourceItem(
                setOf(LanguageQualifier("es")),
                "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 
                2227, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("fr")),
                "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 
                2423, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("hi")),
                "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 
                4023, 120
            ),
            ResourceItem(
                setOf(LanguageQualifier("in")),
                "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 
                2119, 60
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt")),
                "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 
                2315, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("ru")),
                "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 
                3347, 136
            ),
            ResourceItem(
                setOf(LanguageQualifier("tr")),
                "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 
                2303, 60
            ),
            ResourceItem(
                setOf(LanguageQualifier("vi")),
                "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 
                2555, 76
            ),
            ResourceItem(
                setOf(),
                "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 
                2394, 52
            ),
        )
    )

/**
 * Like the properties above, recipient_invalid has no backing field and returns
 * CommonMainString0.recipient_invalid on each read.
 */
internal val Res.string.recipient_invalid: StringResource
    get() = CommonMainString0.recipient_invalid
