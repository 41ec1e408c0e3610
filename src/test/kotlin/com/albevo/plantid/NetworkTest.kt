/*
 * Tests the app's network layer against the local test backend: token expiry and refresh, request
 * signing and form parameters, turning failures into error codes, and analytics events. Each test
 * runs on the server from BackendRule, which is started before MainActivity launches, with a
 * returning user already set up. Some tests drive real screens through the Compose rule so the
 * app's own requests reach the server. Others call RetrofitHelper.service directly, or build a
 * bare OkHttp client with some of the app's interceptors. Results are checked through the server's
 * recorded requests, read with lastRequest or requests.
 */
package com.albevo.plantid

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.albevo.plantid.base.kyserver.interceptor.ExceptionInterceptor
import com.albevo.plantid.base.kyserver.interceptor.KyFormParamsInterceptor
import com.albevo.plantid.base.kyserver.interceptor.KyHeaderInterceptor
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.MoonTipsResponse
import com.albevo.plantid.base.track.SensorsTrack
import com.albevo.plantid.ui.screens.user.UserDataHelper
import com.albevo.player.services.sign.Signs
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.stones.base.livemirror.LiveDataEvent
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class NetworkTest {
    /**
     * The lower order makes this the outer rule, so the backend is running before the activity
     * below is launched.
     */
    @get:Rule(order = 0)
    val backend = BackendRule(returningUser = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** [AppRule.openMyPlants], again while the paywall stays (its first close click is sometimes lost at a cold start). */
    private fun openMyPlants() {
        // Each poll reopens My Plants if the paywall's "Continue" is still showing, and the wait
        // ends once "Create a new space" appears.
        rule.waitUntil(30_000) {
            if (rule.onAllNodesWithText("Continue").fetchSemanticsNodes().isNotEmpty()) rule.openMyPlants()
            rule.onAllNodesWithText("Create a new space").fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** A 10005 answer to a screen's request refreshes the token; the next request carries the new one. */
    @Test
    fun expiredTokenIsRefreshedAndTheNextRequestCarriesTheNewOne() {
        openMyPlants()
        val old = rule.loggedIn()
        // From now on the server rejects this token, so the next screen request gets the expiry
        // answer.
        backend.server.expireAccessToken(old)
        rule.clickText("Diagnose")
        // Calling waitForIdle inside the poll lets the main looper run the refresh before the
        // token is compared again.
        rule.waitUntil(15_000) { rule.waitForIdle(); UserDataHelper.accessToken != old }
        assertEquals(backend.server.uidOf(old), backend.server.uidOf(UserDataHelper.accessToken))
        // The next request carries a refreshed (valid) token of the same user.
        val spaces = runBlocking { RetrofitHelper.service.getAllPlantSpaces() }
        assertTrue(spaces.toString(), spaces.isSuccess && spaces.data!!.isNotEmpty())
        // getAllPlantSpaces called this path, so its recorded bearer is the token the app actually
        // sent after the refresh.
        val sent = backend.server.lastRequest("/user/space/find/all")!!.bearer!!
        assertTrue(sent != old && backend.server.uidOf(sent) == backend.server.uidOf(old))
    }

    /** After the activity is recreated, one expiry event still makes one refresh request (the old screen's observer is gone). */
    @Test
    fun recreatedActivityRefreshesOncePerExpiry() {
        rule.loggedIn()
        // Recreating the activity destroys the old screen, so a leftover observer on it would show
        // up as an extra refresh.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        val refreshes = { backend.server.requests.count { it.path == "/user/refresh" } }
        val before = refreshes()
        // Posts the expiry event directly, with no server answer involved, so exactly one event is
        // counted.
        LiveDataEvent.get().postTokenExpired()
        rule.waitUntil(10_000) { rule.waitForIdle(); refreshes() > before }
        // The extra second gives a duplicate refresh time to arrive before the count must equal
        // before + 1.
        Thread.sleep(1_000)
        assertEquals(before + 1, refreshes())
    }

    /** The app's chain: signed form fields and token, the plant detail's JSON-string fields; a bad signature is refused. */
    @Test
    fun requestChainSignsCarriesTheTokenAndParsesPlantDetail() {
        val token = rule.loggedIn()
        // initPlant returns a recognition code, which is then used as the plantCode for the detail
        // request.
        val code = runBlocking { RetrofitHelper.service.initPlant("{}") }.data!!.recognitionPlantCode
        val detail = runBlocking { RetrofitHelper.service.getPlantDetail(code) }
        assertTrue(detail.toString(), detail.isSuccess)
        val sent = backend.server.lastRequest("/plant/detail")!!
        assertEquals("Bearer $token", sent.headers["authorization"])
        // The request carries plantCode, platform, client_v and app_v as form fields next to the
        // bearer header.
        assertEquals(listOf(code, "Android", "1.01.01", "1.01.01"), listOf("plantCode", "platform", "client_v", "app_v").map { sent.form[it] })
        // A 64-character "s", the same length as the fixed signature checked in
        // signingFailureAndMoonPhaseRules.
        assertTrue(sent.form["t"]!!.isNotEmpty() && sent.form["s"]!!.length == 64)
        val entity = detail.data!!.toEntity()
        assertTrue(entity.plantCares.isNotEmpty() && entity.plantCaresOutdoor.isNotEmpty() && entity.faqs.isNotEmpty())
        assertTrue(entity.plantImages.single().startsWith("http") && entity.plantClimate != null && entity.plantSeasonCares != null)
        assertTrue(entity.plantToxicParts != null && entity.plantCareVideos!!.repot.url.startsWith("http"))

        // The same form with a signature that does not match the fields is refused (10001).
        val client = OkHttpClient.Builder().addInterceptor(KyFormParamsInterceptor()).addInterceptor(KyHeaderInterceptor()).build()
        // Adding "0" to plantCode while reusing the old t and s makes the signature stop matching
        // the fields.
        val form = FormBody.Builder().add("plantCode", code + "0").add("t", sent.form["t"]!!).add("s", sent.form["s"]!!).build()
        val answer = client.newCall(Request.Builder().url(backend.server.baseUrl + "/plant/detail").post(form).build()).execute()
        assertEquals(10001, JSONObject(answer.body!!.string()).getInt("code"))
    }

    /** Rules: the signing contract, a network failure as code -1, the moon phase icons. */
    @Test
    fun signingFailureAndMoonPhaseRules() {
        // A fixed input with a fixed expected signature, so any change to how Signs signs breaks
        // this line.
        assertEquals("6b5fce962f86971d17a765e760764095564fd794b7f9c0ddbcfc33afb0eb7f10", Signs.getRequestSign(rule.activity, "a=1&t=123"))
        val client = OkHttpClient.Builder().addInterceptor(ExceptionInterceptor()).build()
        // Nothing listens on port 1 of the loopback, so the call fails, and ExceptionInterceptor
        // returns a JSON body with code -1 instead of throwing.
        val failed = client.newCall(Request.Builder().url("http://127.0.0.1:1/user/login").build()).execute()
        assertEquals(-1, JSONObject(failed.body!!.string()).getInt("code"))
        val phases = listOf("new-moon", "waxing-crescent", "first-quarter", "waxing-gibbous", "full-moon", "waning-gibbous", "last-quarter", "waning-crescent")
        // Every field except the phase is zero or empty, so only the phase can pick the icon.
        val icons = phases.map { MoonTipsResponse(0, 0, 0, 0, 0, 0, 0, 0, "", it, "", "").getPhaseIcon() }
        // Every phase must map to a non-zero icon, and no two phases may share one.
        assertTrue(icons.toString(), 0 !in icons && icons.toSet().size == phases.size)
    }

    /** The element event of a screen (My Plants shown) reaches SensorsData. */
    @Test
    fun elementEventOfAScreenReachesSensorsData() {
        // The callback is installed only after SensorsTrack reports that it has been initialised.
        rule.waitUntil(15_000) { SensorsTrack.isInit }
        // The analytics callback appends to this list while waitUntil reads it, so it uses a
        // copy-on-write list.
        val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(SensorsDataTrackEventCallBack { name, props -> events += name to props; true })
        openMyPlants()
        rule.waitUntil(15_000) {
            events.any { (name, p) -> name == "element_click" && p.optString("page_title") == "main" && p.optString("element_name") == "show" }
        }
    }
}
