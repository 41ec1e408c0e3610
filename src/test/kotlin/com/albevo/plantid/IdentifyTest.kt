package com.albevo.plantid

import android.Manifest
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class IdentifyTest {
    @get:Rule(order = 0)
    val backend = BackendRule(returningUser = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun data(rel: String) = File("stubs/server/data/$rel").absolutePath

    /** Clicks the smallest clickable node under the point (the scan and shutter buttons have no text). */
    private fun clickAt(p: Offset) {
        val node = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.contains(p) }.minBy { it.boundsInRoot.width * it.boundsInRoot.height }
        rule.onAllNodes(hasClickAction()).filterToOne(androidx.compose.ui.test.SemanticsMatcher("id") { it.id == node.id }).performClick()
        rule.waitForIdle()
    }

    /** From My Plants: the scan button (bottom centre of the bar) opens identify/take_photo. */
    private fun openCamera() {
        rule.openMyPlants()
        rule.waitForText("My Plants")
        val root = rule.onRoot().fetchSemanticsNode().boundsInRoot
        clickAt(Offset(root.center.x, root.bottom - 40f * root.width / 411f))
        rule.waitForText("Snap Tips")
    }

    private fun shutter() {
        val photos = rule.waitForText("Photos").fetchSemanticsNode().boundsInRoot
        clickAt(Offset(rule.onRoot().fetchSemanticsNode().boundsInRoot.center.x, photos.center.y))
    }

    /** Job 7 + 9 + 10: the camera "takes" a monstera; the scan task is polled to the result pager. */
    @Test
    fun photoFromCameraReachesResult() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("plantid.camera.image", data("images/monstera.png"))
        openCamera()
        shutter()
        rule.waitForText("Monstera", 30_000)
        rule.screenshot("identify-result.png")
        println(rule.screenTexts())
        assertTrue(backend.server.lastRequest("/task/scan") != null)
        assertTrue(backend.server.lastRequest("/task/get") != null)
    }
}
