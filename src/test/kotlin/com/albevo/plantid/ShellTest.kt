/*
 * Robolectric runs MainActivity with Compose and drives it from its first screen through the
 * splash login, the guide, the paywall, the bottom bar and Settings, against the backend
 * replacement that BackendRule starts once and shares. The rules run in order: BackendRule clears
 * the app's in-memory session, then the watcher reads the test's name to fail the first login or
 * save a returning user's state, and only then does the Compose rule launch the activity, so the
 * splash sees both. Tracking tests call trackEvents to collect SensorsData events from that point
 * on.
 */
package com.albevo.plantid

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.albevo.plantid.data.model.AppLocalState
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList
import com.albevo.plantid.base.track.SensorsTrack
import com.albevo.plantid.ui.screens.user.UserDataHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The fixed 411 by 891 dp screen keeps the layout, and so the bottom-right clickable node the scan
 * test picks, the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ShellTest {
    /**
     * Order 0 makes the reset run first; if it ran after the watcher, its fresh AppLocalState
     * would wipe the returning user's saved state.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    /** Before the start: splash* fails the first login; returning* is a returning free user. */
    @get:Rule(order = 1)
    val steer = object : TestWatcher() {
        override fun starting(d: Description) {
            // This is set before the activity exists, so the splash's very first login meets the
            // failure.
            if (d.methodName.startsWith("splash")) backend.server.failLogins = 1
            // With the guide finished and the first paywall already seen, the app starts at the
            // paywall instead of the guide.
            if (d.methodName.startsWith("returning")) UserDataHelper.saveAppLocalState(GlobalScope, AppLocalState(isFinishedGuidance = true, firstShowRetention = false))
        }
        // All tests share one server instance, so the failure count must go back to 0 before the
        // next test.
        override fun finished(d: Description) { backend.server.failLogins = 0 }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /** The application starts SensorsData with the device's common properties; the splash logs a new user in and opens the guide. */
    @Test
    fun startLogsInANewUserAndOpensTheGuide() {
        rule.waitForText("AI Auto-Diagnose Plants")
        val token = UserDataHelper.accessToken
        assertTrue(token.isNotEmpty())
        // The server can map this token to a uid, which shows that this backend issued it.
        assertTrue(backend.server.uidOf(token) != null)
        // SensorsData may finish initialising after the guide is on screen, so the property checks
        // wait for it.
        rule.waitUntil(10_000) { SensorsTrack.isInit }
        assertEquals("google", SensorsTrack.commonProperties["app_source"])
        assertEquals("myplant", SensorsTrack.commonProperties["package_type"])
        assertTrue(SensorsTrack.commonProperties.toString(), SensorsTrack.commonProperties.keys.containsAll(listOf("gaid", "uid", "imei", "cpu_type", "device_new_time")))
        assertTrue(SensorsTrack.interceptor.pendingEvents.isNullOrEmpty())
    }

    /** A failed login shows the dialog; Try Again checks the network, logs in, goes on. */
    @Test
    fun splashShowsNetworkErrorAndTryAgainRetriesWhenOnline() {
        rule.waitForText("Network exception")
        assertTrue(UserDataHelper.accessToken.isEmpty())
        // Earlier requests are forgotten, so the lastRequest check below sees only what Try Again
        // sends.
        backend.server.clearRequests()
        rule.clickText("Try Again")
        // The active network has no INTERNET capability yet, so Try Again brings the dialog back
        // without sending /user/login.
        rule.waitForText("Network exception")
        assertTrue(backend.server.lastRequest("/user/login") == null)
        val cm = rule.activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The second Try Again needs this INTERNET capability on the active network before it logs
        // in.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        rule.clickText("Try Again")
        rule.waitForText("AI Auto-Diagnose Plants")
        assertTrue(backend.server.uidOf(UserDataHelper.accessToken) != null)
        assertTrue(rule.onAllNodesWithText("Network exception").fetchSemanticsNodes().isEmpty())
    }

    /** Three pages, then the paywall from app_guide; the guidance is saved as finished. */
    @Test
    fun guideShowsThreePagesThenThePaywallAndFinishesTheGuidance() {
        val events = trackEvents()
        rule.clickText("Next")
        rule.waitForText("Your Ultimate Plant Identifier")
        rule.clickText("Next")
        rule.waitForText("Cure Sick Plants")
        // On the last guide page the guidance is still unfinished; it is saved as finished only
        // once the paywall opens.
        assertFalse(UserDataHelper.loadAppLocalState(GlobalScope).isFinishedGuidance)
        rule.clickText("Next")
        rule.waitForText("Yearly Access")
        assertTrue(UserDataHelper.loadAppLocalState(GlobalScope).isFinishedGuidance)
        // The event can arrive after the paywall text shows, so this polls the collected list.
        rule.waitUntil(10_000) { events.any { (n, p) -> n == "element_click" && p.optString("page_title") == "paywall" && p.optString("remarks") == "app_guide" } }
    }

    /** The bar only in main_navigation; tabs keep their state; scan opens the camera. */
    @Test
    fun returningUserBottomBarSwitchesTabsKeepingStateAndScanOpensTheCamera() {
        rule.waitForText("Yearly Access")
        // A returning user starts on the paywall, which has no bottom bar, so no Search tab is in
        // the tree.
        assertTrue(rule.onAllNodesWithText("Search").fetchSemanticsNodes().isEmpty())
        rule.openMyPlants()
        rule.waitForText("All Plants")
        rule.clickText("Search")
        rule.waitForText("Aloe Vera")
        rule.onNode(hasSetTextAction()).performTextInput("Basil")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Aloe Vera").fetchSemanticsNodes().isEmpty() }
        rule.clickText("Diagnose")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Sweet Basil").fetchSemanticsNodes().isEmpty() }
        rule.clickText("Search")
        rule.waitForText("Sweet Basil")
        // Back on Search, the Basil query still applies: Sweet Basil shows and Aloe Vera stays
        // filtered out.
        assertTrue(rule.onAllNodesWithText("Aloe Vera").fetchSemanticsNodes().isEmpty())
        rule.clickText("My Plants")
        rule.waitForText("All Plants")
        // The scan button has no text to match, so the test takes the clickable node with the
        // largest right plus bottom edge, in pixels. For example, a node at right 800 and bottom
        // 1700 beats one at right 400 and bottom 1700.
        val scan = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().maxBy { it.boundsInRoot.right + it.boundsInRoot.bottom }
        rule.onNode(SemanticsMatcher("scan") { it.id == scan.id }).performClick()
        rule.waitForText("Snap Tips")
        // The camera screen hides the bottom bar, so its My Plants tab is gone.
        assertTrue(rule.onAllNodesWithText("My Plants").fetchSemanticsNodes().isEmpty())
    }

    /** Settings (and screen view events): links open the browser, e-mail copied, version, banner. */
    @Test
    fun returningUserSettingsBannerLinksCopyAndVersion() {
        // Collecting starts before openMyPlants, so the My Plants screen view is caught.
        val events = trackEvents()
        rule.waitForText("Yearly Access")
        rule.openMyPlants()
        rule.waitUntil(10_000) { events.any { (n, p) -> n == "\$AppViewScreen" && p.optString("\$url") == "my_plants" } }
        rule.clickText("Diagnose")
        rule.onAllNodesWithContentDescription("Action")[0].performClick()
        rule.waitForText("Settings")
        rule.waitForText("1.0.0")
        rule.clickText("Terms of Use")
        // Each link must start an ACTION_VIEW activity whose data is that page's URL.
        assertEquals("http://landing.app.example/terms-of-service.html", openedUrl())
        rule.clickText("Privacy Policy")
        assertEquals("https://landing.app.example/privacy-policy.html", openedUrl())
        rule.clickText("Feedback@support.example")
        rule.waitForText("Copy Success")
        val clip = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("Feedback@support.example", clip.getItemAt(0).text.toString())
        rule.clickText("Try Premium for Free")
        rule.waitForText("Yearly Access")
    }

    /**
     * runOnIdle lets the click's work finish first. nextStartedActivity then removes the intent it
     * returns from Robolectric's queue, so each call reads only the latest start. Any other
     * action, or no start at all, gives null.
     */
    private fun openedUrl(): String? =
        rule.runOnIdle { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /** The SensorsData events tracked from now on. */
    private fun trackEvents(): MutableList<Pair<String, JSONObject>> {
        rule.waitUntil(15_000) { SensorsTrack.isInit }
        // A copy-on-write list lets waitUntil iterate it while the callback appends.
        val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
        // Returning true lets SensorsData go on tracking each event; the callback only records a
        // copy.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(SensorsDataTrackEventCallBack { name, props -> events += name to props; true })
        return events
    }
}
