/*
 * Declares string resources for the shared code, each with one translation entry per language plus
 * a default entry, and the public accessors that UI code reads. Each internal init function builds
 * a StringResource whose id is the key prefixed with "string:". The items set pairs a language
 * qualifier with a path to a strings.commonMain.cvr file and a byte offset and length inside that
 * file. The Res.string extension properties do not call the init functions; they return the
 * instance held by CommonMainString0. The JvmName keeps the JVM facade class as
 * String0_commonMainKt instead of the default String0_commonMainKtKt.
 */
@file:JvmName("String0_commonMainKt")

package priviria.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Building StringResource and ResourceItem directly uses API marked InternalResourceApi, and the
 * opt-in lets that compile. In each item, the third argument is the byte offset and the fourth is
 * the byte length of the entry in its .cvr file. This key is the first entry in every file, so it
 * starts at offset 10 in all ten files. Its length varies by file, from 47 bytes in the default
 * file to 107 in the hi file. The set with no qualifiers is the fallback that the resource library
 * uses when no language item matches.
 */
@OptIn(InternalResourceApi::class)
internal fun init_accept_continue(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:accept_continue", 
  key = "accept_continue", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 10, 55),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 10, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 10, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 10, 107),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 10, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 10, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 10, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 10, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 10, 59),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 10, 47),
  ),
)

/**
 * The accessor is public, while init_accept_continue is internal. Code outside this module can
 * reach the resource only through Res.string.accept_continue. The getter keeps no state of its
 * own. On each access it reads CommonMainString0.accept_continue.
 */
public val Res.string.accept_continue: StringResource
  get() = CommonMainString0.accept_continue

/**
 * Every offset here equals the previous key's offset plus its length plus one in the same file.
 * For example, accept_continue in the ar file starts at 10 and is 55 bytes long, so 10 + 55 + 1
 * gives 66. In the es file the same key is 51 bytes, so active starts at 62. That is why one key
 * has different offsets across languages. If a translation earlier in a .cvr file changes length,
 * every later offset in that file shifts, and these numbers must change with it.
 */
@OptIn(InternalResourceApi::class)
internal fun init_active(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:active", 
  key = "active", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 66, 22),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 62, 22),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 62, 22),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 118, 38),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 62, 22),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 62, 22),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 86, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 62, 22),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 70, 42),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 58, 22),
  ),
)

/**
 * The property is named like the key "active", so callers write Res.string.active. Renaming it
 * changes that public name but leaves the id and key passed to StringResource unchanged.
 */
public val Res.string.active: StringResource
  get() = CommonMainString0.active

/**
 * The lengths are byte counts, not character counts, so the same key takes very different sizes
 * per file: 63 bytes in the default and in files versus 131 in the hi file. Offsets follow the
 * same chain as before. In the vi file, active starts at 70 and is 42 bytes, so this entry starts
 * at 70 + 42 + 1 = 113. In the default file, active runs from 58 for 22 bytes, so this entry
 * starts at 81.
 */
@OptIn(InternalResourceApi::class)
internal fun init_allow_sensitive(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:allow_sensitive", 
  key = "allow_sensitive", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 89, 83),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 85, 71),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 85, 79),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 157, 131),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 85, 63),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 85, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 121, 115),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 85, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 113, 75),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 81, 63),
  ),
)

/**
 * The getter forwards to CommonMainString0.allow_sensitive. The items built in
 * init_allow_sensitive reach callers only if that member holds the value from this function.
 */
public val Res.string.allow_sensitive: StringResource
  get() = CommonMainString0.allow_sensitive

/**
 * Unlike the other keys here, this entry is 36 bytes long in all ten files. Only its offset
 * differs, because the entries before it differ in length. In the hi file, allow_sensitive starts
 * at 157 and is 131 bytes, so app_name starts at 157 + 131 + 1 = 289. In the default file, 81 + 63
 * + 1 gives 145. A translated app name of a different byte length would break this equality and
 * shift every later offset in that file.
 */
@OptIn(InternalResourceApi::class)
internal fun init_app_name(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:app_name", 
  key = "app_name", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 173, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 157, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 165, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 289, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 149, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 161, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 237, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 161, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 189, 36),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 145, 36),
  ),
)

/**
 * The getter returns CommonMainString0.app_name on each read. Nothing is cached in the extension
 * property itself.
 */
public val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * In the ar file, app_name starts at 173 and is 36 bytes, so this entry starts at 173 + 36 + 1 =
 * 210. In the fr file, 165 + 36 + 1 gives 202. Each language item must point into the .cvr file
 * under its own values-<language> folder. An item whose path and offset came from different files
 * would read bytes belonging to another key.
 */
@OptIn(InternalResourceApi::class)
internal fun init_appearance(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:appearance", 
  key = "appearance", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 210, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 194, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 202, 30),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 326, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 186, 30),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 198, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 274, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 198, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 226, 34),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 182, 34),
  ),
)

