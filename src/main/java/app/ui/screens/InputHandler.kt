/*
 * Turns a scanned or typed string into values for two Compose states, with caseIndex picking the
 * rule; only case 1 accepts a null uri, and the other cases throw on it through !!.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState as Z_2

class InputHandler(val firstState: Z_2<Any?>, val secondState: Z_2<Any?>, val caseIndex: Int) : (String?) -> Unit {

    override fun invoke(uri: String?) {
        when (caseIndex) {
            0 -> {
                // Example: "ab-12 cd" becomes "AB12CD"; take(8) then caps the length.
                val chars = uri!!.uppercase().filter { it.isLetterOrDigit() }
                val cleaned = chars.take(8)
                // A changed code clears whatever secondState held for the old one.
                if (cleaned != firstState.value) secondState.value = null
                firstState.value = cleaned
            }

            1 -> {
                if (uri == null) return
                val uri = uri.trim().uppercase()
                val str = uri.removePrefix("SMSFWD:")
                // " smsfwd:X:Y" becomes ["X", "Y"]; one part gives a code alone, two parts need a
                // valid hex key, and any failed check leaves both states untouched.
                val seqList = str.split(':')

                val caseUid = seqList[0].takeIf { ValidationPatterns.codePattern.matches(it) }

                val scannedPair = when (seqList.size) {
                    1 -> ScannedPair(caseUid ?: return@invoke, null)
                    2 -> {
                        val caseId = caseUid ?: return@invoke
                        val key = seqList[1].takeIf { ValidationPatterns.hexKeyPattern.matches(it) } ?: return@invoke
                        ScannedPair(caseId, key)
                    }

                    else -> return@invoke
                }

                firstState.value = scannedPair.code
                secondState.value = scannedPair.fingerprint
            }

            2 -> {
                firstState.value = uri!!.trim()
                secondState.value = false
            }

            else -> {
                val caseUid = uri!!.filter { it.isDigit() }.take(8)
                firstState.value = caseUid
                secondState.value = false
            }
        }
    }
}

/** A pairing code read from the receiving phone's QR, with its key fingerprint when the QR carries one. */
data class ScannedPair(val code: String, val fingerprint: String?)
