package app.ui.actions

import app.ads.AdsConsent
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.ui.Screen

/** A yes/no answer handed on, by kind: 0 a biometric unlock opens the dashboard, 4 the ad consent answer. */
class ScreenMapperLambda(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        when (kind) {
            0 -> if (ok) (target as ScreenNavigator).reset(Screen.DASHBOARD)
            else -> (target as AdsConsent).consent.value = ok
        }
    }
}
