/*
 * Bundles many single-argument callbacks into one function-reference class whose kind picks the
 * behavior. Kind 0 processes key events for a text field held by a KeyEventDispatcherHolder
 * receiver. Printable key-downs become text commits, with dead-key accents combined into the next
 * character, and other key-downs map to numbered edit commands run on an EditCommandSession. The
 * other kinds cast the bound receiver and forward the argument to MainScreenActions, to
 * MainActivity, or to d on the receiver in kind 1. The companion supplies the reflective name and
 * JVM signature used by the short constructor.
 */
package ui.textfield

import android.content.ClipData
import android.content.ClipboardManager
import android.os.PersistableBundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.CommitTextCommand
import app.pipeline.EditCommandSession
import app.ui.actions.MainScreenActions
import dev.trei.priviria.MainActivity
import dev.trei.priviria.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

class KeyEventDispatcher : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Set once at construction. invoke casts both the receiver and p1 according to it, so a
     * mismatched pairing throws ClassCastException.
     */
    val kind: Int

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Reflection metadata comes from the companion. Kinds it does not list, such as 0, 1 and 2,
     * are described as retry.
     */
    constructor(boundReceiver: Any?, kind: Int) : super(
        1,
        boundReceiver,
        MainScreenActions::class.java,
        referenceName(kind),
        referenceSignature(kind),
        0
    ) {
        this.kind = kind
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Handle a key event: typed characters are committed, other keys run edit commands
                val event = p1 as androidx.compose.ui.input.key.KeyEvent
                val nativeEvent = event.nativeKeyEvent
                val input = receiver as KeyEventDispatcherHolder
                val commit: CommitTextCommand?
                if (nativeEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(nativeEvent.unicodeChar)) {
                    val keyCombiner = input.keyCombiner
                    val unicodeChar = nativeEvent.unicodeChar
                    // If key is a dead key, store it and delegate text to next event
                    // Otherwise if there is a stored dead key, combine and use it
                    var codePoint: Int?
                    if ((unicodeChar and Integer.MIN_VALUE) != 0) {
                        keyCombiner.deadKeyCode = unicodeChar and Integer.MAX_VALUE
                        codePoint = null
                    } else {
                        val deadKeyCode = keyCombiner.deadKeyCode
                        if (deadKeyCode != null) {
                            keyCombiner.deadKeyCode = null
                            codePoint = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                            // getDeadChar returns 0 when the accent has no combination with this
                            // character. The accent is then dropped and the plain character is
                            // committed.
                            if (codePoint == 0) {
                                codePoint = null
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar
                            }
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    // A combined or plain code point is committed with new cursor position 1,
                    // which places the cursor right after the inserted text.
                    if (codePoint != null) {
                        // Use UTF-16 representation capable of holding all codepoints
                        commit = CommitTextCommand(String(Character.toChars(codePoint)), 1)
                    } else {
                        commit = null
                    }
                } else {
                    commit = null
                }
                val preparedSelectionState = input.preparedSelectionState

                // event handled flag
                var handled = false

                val editable = input.editable
                if (commit != null) {
                    // In a read-only field a typed character is not applied and handled stays
                    // false, so the event is left for others.
                    if (editable) {
                        input.applyCommands(listOf(commit))
                        // cachedX is cleared after typing so that later commands do not start from
                        // a value set before the edit.
                        preparedSelectionState.cachedX = null
                        handled = true
                    }
                } else if (event.type == KeyEventType.KeyDown) {
                    val command = input.keyMapping.map(event)
                    // Code 0 means the key has no command, and handled stays false.
                    if (command != 0) {
                        // Whether the command changes the text
                        val editsText: Boolean
                        // Codes 18 to 25 and 44 to 48 change the text and are refused in read-only
                        // fields. The rest run in any field, and any other code throws
                        // NullPointerException.
                        when (command) {
                            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 -> {
                                editsText = false
                            }
                            18, 19, 20, 21, 22, 23, 24, 25, 44, 45, 46, 47, 48 -> {
                                editsText = true
                            }
                            else -> throw NullPointerException()
                        }
                        if (!editsText || editable) {
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            // consumed starts true and the action may clear it; its final value
                            // becomes the result of invoke.
                            val action = DraftEditAction(command, input, consumed)

                            val layoutResult = input.state.layoutResult
                            val value = input.value
                            val offsetMapping = input.offsetMapping
                            // The session wraps the current value, offset mapping, layout result
                            // and remembered selection state, so commands read and move the
                            // selection there rather than editing the value directly.
                            val session = EditCommandSession(value, offsetMapping, layoutResult, preparedSelectionState)
                            val annotatedString = session.annotatedString
                            action.invoke(session)

                            // A new value is emitted only when the session's selection or the
                            // captured text differs from the current value, so commands that
                            // change nothing trigger no callback.
                            if (session.selection != value.selection || annotatedString != value.annotatedString) {
                                val newValue = value.copy(
                                    annotatedString = annotatedString,
                                    selection = session.selection
                                )
                                input.onValueChange(newValue)
                            }

                            val undoManager = input.undoManager
                            if (undoManager != null) {
                                // Set after every command that ran, whether or not it changed the
                                // value.
                                undoManager.forceNextSnapshot = true
                            }

                            handled = consumed.element
                        }
                    }
                }
                return handled
            }
            1 -> {
                // Kind 1 passes the throwable to d on the bound receiver.
                val error = p1 as Throwable
                (receiver as L5.b0_2).d(error)
                return Unit
            }
            2 -> {
                val id = (p1 as Number).toLong()
                (receiver as MainScreenActions).retry(id)
                return Unit
            }
            3 -> {
                val url = p1 as String
                (receiver as MainScreenActions).openUrl(url)
                return Unit
            }
            4 -> {
                val text = p1 as String
                return (receiver as MainScreenActions).qrMatrix(text)
            }
            5 -> {
                val pairId = p1 as String
                (receiver as MainScreenActions).removePair(pairId)
                return Unit
            }
            6 -> {
                val time = (p1 as Number).toLong()
                // Kinds 6 and 8 behave the same, as do kinds 3 and 9.
                return (receiver as MainScreenActions).formatTime(time)
            }
            7 -> {
                val s = p1 as String
                val actions = receiver as MainScreenActions
                val context = actions.activity
                // The clip label comes from a string resource, and the clip text is the argument.
                val clipData = ClipData.newPlainText(context.getString(R.string.clipboard_label), s)
                val clipDescription = clipData.getDescription()

                // Flag the copied text as sensitive
                val persistableBundle = PersistableBundle()
                persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
                clipDescription.setExtras(persistableBundle)

                // Setting the primary clip replaces whatever the clipboard held before.
                context.getSystemService(ClipboardManager::class.java).setPrimaryClip(clipData)
                return Unit
            }
            8 -> {
                val time = (p1 as Number).toLong()
                return (receiver as MainScreenActions).formatTime(time)
            }
            9 -> {
                val s = p1 as String
                (receiver as MainScreenActions).openUrl(s)
                return Unit
            }
            10 -> {
                val callback = p1 as (String) -> Unit
                (receiver as MainScreenActions).scanQr(callback)
                return Unit
            }
            else -> {
                // Every kind above 10, like any other unmatched kind, asks MainActivity whether to
                // show a permission rationale and returns that Boolean.
                val permission = p1 as String
                val activity = receiver as MainActivity
                return activity.shouldShowRequestPermissionRationale(permission)
            }
        }
    }

    private companion object {
        /**
         * Kinds missing here fall back to retry, which matches the fallback signature below.
         */
        fun referenceName(kind: Int): String = when (kind) {
            3 -> "openUrl"
            4 -> "qrMatrix"
            5 -> "removePair"
            6 -> "formatTime"
            7 -> "copyToClipboard"
            8 -> "formatTime"
            9 -> "openUrl"
            10 -> "scanQr"
            else -> "retry"
        }

        /**
         * Descriptors are in JVM form: "(J)Ljava/lang/String;" takes a long and returns a String,
         * and a trailing V means no result. Each kind's name and signature must describe the same
         * method.
         */
        fun referenceSignature(kind: Int): String = when (kind) {
            3 -> "openUrl(Ljava/lang/String;)V"
            4 -> "qrMatrix(Ljava/lang/String;)Ljava/util/List;"
            5 -> "removePair(Ljava/lang/String;)V"
            6 -> "formatTime(J)Ljava/lang/String;"
            7 -> "copyToClipboard(Ljava/lang/String;)V"
            8 -> "formatTime(J)Ljava/lang/String;"
            9 -> "openUrl(Ljava/lang/String;)V"
            10 -> "scanQr(Lkotlin/jvm/functions/Function1;)V"
            else -> "retry(J)V"
        }
    }
}
