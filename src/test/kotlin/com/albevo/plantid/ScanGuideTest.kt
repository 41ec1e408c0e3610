package com.albevo.plantid

import android.Manifest
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import com.albevo.plantid.ui.screens.user.UserDataHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ScanGuideTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun BackendRule.mine(path: String) = server.requests.filter {
        it.path == path && it.bearer?.let(server::uidOf) == server.uidOf(UserDataHelper.accessToken)
    }

    /**
     * A new user reaches the photo guide after the app guide, the paywall and the retention
     * offer; "let's try" hints at the shutter, whose tap identifies the example plant without an
     * image: `/init` then `/plant/detail` reach the server and the example plant's detail shows.
     */
    @Test
    fun examplePlantOpensItsDetail() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        listOf("AI Auto-Diagnose", "Your Ultimate", "Cure Sick").forEach { title ->
            rule.waitForText(title)
            rule.clickText("Next")
            rule.waitUntil(5_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() }
        }
        rule.waitForText("Yearly Access")
        rule.onAllNodes(hasContentDescription(""))[0].performClick()
        rule.waitForText("Special Offer")
        rule.waitForText("$14.99/Year")
        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.clickText("Great, let")
        // The hint's scrim takes taps only on the shutter: centre of the bottom bar, level with "Photos".
        val y = rule.waitForText("Photos").fetchSemanticsNode().boundsInRoot.center.y
        val x = rule.onRoot().fetchSemanticsNode().boundsInRoot.center.x
        // The scrim sets its tap region when drawn, and Robolectric draws only on request.
        rule.screenshot("scan-guide-hint.png")
        rule.onRoot().performTouchInput { click(Offset(x, y)) }
        rule.waitForText("Swiss Cheese Plant", 30_000)
        rule.waitForText("Monstera deliciosa")
        assertEquals(1, backend.mine("/init").size)
        assertEquals("PL1001", backend.mine("/plant/detail").single().str("plantCode"))
    }
}
