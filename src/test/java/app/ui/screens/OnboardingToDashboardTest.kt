package app.ui.screens

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.ui.AppState
import dev.trei.priviria.ui.Screen
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Onboarding, the disclosure and the dashboard, driven through their own composables. */
@RunWith(AndroidJUnit4::class)
class OnboardingToDashboardTest {
    @get:Rule val compose = createComposeRule()

    @Before fun resources() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "dev.trei.priviria.resources.AndroidContextProvider")
    }

    @Test fun onboardingThenDisclosureLandsOnTheDashboardWhereARuleSwitchesOff() {
        val nav = AppState(onboarded = false)
        val rules = mutableStateOf(listOf(ForwardingRule(7, "Bank", enabled = true, destinations = listOf(Destination.Webhook("w", "https://hooks.example/in")))))
        compose.setContent {
            when (nav.current) {
                Screen.ONBOARDING -> OnboardingContent({ nav.push(Screen.DISCLOSURE) }, {}, {}).invoke(currentComposer, 0)
                Screen.DISCLOSURE -> ConsentContent("disclosure", "How this app reads your SMS", "Details", "No thanks", "I agree", false, nav::pop) { nav.reset(Screen.DASHBOARD) }
                else -> RulesList(
                    rules.value, false, null, DestinationType.entries.toSet(), {}, { rule, on -> rules.value = listOf(rule.copy(enabled = on)) },
                    {}, {}, {}, {}, {}, {}, null, {}, {}, null, null, {}, {}, emptySet(),
                )
            }
        }
        compose.onNodeWithText("Forward what matters").assertExists()
        compose.onNodeWithText("Accept & continue").performClick()
        compose.onNodeWithTag("disclosure_decline").performClick()
        assertEquals(Screen.ONBOARDING, nav.current)
        compose.onNodeWithText("Accept & continue").performClick()
        compose.onNodeWithTag("disclosure_agree").performClick()
        assertEquals(listOf(Screen.DASHBOARD), nav.history)

        compose.onNodeWithTag("dashboard").performScrollToNode(hasText("Bank"))
        compose.onNodeWithText("Webhook: hooks.example").assertExists()
        compose.onNodeWithTag("rule_switch_7").assertIsOn().performClick()
        compose.onNodeWithTag("rule_switch_7").assertIsOff()
        assertFalse(rules.value.single().enabled)
    }
}
