package app.analytics

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.trei.priviria.domain.AnalyticsConfig
import dev.trei.priviria.domain.RemoteConfig
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.AppServer

@RunWith(AndroidJUnit4::class)
class AnalyticsTrackerTest {
    private val server = AppServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun appOpenArrivesEvenWhenAnalyticsIsOffOtherEventsDoNot() {
        System.setProperty("priviria.analytics.url", server.analyticsUrl())
        var config = RemoteConfig(analytics = AnalyticsConfig(enabled = false))
        val tracker = AnalyticsTracker { config }
        tracker.track(ApplicationProvider.getApplicationContext(), AnalyticsEvent("rule_saved", mapOf("kind" to "sms")))
        tracker.track(ApplicationProvider.getApplicationContext(), AnalyticsEvent("app_open", mapOf("source" to "test")))
        config = RemoteConfig()
        tracker.track(ApplicationProvider.getApplicationContext(), AnalyticsEvent("forward_sent", emptyMap()))
        val deadline = System.currentTimeMillis() + 10_000
        while (server.analyticsEvents().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val events = server.analyticsEvents().sortedBy { it["eventName"]!!.jsonPrimitive.content }
        assertEquals(listOf("app_open", "forward_sent"), events.map { it["eventName"]!!.jsonPrimitive.content })
        // The user id is kept, the event's properties win over the common ones.
        assertEquals(1, events.map { it["userId"]!!.jsonPrimitive.content }.toSet().size)
        assertEquals("test", events[0]["source"]!!.jsonPrimitive.content)
        assertEquals("PriviRia", events[0]["properties"]!!.jsonObject["app_name"]!!.jsonPrimitive.content)
    }
}
