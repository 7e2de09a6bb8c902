package app.ui.screens

import J.Z_2
import J5.i_2

/**
 * caseIndex picks one of four parse rules. Case 0, case 2 and the default use uri!! and throw on
 * null.
 */
class InputHandler(val firstState: Z_2<Any?>, val secondState: Z_2<Any?>, val caseIndex: Int) : (String?) -> Unit {

    override fun invoke(uri: String?) {
        when (caseIndex) {
            0 -> {
                // For example, "ab-12 c" becomes "AB12C" before it is passed to i_2.R0(8, ...).
                val chars = uri!!.uppercase().filter { it.isLetterOrDigit() }
                val cleaned = i_2.R0(8, chars)
                // A changed value resets secondState to null before firstState is updated.
                if (cleaned != firstState.getValue()) secondState.setValue(null)
                firstState.setValue(cleaned)
            }

            1 -> {
                if (uri == null) return
                val uri = i_2.T0(uri).toString().uppercase()
                val str = i_2.F0(uri, "SMSFWD:")
                // The parts split on ':' are accepted only as a code, or a code plus a key
                // matching hexKeyPattern. Anything else leaves both states unchanged.
                val seqList = i_2.J0(str, charArrayOf(':'))

                val caseUid = seqList[0].takeIf { ValidationPatterns.codePattern.c(it) }

                val scannedPair = when (seqList.size) {
                    1 -> ScannedPair(caseUid ?: return@invoke, null)
                    2 -> {
                        val caseId = caseUid ?: return@invoke
                        val key = seqList[1].takeIf { ValidationPatterns.hexKeyPattern.c(it) } ?: return@invoke
                        ScannedPair(caseId, key)
                    }

                    else -> return@invoke
                }

                firstState.setValue(scannedPair.code)
                secondState.setValue(scannedPair.fingerprint)
            }

            2 -> {
                firstState.setValue(i_2.T0(uri!!).toString())
                secondState.setValue(false)
            }

            else -> {
                // Only digits are kept, so "12-34" gives "1234".
                val caseUid = i_2.R0(8, uri!!.filter { it.isDigit() })
                firstState.setValue(caseUid)
                secondState.setValue(false)
            }
        }
    }
}
