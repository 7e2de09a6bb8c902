/*
 * Describes the UI's string keys for Compose Multiplatform resources: each key maps to byte ranges
 * inside compiled per-language string files, and the library loads the right text at run time.
 * Each private init function builds one StringResource. Its items pair a language qualifier set
 * with a file path, an offset and a size. The holder object caches each resource behind a lazy
 * delegate, and a public extension property on Res.string returns that cached instance. Nothing is
 * read from disk here; the library opens a file and reads the range only when a composable or
 * suspend call asks for the string.
 */
package priviria.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each resource is built on first access and then shared by the Res.string accessors.
@OptIn(ExperimentalResourceApi::class)
private object CommonMainString0 {
  /**
   * The delegate uses Kotlin's default synchronized lazy mode. If two threads read a property at
   * the same moment, only one runs the init function, and both get the same StringResource. Later
   * reads return that instance without rebuilding its set of items.
   */
  public val recipient_invalid: StringResource by 
      lazy { init_recipient_invalid() }

  public val recipient_phone_label: StringResource by 
      lazy { init_recipient_phone_label() }

  /**
   * Like safety_title, status_body and status_title, this resource is built from a single default
   * item. Once resolved, it gives the same text whatever language the device uses.
   */
  public val safety_body: StringResource by 
      lazy { init_safety_body() }

  public val safety_title: StringResource by 
      lazy { init_safety_title() }

  /**
   * The lazy wrapper runs each init function at most once. A key that is never displayed costs
   * nothing beyond the delegate object.
   */
  public val save: StringResource by 
      lazy { init_save() }

  public val settings: StringResource by 
      lazy { init_settings() }

  public val source_incoming_sms: StringResource by 
      lazy { init_source_incoming_sms() }

  public val status_body: StringResource by 
      lazy { init_status_body() }

  public val status_failed: StringResource by 
      lazy { init_status_failed() }

  public val status_forwarded: StringResource by 
      lazy { init_status_forwarded() }

  public val status_skipped: StringResource by 
      lazy { init_status_skipped() }

  public val status_title: StringResource by 
      lazy { init_status_title() }

  /**
   * Built by init_support on first read, in the same way as the other properties. The
   * Res.string.support accessor at the end of the file returns this value.
   */
  public val support: StringResource by 
      lazy { init_support() }
}

/**
 * The id joins the resource type and the key with a colon, and the key matches the property name.
 * Each ResourceItem lists its qualifier set, the compiled file path, then the offset and size of
 * the value inside that file. Here there are ten items: nine single-language entries and one entry
 * with an empty set. The library uses the empty-set entry when no language item matches the
 * current locale, so a German device would read 77 bytes from offset 2447 of the default file.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_recipient_invalid(): StringResource = StringResource(
  id = "string:recipient_invalid", 
  key = "recipient_invalid",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        2960, 105),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2292, 97),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2488, 101),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4144, 157),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2180, 89),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2384, 93),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3484, 137),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2364, 93),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2632, 105),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2447, 77),
  ),
)

/**
 * The getter has no backing field and defers to the holder object on every read. All call sites
 * therefore share the one lazily built instance, and none of them calls an init function directly.
 */
public val Res.string.recipient_invalid: StringResource
  get() = CommonMainString0.recipient_invalid

/**
 * Values in one compiled file sit in key order with one byte between them. For example,
 * recipient_invalid's default entry covers bytes 2447 to 2523 (offset 2447, size 77), byte 2524 is
 * the gap, and this entry starts at 2525. The Arabic file follows the same rule: 2960 + 105 + 1 =
 * 3066. If one value's length changes, every later offset in that file shifts, so these numbers
 * must be regenerated together with the compiled files.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_recipient_phone_label(): StringResource = StringResource(
  id = "string:recipient_phone_label", 
  key = "recipient_phone_label",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        3066, 69),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2390, 73),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2590, 81),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4302, 89),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2270, 57),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2478, 69),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3622, 93),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2458, 61),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2738, 65),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2525, 61),
  ),
)

/**
 * Read-only accessor for the recipient_phone_label resource. Like every accessor here, it returns
 * the cached instance.
 */
public val Res.string.recipient_phone_label: StringResource
  get() = CommonMainString0.recipient_phone_label

/**
 * Only the default item is listed. Lookup considers only the items in this set, so a translation
 * added to a language file would never be read unless a matching ResourceItem is also added here.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_safety_body(): StringResource = StringResource(
  id = "string:safety_body", 
  key = "safety_body",
  items = setOf(
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2587, 207),
  ),
)

/**
 * Read-only accessor. It returns the default-only resource above in every locale.
 */
public val Res.string.safety_body: StringResource
  get() = CommonMainString0.safety_body

/**
 * The default entry starts at 2795, which is 2587 + 207 + 1, directly after safety_body. The next
 * key in the same file picks up from this entry's end.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_safety_title(): StringResource = StringResource(
  id = "string:safety_title", 
  key = "safety_title",
  items = setOf(
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2795, 96),
  ),
)

/**
 * Read-only accessor for safety_title, which has no language-specific items.
 */
public val Res.string.safety_title: StringResource
  get() = CommonMainString0.safety_title

/**
 * Offsets differ between files because each language file packs its own values, with their own
 * lengths. Only the default-file offsets continue the chain shown above: 2795 + 96 + 1 = 2892 for
 * this entry.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_save(): StringResource = StringResource(
  id = "string:save", 
  key = "save",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        3136, 20),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2464, 24),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2672, 28),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4392, 36),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2328, 20),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2548, 20),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3716, 36),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2520, 20),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2804, 20),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2892, 20),
  ),
)

/**
 * Read-only accessor for save. Resolution picks one of the ten items according to the active
 * language.
 */
