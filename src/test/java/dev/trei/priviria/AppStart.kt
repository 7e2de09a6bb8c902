package dev.trei.priviria

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.delivery2.AppContainer
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dev.trei.priviria.data.AppDatabase
import keystore.StandInKeyStoreProvider
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import stubs.server.AppServer

/**
 * Before the activity, what a phone has set up when the app starts: Compose resources' context, the key store stand-in,
 * WorkManager (the manifest's InitializationProvider), [server] at the app's server addresses, a fresh container and
 * database, and a fresh, unpaid billing stand-in, so that no test's purchase reaches another.
 */
open class AppStart(private val server: AppServer) : ExternalResource() {
    protected val app: Application = ApplicationProvider.getApplicationContext()

    override fun before() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "dev.trei.priviria.resources.AndroidContextProvider")
        StandInKeyStoreProvider.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        server.start()
        System.setProperty("priviria.api.url", server.apiBaseUrl())
        System.setProperty("priviria.analytics.url", server.analyticsUrl())
        System.setProperty("priviria.updates.url", server.updatesBaseUrl())
        AppContainer.instance = null
        AppDatabase.instance = null
        Purchases.configure(PurchasesConfiguration.Builder(app, "").build())
    }

    override fun after() {
        server.stop()
        Purchases.configure(PurchasesConfiguration.Builder(app, "").build())
        listOf("priviria.api.url", "priviria.analytics.url", "priviria.updates.url").forEach(System::clearProperty)
    }
}
