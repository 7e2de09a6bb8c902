package app.ads

import app.ui.screens.AppChoice
import app.ui.screens.LogItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.trei.priviria.domain.LinkedChat
import dev.trei.priviria.ui.DraftCodec
import kotlinx.serialization.json.JsonBuilder

/**
 * Single-argument function whose behaviour is picked by arity; p1 must have the type that branch
 * casts to.
 */
class MappingFunction1(
    @JvmField val arity: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val work = p1 as () -> Unit
                // The work runs on a new unnamed thread; invoke returns before it finishes.
                Thread { work() }.start()
                return Unit
            }
            1 -> {
                val c = p1 as Char
                return c in 'a'..'z'
            }
            2 -> {
                val c = p1 as Char
                // True only for ASCII lowercase letters and digits; upper case and other letters
                // give false.
                return c in 'a'..'z' || c in '0'..'9'
            }
            3 -> {
                val b = p1 as Byte
                // A byte becomes two lowercase hex digits, for example 10 gives "0a".
                return "%02x".format(b)
            }
            4 -> {
                val builder = p1 as JsonBuilder
                builder.apply {
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                }
                return Unit
            }
            5 -> {
                val it = p1 as dev.trei.priviria.domain.PendingPair
                return it
            }
            6 -> {
                val it = p1 as dev.trei.priviria.domain.PairedPeer
                return it
            }
            7 -> {
                val status = p1 as dev.trei.priviria.net.TelegramLinkStatus
                // Gives null unless linked is true and linkId is set; a missing title becomes an
                // empty string.
                return status.takeIf { it.linked }?.let { LinkedChat(it.linkId ?: return@let null, it.chatTitle ?: "") }
            }
            8 -> {
                p1 as Unit
                return Unit
            }
            9 -> {
                val it = p1 as String
                return it
            }
            10 -> {
                return p1 as dev.trei.priviria.domain.PendingPair
            }
            11 -> {
                val it = p1 as dev.trei.priviria.domain.PendingPair
                return it
            }
            12 -> {
                val builder = p1 as JsonBuilder
                builder.apply { ignoreUnknownKeys = true }
                return Unit
            }
            13 -> {
                val builder = p1 as JsonBuilder
                builder.apply { ignoreUnknownKeys = true }
                return Unit
            }
            14 -> {
                val it = p1 as Throwable
                FirebaseCrashlytics.getInstance().recordException(it)
                return Unit
            }
            15 -> {
                val builder = p1 as JsonBuilder
                builder.apply {
                    ignoreUnknownKeys = true
                    explicitNulls = false
                }
                return Unit
            }
            16 -> {
                val it = p1 as dev.trei.priviria.domain.ForwardingRule
                return it.priority
            }
            17 -> {
                val it = p1 as dev.trei.priviria.domain.ForwardingRule
                return it.id
            }
            18 -> {
                val builder = p1 as JsonBuilder
                builder.apply {
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                    // Subtypes are told apart by a "kind" field instead of the default
                    // discriminator name.
                    classDiscriminator = "kind"
                }
                return Unit
            }
            19 -> {
                val b = p1 as Byte
                // Like arity 3 but in upper case, for example 10 gives "0A".
                return "%02X".format(b)
            }
            20 -> {
                val it = p1 as Throwable
                return it.cause
            }
            21 -> {
                val it = p1 as dev.trei.priviria.domain.InboxMessage
                return it.id
            }
            22 -> {
                val it = p1 as dev.trei.priviria.domain.PairSummary
                return it.pairId
            }
            23 -> {
                val e = p1 as Map.Entry<*, *>
                return "${e.key}: ${e.value}"
            }
            24 -> {
                val it = p1 as dev.trei.priviria.domain.PaywallPackage
                return it.id
            }
            25 -> {
                val builder = p1 as JsonBuilder
                builder.apply {
                    classDiscriminator = "kind"
                    ignoreUnknownKeys = true
                }
                return Unit
            }
            26 -> {
                val it = p1 as String
                // Text that fails to decode gives null instead of throwing.
                return runCatching {
                    DraftCodec.json.decodeFromString(
                        dev.trei.priviria.ui.RuleDraft.serializer(),
                        it
                    ) as dev.trei.priviria.ui.RuleDraft
                }
                    .getOrNull()
            }
            27 -> {
                val it = p1 as LogItem
                return it.id
            }
            28 -> {
                val it = p1 as String
                // Wraps the text in braces, for example "id" gives "{id}".
                return "{$it}"
            }
        }
        // Any arity not matched above ends here and expects an AppChoice.
        val it = p1 as AppChoice
        return it.packageName
    }
}
