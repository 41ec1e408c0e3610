package com.albevo.plantid

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ShellTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Job 1 and 2: the application starts SensorsData with the device's common properties; the splash logs a new user in and opens the guide. */
    @Test
    fun startLogsInANewUserAndOpensTheGuide() {
        rule.waitForText("AI Auto-Diagnose Plants")
        val token = UserDataHelper.accessToken
        assertTrue(token.isNotEmpty())
        assertTrue(backend.server.uidOf(token) != null)
        rule.waitUntil(10_000) { SensorsTrack.isInit }
        assertEquals("google", SensorsTrack.commonProperties["app_source"])
        assertEquals("myplant", SensorsTrack.commonProperties["package_type"])
        assertTrue(SensorsTrack.commonProperties.toString(), SensorsTrack.commonProperties.keys.containsAll(listOf("gaid", "uid", "imei", "cpu_type", "device_new_time")))
        assertTrue(SensorsTrack.interceptor.pendingEvents.isNullOrEmpty())
    }
}
