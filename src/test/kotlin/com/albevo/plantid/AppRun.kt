package com.albevo.plantid

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/**
 * The start command (`mvn -B test-compile exec:exec@run`): the backend replacement on a free
 * local port, MainActivity under Robolectric, the first screen after the splash printed and saved
 * as target/shot.png. Not picked up by `mvn test` (its name has no Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppRun {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        println("backend replacement: ${backend.server.baseUrl}")
        rule.waitUntil(20_000) { backend.server.lastRequest("/user/login") != null }
        rule.waitUntil(20_000) { rule.screenTexts().isNotEmpty() && rule.screenTexts() != splashTexts() }
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitForIdle()
        println("screen texts:")
        rule.screenTexts().forEach { println("  $it") }
        println("wrote ${rule.screenshot("shot.png").absolutePath}")
    }

    private fun splashTexts() = listOf(rule.activity.getString(com.myplant.identifier.R.string.app_name))

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppRun::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