/**
 * The accessor adds nothing beyond forwarding to CommonMainString0.appearance, so its type and
 * visibility are all it sets.
 */
public val Res.string.appearance: StringResource
  get() = CommonMainString0.appearance

/**
 * In the ru file, appearance starts at 274 and is 46 bytes, so this entry starts at 274 + 46 + 1 =
 * 321. In the fr file, appearance is 30 bytes from 202, which gives 233. The tr file reaches 233
 * by a different path: 198 + 34 + 1. Equal offsets in different files are therefore a coincidence
 * of lengths, not a shared layout.
 */
@OptIn(InternalResourceApi::class)
internal fun init_back(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:back", 
  key = "back", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 245, 24),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 229, 20),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 233, 20),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 369, 28),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 217, 24),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 233, 20),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 321, 28),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 233, 20),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 261, 28),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 217, 20),
  ),
)

/**
 * Callers read Res.string.back. The value comes from CommonMainString0.back, not from a direct
 * call to init_back here.
 */
public val Res.string.back: StringResource
  get() = CommonMainString0.back

/**
 * The chain continues from back. In the hi file, 369 + 28 + 1 gives 398, and in the in file, 217 +
 * 24 + 1 gives 242. Because items is a set, the order of these lines does not affect lookup. Each
 * language must still appear once, so that qualifier matching has a single candidate per language.
 */
@OptIn(InternalResourceApi::class)
internal fun init_clear_log(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:clear_log", 
  key = "clear_log", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 270, 41),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 250, 37),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 254, 41),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 398, 65),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 242, 29),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 254, 37),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 350, 57),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 254, 45),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 290, 37),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 238, 29),
  ),
)

/**
 * The getter forwards to CommonMainString0.clear_log. Keeping the property name equal to the key
 * keeps Res.string.clear_log consistent with the "string:clear_log" id.
 */
public val Res.string.clear_log: StringResource
  get() = CommonMainString0.clear_log

/**
 * In the es file, clear_log starts at 250 and is 37 bytes, so this entry starts at 250 + 37 + 1 =
 * 288. In the tr file, clear_log is 45 bytes from 254, which gives 300. In the default file, 238 +
 * 29 + 1 gives 268. As with every key, the empty qualifier set marks the default-file item as the
 * fallback for languages not listed.
 */
@OptIn(InternalResourceApi::class)
internal fun init_coming_soon(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:coming_soon", 
  key = "coming_soon", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 312, 35),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 288, 39),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 296, 47),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 464, 63),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 272, 35),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 292, 31),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 408, 35),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 300, 31),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 328, 39),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 268, 35),
  ),
)

/**
 * Res.string.coming_soon returns whatever CommonMainString0.coming_soon holds at the time of
 * access.
 */
public val Res.string.coming_soon: StringResource
  get() = CommonMainString0.coming_soon

/**
 * In the ru file, coming_soon starts at 408 and is 35 bytes, so this entry starts at 408 + 35 + 1
 * = 444. In the default file, 268 + 35 + 1 gives 304. This entry then spans 34 bytes, ending at
 * offset 337 inclusive. In the hi file, the 62-byte entry from 528 ends at 589 inclusive.
 */
@OptIn(InternalResourceApi::class)
internal fun init_contact_us(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:contact_us", 
  key = "contact_us", 
  items = setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "composeResources/priviria.composeapp.generated.resources/values-ar/strings.commonMain.cvr", 348, 38),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("es")), "composeResources/priviria.composeapp.generated.resources/values-es/strings.commonMain.cvr", 328, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fr")), "composeResources/priviria.composeapp.generated.resources/values-fr/strings.commonMain.cvr", 344, 38),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("hi")), "composeResources/priviria.composeapp.generated.resources/values-hi/strings.commonMain.cvr", 528, 62),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("in")), "composeResources/priviria.composeapp.generated.resources/values-in/strings.commonMain.cvr", 308, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("pt")), "composeResources/priviria.composeapp.generated.resources/values-pt/strings.commonMain.cvr", 324, 34),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ru")), "composeResources/priviria.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 444, 58),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("tr")), "composeResources/priviria.composeapp.generated.resources/values-tr/strings.commonMain.cvr", 332, 38),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("vi")), "composeResources/priviria.composeapp.generated.resources/values-vi/strings.commonMain.cvr", 368, 34),
    org.jetbrains.compose.resources.ResourceItem(emptySet(), "composeResources/priviria.composeapp.generated.resources/values/strings.commonMain.cvr", 304, 34),
  ),
)

/**
 * The getter forwards to CommonMainString0.contact_us, following the same pattern as the accessors
 * above.
 */
public val Res.string.contact_us: StringResource
  get() = CommonMainString0.contact_us

/**
 * Unlike the accessors above, no init function precedes this one. It still forwards to a member of
 * CommonMainString0, so callers read it the same way, as Res.string.dashboard_title.
 */
public val Res.string.dashboard_title: StringResource
  get() = CommonMainString0.dashboard_title
