/*
 * Checks that AppConfig.refresh() stores the config served by the stub backend and, once the
 * server is down, returns the last stored config.
 */
package unnamed

import com.stub.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun refreshStoresTheServedConfigAndKeepsItWhenTheServerFails() {
        UrlConfig.baseUrl = "http://localhost:${BackendServer.start()}/"
        BackendServer.config["myCoins"] = "coins"
        BackendServer.config["redPack"] = true
        // Null before the first refresh in this test.
        assertEquals(null, AppConfig.currentConfig().myCoins)

        runBlocking { AppConfig.refresh() }
        assertEquals("coins", AppConfig.currentConfig().myCoins)
        assertTrue(AppConfig.currentConfig().redPack)
        // Any non-blank text such as "coins" counts as true; blank text and null do not.
        assertTrue(isTrue(AppConfig.currentConfig().myCoins) && !isTrue(" ") && !null.isValid())

        // With the server gone, refresh must fall back to the stored config rather than clear it.
        BackendServer.stop()
        assertEquals("coins", runBlocking { AppConfig.refresh() }.myCoins)
    }
}
