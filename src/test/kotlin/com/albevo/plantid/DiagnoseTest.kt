package com.albevo.plantid

import android.Manifest
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.*
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DiagnoseUpdateRequest
import com.albevo.plantid.base.retrofit.data.DiseaseResultImagesRequest
import com.albevo.plantid.base.retrofit.data.PaginationRequest
import com.android.billingclient.api.BillingTestControl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DiagnoseTest {
    @get:Rule(order = 0)
    val backend = BackendRule(returningUser = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()


    private fun data(rel: String) = File("stubs/server/data/$rel").absolutePath
    private fun last(path: String) = backend.server.lastRequest(path)
    private fun back() { rule.activity.onBackPressedDispatcher.onBackPressed(); rule.waitForIdle() }
    private fun gone(text: String) = rule.waitUntil(15_000) { rule.onAllNodesWithText(text, true).fetchSemanticsNodes().isEmpty() }
    private fun records() = runBlocking { RetrofitHelper.service.findDiagnosePager(PaginationRequest(1, 50)).data!!.totalCount }
    private fun click(n: SemanticsNode) { rule.onNode(SemanticsMatcher("id") { it.id == n.id }).performClick(); rule.waitForIdle() }
    private fun smallClickableIn(text: String): SemanticsNode {
        val card = rule.waitForText(text).fetchSemanticsNode().boundsInRoot
        return rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().first { it.boundsInRoot.width < 60f && card.contains(it.boundsInRoot.center) }
    }

    /** Closes the splash's paywall (or subscribes, approved) and opens the Diagnose tab. */
    private fun start(vip: Boolean = false) {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        rule.waitForText("Yearly Access")
        if (vip) { BillingTestControl.approveNextPurchase(); rule.onNodeWithText("Continue").performClick() }
        rule.waitUntil(20_000) {
            if (!vip && rule.onAllNodesWithText("My Plants").fetchSemanticsNodes().isEmpty()) { rule.openMyPlants(); Thread.sleep(300) }
            rule.onAllNodesWithText("My Plants").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Diagnose").performClick()
        rule.waitForText("Common plant diseases")
    }

    /** The diagnose button, then three shots of the camera stand-in showing [rel]. */
    private fun shoot(rel: String) {
        System.setProperty("plantid.camera.image", data(rel))
        rule.onNode(hasText("Diagnose sick plant") and hasClickAction()).performClick()
        rule.clickText("OK")
        repeat(3) {
            val photos = rule.waitForText("Photos").fetchSemanticsNode().boundsInRoot
            rule.onRoot().performTouchInput { click(Offset(centerX, photos.center.y)) }
            rule.waitForIdle(); Thread.sleep(300)
        }
    }

    /** Rank list grid; More -> search (empty key = rank list); a card -> detail. */
    @Test
    fun diseaseGridSearchAndDetail() {
        start()
        listOf("Powdery Mildew", "Root Rot", "Leaf Spot", "Spider Mites", "Aphids", "Chlorosis").forEach(rule::waitForText)
        assertTrue(last("/disease/rankList") != null)
        rule.clickText("More")
        rule.waitForText("Roots decay in waterlogged soil")
        rule.onNode(hasSetTextAction()).performTextInput("mites")
        gone("Aphids")
        assertEquals("mites", last("/disease/search")!!.str("keyWord"))
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.waitForText("Small soft-bodied insects")
        rule.clickText("Spider Mites")
        rule.waitForText("Fine webbing under leaves")
        listOf("Introduction", "Symptoms", "Solutions", "Prevention").forEach { rule.waitForText(it) }
        assertEquals(4, last("/disease/detail")!!.int("id"))
        back(); rule.waitForText("Small soft-bodied insects")
    }

    /** Diagnosis history (free: locked): the record opens the treatment, then is deleted. */
    @Test
    fun freeUserResultIsLockedAndRecordOpensTreatmentAndDeletes() {
        start()
        shoot("images/powdery-mildew.png")
        rule.waitForText("Disease Found!", 20_000)
        assertTrue(rule.screenTexts().none { it.startsWith("Remove infected leaves") })
        rule.onAllNodes(hasText("Unlock for free") and hasClickAction())[1].performClick()
        rule.waitForText("Yearly Access")
        back(); rule.waitForText("Disease Found!")
        back(); rule.waitForText("Diagnose history")
        assertEquals(1, records())
        rule.clickText("Remove infected leaves")
        rule.waitForText("Ensure that your plant issue aligns")
        back()
        click(smallClickableIn("Remove infected leaves"))
        rule.waitForText("Remove record")
        rule.onNode(hasText("Remove record") and hasClickAction()).performClick()
        gone("Remove infected leaves")
        assertEquals(2, last("/disease/diagnose/update")!!.int("status"))
        assertEquals(0, records())
    }

    /** Image diagnosis (VIP): disease (feedback -> correctly), healthy and no-match results. */
    @Test
    fun vipSeesDiseaseHealthyAndNoMatchResults() {
        start(vip = true)
        shoot("images/powdery-mildew.png")
        rule.waitForText("White powdery patches on leaves", 20_000)
        // The treatment card's 35dp button shows its label whole.
        val label = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText("Save & Treat", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(label) }
        assertFalse(label[0].didOverflowHeight)
        val prompt = rule.waitForText("Did we diagnose it correctly?").apply { performScrollTo() }.fetchSemanticsNode().boundsInRoot
        click(rule.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes().filter { it.boundsInRoot.top > prompt.top }.maxBy { it.boundsInRoot.right })
        rule.waitUntil(10_000) { last("/disease/diagnose/update")?.int("correctly") == 1 }
        back()
        shoot("images/monstera.png")
        rule.waitForText("Your plant looks well", 20_000)
        back()
        shoot("photos/unknown.png")
        rule.waitForText("No match found", 20_000)
        assertEquals(2, records())
    }

    /** Unclear photo -> questions; answers -> (locked) result, none -> skip screen. */
    @Test
    fun unclearPhotoAsksQuestions() {
        start()
        shoot("photos/unclear.png")
        rule.waitForText("Where do you see the problem?", 20_000)
        listOf("Leaves", "White powdery coating", "Soil stays wet", "Shade or a dark corner").forEach { rule.clickText(it) }
        rule.waitForText("Disease Found!", 20_000)
        assertTrue(last("/disease/question/diagnose")!!.body.contains("White powdery coating"))
        back(); rule.waitForText("Common plant diseases")
        shoot("photos/unclear.png")
        rule.waitForText("Where do you see the problem?", 20_000)
        repeat(4) { rule.clickText("Skip") }
        rule.waitForText("Lack of answers")
    }

    /** History paging and refresh; a failed delete shows its snackbar and keeps the record. */
    @Test
    fun historyPagesRefreshesAndReportsFailedDelete() {
        start()
        fun seed(rel: String) = runBlocking {
            val img = Base64.getEncoder().encodeToString(File(data(rel)).readBytes())
            RetrofitHelper.service.diagnoseDiseaseImages(DiseaseResultImagesRequest(listOf(img))).data!!.id
        }
        val oldest = seed("images/chlorosis.png")
        repeat(20) { seed("images/aphids.png") }
        val list = rule.onAllNodes(hasScrollAction()).onFirst()
        // Pull to refresh until page 1 shows (a pull during the first load is ignored).
        rule.waitUntil(30_000) {
            if (rule.onAllNodesWithText("Rinse them off", true).fetchSemanticsNodes().isEmpty()) list.performTouchInput { swipeDown(top + 5f, bottom - 5f) }
            rule.waitForIdle()
            rule.onAllNodesWithText("Rinse them off", true).fetchSemanticsNodes().isNotEmpty()
        }
        // Each record shows when it was made.
        assertTrue(rule.screenTexts().any { Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""").matches(it) })
        // Swipe up until the load-more footer has brought page 2 (the oldest record) in.
        rule.waitUntil(30_000) {
            if (rule.onAllNodesWithText("Feed with a balanced", true).fetchSemanticsNodes().isEmpty()) list.performTouchInput { swipeUp(bottom - 5f, top + 5f) }
            rule.waitForIdle()
            rule.onAllNodesWithText("Feed with a balanced", true).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(2, last("/disease/diagnose/find/pager")!!.int("pageNumber"))
        runBlocking { RetrofitHelper.service.updateDiagnose(DiagnoseUpdateRequest(oldest, status = 2)) }
        click(smallClickableIn("Feed with a balanced"))
        rule.onNode(hasText("Remove record") and hasClickAction()).performClick()
        rule.waitForText("Fail!")
        rule.waitForText("Feed with a balanced")
    }
}