public val Res.string.save: StringResource
  get() = CommonMainString0.save

/**
 * The default offset follows save: 2892 + 20 + 1 = 2913. In the Hindi file it follows save's 4392
 * + 36 + 1 = 4429, which shows the same packing in a second file.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_settings(): StringResource = StringResource(
  id = "string:settings", 
  key = "settings",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        3157, 40),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2489, 28),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2701, 32),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4429, 48),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2349, 28),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2569, 36),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3753, 40),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2541, 28),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2825, 32),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2913, 28),
  ),
)

/**
 * Read-only accessor for settings.
 */
public val Res.string.settings: StringResource
  get() = CommonMainString0.settings

/**
 * Both chains continue here. The default file gives 2913 + 28 + 1 = 2942, and the Hindi file gives
 * 4429 + 48 + 1 = 4478. A mismatch between these numbers and the compiled files would make the
 * library read the wrong bytes.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_source_incoming_sms(): StringResource = StringResource(
  id = "string:source_incoming_sms", 
  key = "source_incoming_sms",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        3198, 83),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2518, 47),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2734, 43),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4478, 63),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2378, 39),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2606, 47),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3794, 55),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2570, 39),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2858, 43),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2942, 43),
  ),
)

/**
 * Read-only accessor for source_incoming_sms.
 */
public val Res.string.source_incoming_sms: StringResource
  get() = CommonMainString0.source_incoming_sms

/**
 * Default-only, like the two safety resources. Its entry starts at 2942 + 43 + 1 = 2986 and, at
 * 183 bytes, is one of the largest slices in this file.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_status_body(): StringResource = StringResource(
  id = "string:status_body", 
  key = "status_body",
  items = setOf(
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        2986, 183),
  ),
)

/**
 * Read-only accessor for status_body. It resolves to the default text in any locale.
 */
public val Res.string.status_body: StringResource
  get() = CommonMainString0.status_body

/**
 * There are ten items again, although the previous key had only one. The default offset 3170
 * equals 2986 + 183 + 1. Language files have no status_body entry, so here the Arabic offset 3282
 * continues from the Arabic source_incoming_sms entry: 3198 + 83 + 1.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_status_failed(): StringResource = StringResource(
  id = "string:status_failed", 
  key = "status_failed",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        3282, 29),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2566, 33),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2778, 29),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4542, 37),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2418, 29),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2654, 29),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3850, 37),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2610, 37),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2902, 37),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        3170, 29),
  ),
)

/**
 * Read-only accessor for status_failed.
 */
public val Res.string.status_failed: StringResource
  get() = CommonMainString0.status_failed

/**
 * The chains continue from status_failed: default 3170 + 29 + 1 = 3200, and Arabic 3282 + 29 + 1 =
 * 3312. Entry sizes vary by language (36 bytes in the default file, 88 in Hindi), so offsets
 * cannot be shared between files.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_status_forwarded(): StringResource = StringResource(
  id = "string:status_forwarded", 
  key = "status_forwarded",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        3312, 64),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2600, 36),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2808, 40),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4580, 88),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2448, 40),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2684, 40),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3888, 48),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2648, 44),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2940, 52),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        3200, 36),
  ),
)

/**
 * Read-only accessor for status_forwarded.
 */
public val Res.string.status_forwarded: StringResource
  get() = CommonMainString0.status_forwarded

/**
 * The default entry begins at 3200 + 36 + 1 = 3237. The Vietnamese entry begins at 2940 + 52 + 1 =
 * 2993, after status_forwarded in that file.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_status_skipped(): StringResource = StringResource(
  id = "string:status_skipped", 
  key = "status_skipped",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")),
        "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr",
        3377, 46),
    ResourceItem(setOf(LanguageQualifier("es")),
        "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr",
        2637, 34),
    ResourceItem(setOf(LanguageQualifier("fr")),
        "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr",
        2849, 34),
    ResourceItem(setOf(LanguageQualifier("hi")),
        "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr",
        4669, 58),
    ResourceItem(setOf(LanguageQualifier("in")),
        "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr",
        2489, 34),
    ResourceItem(setOf(LanguageQualifier("pt")),
        "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr",
        2725, 34),
    ResourceItem(setOf(LanguageQualifier("ru")),
        "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr",
        3937, 46),
    ResourceItem(setOf(LanguageQualifier("tr")),
        "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr",
        2693, 34),
    ResourceItem(setOf(LanguageQualifier("vi")),
        "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr",
        2993, 42),
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        3237, 34),
  ),
)

/**
 * Read-only accessor for status_skipped.
 */
public val Res.string.status_skipped: StringResource
  get() = CommonMainString0.status_skipped

/**
 * Default-only, with its entry at 3237 + 34 + 1 = 3272. Every locale therefore resolves this key
 * to the same bytes as a device with no matching language.
 */
@OptIn(ExperimentalResourceApi::class)
private fun init_status_title(): StringResource = StringResource(
  id = "string:status_title", 
  key = "status_title",
  items = setOf(
    ResourceItem(emptySet(),
        "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr",
        3272, 96),
  ),
)

/**
 * Read-only accessor for status_title, which has no language-specific items.
 */
public val Res.string.status_title: StringResource
  get() = CommonMainString0.status_title

/**
 * Returns the holder's support property, which init_support builds on first read and keeps for
 * later calls.
 */
public val Res.string.support: StringResource
  get() = CommonMainString0.support
