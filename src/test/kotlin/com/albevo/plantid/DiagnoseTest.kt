package com.albevo.plantid

import android.Manifest
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import com.android.billingclient.api.BillingTestControl
import org.robolectric.Robolectric
import com.albevo.plantid.base.provider.BaseContentProvider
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
class DiagnoseTest {
    @get:Rule(order = 0)
    val backend = BackendRule(returningUser = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Before fun provider() { Robolectric.setupContentProvider(BaseContentProvider::class.java) }

    private fun data(rel: String) = File("stubs/server/data/$rel").absolutePath

    private fun clickAt(p: Offset) {
        val node = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.contains(p) }.minBy { it.boundsInRoot.width * it.boundsInRoot.height }
        rule.onNode(SemanticsMatcher("id") { it.id == node.id }).performClick()
        rule.waitForIdle()
    }

    private fun openTab() {
        rule.waitForText("Restore")
        rule.waitUntil(20_000) {
            if (rule.onAllNodesWithText("My Plants").fetchSemanticsNodes().isEmpty()) { rule.openMyPlants(); Thread.sleep(300) }
            rule.onAllNodesWithText("My Plants").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Diagnose").performClick()
        Thread.sleep(3000); rule.waitForIdle()
        rule.screenshot("diag-tab1.png")
        println("TAB1: " + rule.screenTexts())
        rule.waitForText("Common plant diseases")
    }

    private fun dump(tag: String) { rule.waitForIdle(); rule.screenshot("$tag.png"); println("$tag: " + rule.screenTexts()) }

    /** Tab -> take_photo; closes the tips and "takes" three photos. */
    private fun diagnosePhoto(rel: String) {
        System.setProperty("plantid.camera.image", data(rel))
        rule.onNode(hasText("Diagnose sick plant") and hasClickAction()).performClick()
        rule.clickText("OK")
        Thread.sleep(1000); dump("cam")
        repeat(3) {
            val photos = rule.waitForText("Photos").fetchSemanticsNode().boundsInRoot
            clickAt(Offset(rule.onRoot().fetchSemanticsNode().boundsInRoot.center.x, photos.center.y))
            Thread.sleep(500)
        }
    }

    private fun diagnosePhoto2(rel: String) {
        rule.activity.onBackPressedDispatcher.onBackPressed(); Thread.sleep(1000); dump("b")
        diagnosePhoto(rel)
    }

    @Test
    fun explore() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        openTab()
        diagnosePhoto("images/powdery-mildew.png")
        rule.waitForText("Unlock for free", 20_000)
        Thread.sleep(1000); dump("lock")
        rule.onAllNodes(hasText("Unlock for free") and hasClickAction()).fetchSemanticsNodes().forEach { println("UNL " + it.boundsInRoot + " " + it.root) }
        rule.onAllNodes(hasText("Unlock for free") and hasClickAction())[1].performClick()
        Thread.sleep(2000); dump("pop")
        rule.activity.onBackPressedDispatcher.onBackPressed(); Thread.sleep(1000); dump("back1")
        rule.activity.onBackPressedDispatcher.onBackPressed(); Thread.sleep(2000); dump("back2")
        rule.clickText("Remove infected leaves")
        Thread.sleep(2000); dump("treat")
        rule.activity.onBackPressedDispatcher.onBackPressed(); Thread.sleep(1000); dump("back3")
        val card = rule.waitForText("Remove infected leaves").fetchSemanticsNode().boundsInRoot
        rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().forEach { println("DEL0 " + it.boundsInRoot + " " + it.config.toString().take(100)) }
        val del = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().first { it.boundsInRoot.width < 60f && card.contains(it.boundsInRoot.center) }
        rule.onNode(SemanticsMatcher("id") { it.id == del.id }).performClick()
        Thread.sleep(1000)
        rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().forEach { println("DEL " + it.boundsInRoot + " " + it.config.toString().take(200)) }
        rule.waitForText("Remove record")
        rule.onNode(hasText("Remove record") and hasClickAction()).performClick()
        Thread.sleep(2000); dump("del")
    }

    @Test
    fun explore2() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        rule.waitForText("Yearly Access")
        BillingTestControl.approveNextPurchase()
        rule.onNodeWithText("Continue").performClick()
        rule.waitForText("My Plants", 20_000)
        rule.onNodeWithText("Diagnose").performClick()
        rule.waitForText("Common plant diseases")
        diagnosePhoto("images/powdery-mildew.png")
        Thread.sleep(5000); dump("vip1")
        diagnosePhoto2("images/monstera.png")
        Thread.sleep(5000); dump("vip2")
    }

    @Test
    fun explore3() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        openTab()
        diagnosePhoto("photos/unclear.png")
        Thread.sleep(5000); dump("q1")
        for (a in listOf("Leaves", "White powdery coating", "Soil stays wet", "Shade or a dark corner")) { rule.clickText(a); Thread.sleep(300) }
        Thread.sleep(5000); dump("q2")
    }

    @Test
    fun explore4() {
        openTab()
        rule.clickText("More")
        Thread.sleep(2000); dump("s1")
        rule.clickText("Root Rot")
        Thread.sleep(2000); dump("d1")
    }
}
