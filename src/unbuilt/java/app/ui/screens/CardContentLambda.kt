/*
 * Renders one of six content blocks, picked by caseIndex when invoke runs with a scope, a composer
 * and changed flags: a message card with an optional highlighted code, a pairing code with its QR
 * payload, two call-setting switches with a hint, a battery hint layout, a BatteryHint call, and a
 * FlavorConfig toggle. The three constructors fill the untyped fields state, callback and extra
 * with different objects, and each branch casts them back to the types its constructor supplied. A
 * caseIndex paired with the wrong constructor therefore fails with ClassCastException. Every
 * branch first checks the changed flags and may emit nothing; otherwise it drives the composer
 * directly in a fixed call order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.FillElement
import app.resources.strings.AppStrings
import app.ui.actions.SettingsWriter
import dev.trei.priviria.domain.InboxMessage
import dev.trei.priviria.domain.OtpDetector
import dev.trei.priviria.domain.OtpPatterns
import dev.trei.priviria.domain.PhoneMaker
import dev.trei.priviria.domain.SmsCode
import dev.trei.priviria.domain.SourceSettings

class CardContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The first constructor always sets 1, the others take it from
     * the caller, and any value other than 0 to 4 falls through to the FlavorConfig toggle branch.
     */
    val caseIndex: Int
    /**
     * Holds qrEncoder, a SettingsWriter or a plain function, depending on the constructor. Branch
     * 0 calls it with the receive time and expects a String, branch 3 passes it to H.F_2.d, and
     * branch 4 passes it to BatteryHint.
     */
    val callback: Function<*>
    /**
     * Branch-specific payload: an InboxMessage for 0, an SmsCode for 1, SettingsText for 2, a
     * C7.v_2 value for 3, a PhoneMaker for 4 and a FlavorConfig otherwise.
     */
    val state: Any?
    val extra: Any?

    constructor(qrEncoder: D.y0_2, code: SmsCode, timeFormat: TimeFormat) {
        // Only branch 1 reads this layout: the encoder in callback, the SmsCode in state and the
        // TimeFormat in extra.
        caseIndex = 1
        callback = qrEncoder
        state = code
        extra = timeFormat
    }

    /**
     * Used for branch 2 and the fallback branch, both of which cast extra to SourceSettings and
     * callback to SettingsWriter; state carries SettingsText or FlavorConfig respectively.
     */
    constructor(state: Any?, settings: SourceSettings, writer: SettingsWriter, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.state = state
        extra = settings
        callback = writer
    }

    /**
     * Covers branches 0, 3 and 4, where callback and extra are both functions: the time formatter
     * and copy handler for 0, and the two button actions for 3 and 4.
     */
    constructor(state: Any?, callback: Function<*>, extra: Function<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.state = state
        this.callback = callback
        this.extra = extra
    }

    /**
     * Returns Unit. A scope of the wrong type, or a changedArg that is not a Number, throws before
     * the composer is touched.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Base value shared by the tag and size calls in branches 0, 1 and 3.
        val modifier = V.i_2.b
        when (caseIndex) {
            0 -> {
                scope as x.t_2
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                // Masks the changed flags with 0x51 (binary 1010001). For 18 the result is 16, so
                // if composer.C() also returns true only composer.Q() runs; for 17 the result is
                // 17 and the card is emitted. Every branch opens with this same test.
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    // Header row: peer name and formatted receive time
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val rowArrangement = x.j_2.e
                    composer.V(693286680)
                    val rowPolicy = x.O_2.a(rowArrangement, V.a_2.y, composer)
                    composer.V(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.p()
                    val nodeFactory = n0.i_2.b
                    val rowContent = l0.Q_2.h(fillWidth)
                    // Computed once and reused for the nested box and inner row below. When
                    // composer.a is not a J.d_2, J.q_2.F() runs and a NullPointerException is
                    // thrown, so nothing after it runs.
                    val hasApplier = composer.a is J.d_2
                    if (!hasApplier) {
                        J.q_2.F()
                        throw NullPointerException()
                    }
                    composer.Y()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = n0.i_2.e
                    J.q_2.Q(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = n0.i_2.d
                    J.q_2.Q(setLocals, composer, rowLocals)
                    val setKeyHash = n0.i_2.f
                    // t6.a_2.e is called only when composer.O is true or composer.L() differs from
                    // the current key hash; an unchanged hash skips it. The same test repeats for
                    // every layout in this class.
                    if (composer.O || composer.L() != rowKeyHash) {
                        t6.a_2.e(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    t1.a_2.s(0, rowContent, J.C0_2(composer), composer, 2058660585)
                    // A state that is not an InboxMessage throws here, after the header row has
                    // already been started on the composer.
                    val message = state as InboxMessage
                    val peerName = message.peerName
                    val typographyLocal = H.Z0_2.a
                    H.X0_2.b(peerName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.m(typographyLocal) as H.Y0_2).n, composer, 0, 0, 65534)
                    val receivedAt = message.receivedAtMillis
                    // callback must accept receivedAtMillis and return a String; otherwise the
                    // cast of its result throws.
                    H.X0_2.b((callback as (Any?) -> Any?).invoke(receivedAt) as String, null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, (composer.m(typographyLocal) as H.Y0_2).o, composer,
                        0, 0, 65534)
                    // Runs once, after both header texts, for the single row opened above; the
                    // sender line and everything below come after it.
                    t6.a_2.g(composer, false, true, false, false)
                    val senderStyle = (composer.m(typographyLocal) as H.Y0_2).h
                    val boldWeight = z0.k_2.z
                    // The sender uses the same bold weight that is later applied to the detected
                    // code.
                    H.X0_2.b(message.sender, null, 0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, senderStyle, composer, 196608, 0, 65502)
                    val otpPattern = OtpPatterns.codeRegex
                    val body = message.body
                    // A code is extracted only when OtpDetector.looksLikeOtp accepts the body and
                    // codeRegex finds a match. The first capture group becomes otp, while a
                    // rejected body or no match leaves it null and no box is drawn. For example,
                    // if the body is accepted and group 1 captures "482913", that string is shown
                    // and offered for copying.
                    val otp: String? = if (OtpDetector.looksLikeOtp(body)) {
                        OtpPatterns.codeRegex.find(body)?.groupValues?.get(1)
                    } else {
                        null
                    }
                    // composer.V(-41162554) is called before the branch and composer.t(false)
                    // after it, so both paths make the same pair of calls whether or not a code
                    // was found.
                    composer.V(-41162554)
                    if (otp != null) {
                        // Highlighted box with the detected code and a copy button
                        val boxModifier = androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.a_2.a(
                                fillWidth,
                                (composer.m(H.B_2.a) as H.z_2).c,
                                OtpBoxShape
                            ),
                            16f
                        )
                        composer.V(733328855)
                        val boxPolicy = x.o_2.c(V.a_2.p, false, composer)
                        composer.V(-1323940314)
                        val boxKeyHash = composer.P
                        val boxLocals = composer.p()
                        val boxContent = l0.Q_2.h(boxModifier)
                        // Reuses the applier check from the header row rather than reading
                        // composer.a again.
                        if (!hasApplier) {
                            J.q_2.F()
                            throw NullPointerException()
                        }
                        composer.Y()
                        if (composer.O) {
                            composer.o(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        J.q_2.Q(setMeasurePolicy, composer, boxPolicy)
                        J.q_2.Q(setLocals, composer, boxLocals)
                        if (composer.O || composer.L() != boxKeyHash) {
                            t6.a_2.e(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        t1.a_2.s(0, boxContent, J.C0_2(composer), composer, 2058660585)
                        val centerVertically = V.a_2.z
                        composer.V(693286680)
                        val innerRowPolicy = x.O_2.a(rowArrangement, centerVertically, composer)
                        composer.V(-1323940314)
                        val innerRowKeyHash = composer.P
                        val innerRowLocals = composer.p()
                        val innerRowContent = l0.Q_2.h(fillWidth)
                        if (!hasApplier) {
                            J.q_2.F()
                            throw NullPointerException()
                        }
                        composer.Y()
                        if (composer.O) {
                            composer.o(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        J.q_2.Q(setMeasurePolicy, composer, innerRowPolicy)
                        J.q_2.Q(setLocals, composer, innerRowLocals)
                        if (composer.O || composer.L() != innerRowKeyHash) {
                            t6.a_2.e(innerRowKeyHash, composer, innerRowKeyHash, setKeyHash)
                        }
                        t1.a_2.s(0, innerRowContent, J.C0_2(composer), composer, 2058660585)
                        val codeStyle = (composer.m(typographyLocal) as H.Y0_2).e
                        // Tags the code text "otp_code"; the copy button below is tagged
                        // "otp_copy".
                        H.X0_2.b(otp, androidx.compose.ui.platform.H_2.v(modifier, "otp_code"), 0L, 0L, null,
                            boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, codeStyle, composer, 196656, 0,
                            65500)
                        composer.V(634141962)
                        // extra must be a one-argument function. It is wrapped together with otp
                        // in a TextActionLambda that serves as the copy button's click action.
                        val onCopy = extra as (Any?) -> Any?
                        val copyChanged = composer.g(onCopy) or composer.g(otp)
                        // A new TextActionLambda is built and stored with composer.h0 only when
                        // either composer.g call returns true or composer.L() returns J.l_2.a.
                        // Otherwise the object returned by composer.L() is reused as the click
                        // action.
                        var copyAction = composer.L()
                        if (copyChanged || copyAction == J.l_2.a) {
                            copyAction = TextActionLambda(otp, 0, onCopy)
                            composer.h0(copyAction)
                        }
                        val onClick = copyAction as () -> Any?
                        composer.t(false)
                        H.F_2.a(onClick, androidx.compose.ui.platform.H_2.v(modifier, "otp_copy"), false, null, null,
                            null, null, null, null, OtpCardContents.copyButton, composer, 805306416, 508)
                        // Two t6.a_2.g calls, matching the box and the inner row opened inside
                        // this branch.
                        t6.a_2.g(composer, false, true, false, false)
                        t6.a_2.g(composer, false, true, false, false)
                    }
                    composer.t(false)
                    // The full body is always shown under the header, including any text the code
                    // was taken from.
                    val bodyStyle = (composer.m(typographyLocal) as H.Y0_2).k
                    H.X0_2.b(message.body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65534)
                }
            }

            1 -> {
                scope as x.t_2
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    val payloadPattern = PairingPayload.pattern
                    val formatArgs = arrayOfNulls<Any>(1)
                    val code = state as SmsCode
                    val codeText = code.code
                    val fingerprint = code.fingerprint
                    // QR payload: "SMSFWD:<code>:<fingerprint>"
                    val payload = "SMSFWD:" + codeText + ":" + fingerprint
                    // For code "123456" and fingerprint "ab9f", the payload is
                    // "SMSFWD:123456:ab9f". callback must turn it into a List, which is passed to
                    // V1.f_2.i with a modifier built from 220f.
                    V1.f_2.i((callback as (Any?) -> Any?).invoke(payload) as List<*>,
                        androidx.compose.foundation.layout.c_2.i(modifier, 220f), composer, 56)
                    val codeStyle = (composer.m(H.Z0_2.a) as H.Y0_2).e
                    val boldWeight = z0.k_2.z
                    val codeModifier = androidx.compose.ui.platform.H_2.v(modifier, "receive_code")
                    H.X0_2.b(code.code, codeModifier, 0L, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, codeStyle, composer, 196656, 0, 65500)
                    val caption = AppStrings.receiveCodeCaption.value as C7.v_2
                    // The single format argument is code.timestamp rendered by TimeFormat.format;
                    // if extra is not a TimeFormat, this cast throws.
                    formatArgs[0] = (extra as TimeFormat).format.invoke(code.timestamp)
                    H.X0_2.b(N1.u_2.O(caption, formatArgs, composer), null, 0L, 0L, null, null, null, 0L, null,
                        F0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558)
                }
            }

            2 -> {
                scope as x.t_2
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    val texts = state as SettingsText
                    val incomingLabel = texts.incomingCallsLabel
                    val settings = extra as SourceSettings
                    val writer = callback as SettingsWriter
                    // Each switch gets its own ScreenLambda built from the same writer and
                    // settings: case 0 for incoming calls, tagged "calls_incoming", and case 1 for
                    // missed calls, tagged "calls_missed". Their current values come from
                    // settings.incomingCallsEnabled and settings.missedCallsEnabled.
                    SettingsSwitchRow(incomingLabel, settings.incomingCallsEnabled, ScreenLambda(0, writer, settings),
                        "calls_incoming", null, composer, 3072, 16)
                    val missedToggle = ScreenLambda(1, writer, settings)
                    SettingsSwitchRow(texts.missedCallsLabel, settings.missedCallsEnabled, missedToggle, "calls_missed",
                        null, composer, 3072, 16)
                    val hintStyle = (composer.m(H.Z0_2.a) as H.Y0_2).l
                    val hintColor = (composer.m(H.B_2.a) as H.z_2).s
                    // The hint is the only text in this branch with an explicit color, taken from
                    // the same source branch 3 uses for its maker hint.
                    H.X0_2.b(texts.callsHint, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, hintStyle, composer, 0, 0, 65530)
                }
            }

            3 -> {
                scope as x.t_2
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    // The column starts from paddedModifier (the base value with 20f) and spaces
                    // its children with x.g_2(10f). Its setup repeats the header-row sequence from
                    // branch 0.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.g(modifier, 20f)
                    val startArrangement = x.j_2.a
                    val columnSpacing = x.g_2(10f)
                    composer.V(-483455358)
                    val columnPolicy = x.s_2.a(columnSpacing, V.a_2.A, composer)
                    composer.V(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.p()
                    val nodeFactory = n0.i_2.b
                    val columnContent = l0.Q_2.h(paddedModifier)
                    // hasApplier is checked here and again before the button row, without reading
                    // composer.a a second time.
                    val hasApplier = composer.a is J.d_2
                    if (!hasApplier) {
                        J.q_2.F()
                        throw NullPointerException()
                    }
                    composer.Y()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = n0.i_2.e
                    J.q_2.Q(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = n0.i_2.d
                    J.q_2.Q(setLocals, composer, columnLocals)
                    val setKeyHash = n0.i_2.f
                    if (composer.O || composer.L() != columnKeyHash) {
                        t6.a_2.e(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    t1.a_2.s(0, columnContent, J.C0_2(composer), composer, 2058660585)
                    val title = N1.u_2.N(AppStrings.batteryHintTitle.value as C7.v_2, composer)
                    val typographyLocal = H.Z0_2.a
                    val titleStyle = (composer.m(typographyLocal) as H.Y0_2).h
                    H.X0_2.b(title, null, 0L, 0L, null, z0.k_2.z, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502)
                    H.X0_2.b(N1.u_2.N(AppStrings.batteryHintBody.value as C7.v_2, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.m(typographyLocal) as H.Y0_2).k,
                        composer, 0, 0, 65534)
                    // state must be a C7.v_2 here; it supplies the third line, shown in the hint
                    // style and color.
                    val makerHint = N1.u_2.N(state as C7.v_2, composer)
                    val hintStyle = (composer.m(typographyLocal) as H.Y0_2).l
                    H.X0_2.b(makerHint, null, (composer.m(H.B_2.a) as H.z_2).s, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65530)
                    // Button row: dismiss and open settings, equal weights
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val buttonSpacing = x.g_2(12f)
                    composer.V(693286680)
                    val rowPolicy = x.O_2.a(buttonSpacing, V.a_2.y, composer)
                    composer.V(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.p()
                    val rowContent = l0.Q_2.h(fillWidth)
                    if (!hasApplier) {
                        J.q_2.F()
                        throw NullPointerException()
                    }
                    composer.Y()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    J.q_2.Q(setMeasurePolicy, composer, rowPolicy)
                    J.q_2.Q(setLocals, composer, rowLocals)
                    if (composer.O || composer.L() != rowKeyHash) {
                        t6.a_2.e(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    t1.a_2.s(0, rowContent, J.C0_2(composer), composer, 2058660585)
                    val rowScope = x.P_2.a
                    val dismissModifier =
                        androidx.compose.ui.platform.H_2.v(x.P_2.a(rowScope, 1.0f), "battery_hint_dismiss")
                    val dismissContent = BatteryHintContents.dismissButton
                    // Dismiss uses H.F_2.d with callback, tagged "battery_hint_dismiss", and open
                    // uses H.F_2.a with extra, tagged "battery_hint_open". Both must be
                    // no-argument functions or the casts throw.
                    H.F_2.d(callback as () -> Any?, dismissModifier, false, null, null, null, null, null, null,
                        dismissContent, composer, 805306368, 508)
                    val openModifier =
                        androidx.compose.ui.platform.H_2.v(x.P_2.a(rowScope, 1.0f), "battery_hint_open")
                    val openContent = BatteryHintContents.openButton
                    H.F_2.a(extra as () -> Any?, openModifier, false, null, null, null, null, null, null,
                        openContent, composer, 805306368, 508)
                    // Two t6.a_2.g calls, one each for the button row and the column opened in
                    // this branch.
                    t6.a_2.g(composer, false, true, false, false)
                    t6.a_2.g(composer, false, true, false, false)
                }
            }

            4 -> {
                scope as y.c_2
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    // callback is passed to BatteryHint before extra, the same positional order
                    // branch 3 uses for its dismiss and open buttons.
                    val onOpen = extra as () -> Any?
                    BatteryHint(state as PhoneMaker, callback as () -> Any?, onOpen, composer, 0)
                }
            }

            else -> {
                // Reached for caseIndex 5 and any other unlisted value, including negatives. It
                // delegates to FlavorConfig.settingToggle with the settings and the writer.
                scope as y.c_2
                val composer = composerArg as J.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.C()) {
                    composer.Q()
                } else {
                    val writer = callback as SettingsWriter
                    (state as FlavorConfig).settingToggle(extra as SourceSettings, writer, composer, 8)
                }
            }
        }
        return Unit
    }
}
