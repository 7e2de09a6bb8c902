/*
 * Turns one click into work. Modes 0 and 1 set busy to true and pass an email or Telegram check
 * coroutine, built from the stored states, to L5.A_2.u with scope. Any other mode builds a save
 * callback and requests permissions through MainActivity. All modes share the seven fields, so
 * what each field holds depends on which constructor filled it, and invoke gets it back by
 * casting.
 */
package app.ui.screens

import android.os.Build
import app.Dependencies
import app.PermissionResultHandler
import app.Permissions
import app.SaveAfterPermission
import dev.trei.priviria.MainActivity
import kotlin.jvm.functions.Function0

/** Click handler picked by [mode]: starts the email check (0), the Telegram check (1), or asks for
 *  the needed permissions before saving (any other mode).
 */
class ActionInvoker private constructor(
    private val mode: Int,
    private val scope: L5.y_2,
    private val busy: J.Z_2,
    private val env: Any,
    private val second: J.Z_2,
    private val holder: Any,
    private val third: Any,
) : Function0<Unit> {

    /**
     * Always gives mode 2. smsGranted goes into busy, flavor into env, pendingSave into second,
     * deps into holder and state into third, which are the types the permission branch casts them
     * back to.
     */
    constructor(
        smsGranted: J.Z_2,
        pendingSave: J.Z_2,
        scope: L5.y_2,
        deps: Dependencies,
        state: ScreenState,
        flavor: Flavor,
    ) : this(2, scope, smsGranted, flavor, pendingSave, deps, state)

    /**
     * The caller supplies the mode; env must hold an Env and holder and third a J.Z_2, or the
     * casts in modes 0 and 1 throw.
     */
    constructor(
        scope: Q5.e,
        busy: J.Z_2,
        env: Env,
        second: J.Z_2,
        holder: J.Z_2,
        third: J.Z_2,
        mode: Int,
    ) : this(mode, scope, busy, env, second, holder, third)

    override fun invoke(): Unit {
        when (mode) {
            // busy is set to true before the coroutine is built, and the coroutine also receives
            // busy.
            0 -> busy.setValue(true).let {
                L5.A_2.u(scope, null, null, EmailSendCoroutine(
                    env as Env, second, holder as J.Z_2, third as J.Z_2, busy, null), 3)
            }
            1 -> busy.setValue(true).let {
                L5.A_2.u(scope, null, null, TelegramCheckCoroutine(
                    env as Env, second, holder as J.Z_2, third as J.Z_2, busy, null), 3)
            }
            else -> {
                // ask for the required permissions (plus notifications on Android 13+) before saving
                val ctx = holder as Dependencies
                // Any mode other than 0 or 1 lands here, so only objects built with the mode 2
                // constructor hold the types cast below.
                val permHolder = busy
                val vmRef = third as ScreenState
                val pendingSave = second
                val flavor = env as Flavor
                val sc = scope
                val smsGrant = SaveAfterPermission(permHolder, pendingSave, sc, ctx, vmRef, flavor)
                val perms = o5.m_2.f1(Permissions.required)
                if (Build.VERSION.SDK_INT >= 33) perms.add("android.permission.POST_NOTIFICATIONS")
                val launcher = PermissionResultHandler(smsGrant, ctx)
                // Saving is not done here; it is left to the SaveAfterPermission object inside the
                // handler given to askPermissions.
                MainActivity.askPermissions(ctx.activity, perms, launcher)
            }
        }
        return Unit
    }
}
