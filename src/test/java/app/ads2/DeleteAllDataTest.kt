package app.ads2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import api.Ok
import app.delivery2.AppContainer
import dev.trei.priviria.data.AppDatabase
import dev.trei.priviria.data.ServerDeletion
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.sms.ForwardingService
import keystore.StandInKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/** Settings' "Delete server data": the server forgets the device and everything on the phone is wiped. */
@RunWith(AndroidJUnit4::class)
class DeleteAllDataTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = AppServer().start()
    private val files = listOf("priviria_settings", "priviria_device", "unified_analytics", "priviria_billing", "priviria_deletion")

    @Before
    fun setUp() {
        StandInKeyStoreProvider.install()
        System.setProperty("priviria.api.url", server.apiBaseUrl())
        AppContainer.instance = null
        AppDatabase.instance = null
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("priviria.api.url")
    }

    /** A registered device with a rule and settings; returns its server id. */
    private fun registeredDeviceWithData(): String = runBlocking {
        val container = AppContainer.get(app)
        assertEquals(Ok(Unit), container.apiClient.ping())
        container.settingsRepo.save(ForwardingRule(name = "bank"))
        app.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        container.encryptedPrefs.loadCredentials()!!.deviceId.also { assertTrue(server.isRegistered(it)) }
    }

    private fun assertWiped() {
        val database = AppContainer.get(app).database
        assertEquals(0, database.openHelper.readableDatabase.query("SELECT * FROM rules").use { it.count })
        // Only the billing mirror's reset to "not premium" (SubscriptionSync.logOut) is written after the wipe.
        val left = files.flatMap { file -> app.getSharedPreferences(file, Context.MODE_PRIVATE).all.map { "$file:${it.key}=${it.value}" } }
        assertEquals(listOf("priviria_billing:premium=false"), left)
        assertEquals(ForwardingService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun deletionRemovesTheDeviceOnTheServerAndWipesThePhone() {
        val deviceId = registeredDeviceWithData()
        assertEquals(ServerDeletion.DONE, runBlocking(Dispatchers.IO) { ServerDeletionFactory.create(app).deleteFromServer() })
        assertFalse(server.isRegistered(deviceId))
        assertWiped()
    }

    @Test
    fun withTheServerDownTheDeletionIsQueuedAndTheWorkerDoesItOnceTheServerIsUp() {
        val deviceId = registeredDeviceWithData()
        server.stop()
        assertEquals(ServerDeletion.PENDING, runBlocking(Dispatchers.IO) { ServerDeletionFactory.create(app).deleteFromServer() })
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("device-deletion").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(server.isRegistered(deviceId))

        server.start()
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work.id)
        driver.setInitialDelayMet(work.id)
        val deadline = System.currentTimeMillis() + 10_000
        while (WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state != WorkInfo.State.SUCCEEDED) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        assertFalse(server.isRegistered(deviceId))
        assertWiped()
    }
}
