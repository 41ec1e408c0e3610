package com.albevo.plantid

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.media3.ui.PlayerView
import androidx.test.espresso.Espresso
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.server.Moon
import com.albevo.plantid.ui.screens.home.plantDetail.CareTipsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PlantDetailTest {
    @get:Rule(order = 0) val backend = BackendRule(returningUser = true)
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /** A plant saved from Search opens `my_plant/{id}` with the server's care plan, moon, tips, FAQ and health care. */
    @Test
    fun savedPlantShowsCarePlanMoonTipsAndHealthCare() {
        openSavedMonstera()
        rule.waitForText("A climbing aroid")
        assertTrue(texts().containsAll(listOf("How to repot a house plant", "Why are the leaves not splitting?", "Spring, Summer")))
        // A care card opens its care sheet.
        rule.clickText("Season")
        rule.waitForText("Grows from spring to late summer")
        Espresso.pressBack(); rule.waitForIdle()
        // The moon card: the phase the server computed for the date the app sent (today).
        val today = LocalDate.now()
        assertEquals(today.toString(), backend.server.lastRequest("/moon/calendar")!!.str("date"))
        val moon = Moon.calendar(today)
        rule.waitForText("${moon["illumination"]}%")
        assertTrue(texts().contains(moon["phase"]))
        rule.onAllNodesWithText("Moon tips")[0].performScrollTo().performClick()
        rule.waitForText(if (moon["water"] == 1) "A good day to water" else "Better not to water today")
        assertTrue(texts().containsAll(listOf("Cloning", "Grow", "Insects")))

        rule.onAllNodesWithText("Diagnose")[0].performScrollTo().performClick()
        rule.waitForText("Take photos of the whole plant")
        // Back through the camera screen's permission dialog and tips sheet.
        repeat(3) { if (!texts().contains("Care tips")) { Espresso.pressBack(); rule.waitForIdle() } }
        rule.onAllNodesWithText("Health care")[0].performClick()
        rule.waitForText("Choose plant location")
        // Gallery: full-screen preview, closed again.
        val gallery = rule.onAllNodesWithText("Gallery")[0].fetchSemanticsNode().boundsInRoot
        rule.onRoot().performTouchInput { click(Offset(gallery.left + 40.dp.toPx(), gallery.bottom + 50.dp.toPx())) }
        rule.waitUntil(5_000) { !texts().contains("Choose plant location") }
        rule.onAllNodes(hasContentDescription("Action"))[0].performClick()
        // Outdoor cares come from the plant's outdoor data.
        rule.clickText("Outdoor")
        rule.clickText("Sunlight")
        rule.waitForText("Outdoors only in frost-free climates")
        Espresso.pressBack(); rule.waitForIdle()
        // A common problem opens that disease's own detail.
        rule.onRoot().performTouchInput { swipeUp() }
        rule.clickText("Root Rot")
        rule.waitForText("Roots decay in waterlogged soil")
        assertEquals(3, backend.server.lastRequest("/disease/detail")!!.int("id"))
    }

    /** A care tip opens `video?id=` whose player gets the tip's video URL; back returns to the plant. */
    @Test
    fun careTipVideoPlaysTheServersUrl() {
        openSavedMonstera()
        val fetched = { backend.server.requests.count { it.path == "/files/videos/placeholder.mp4" } }
        val before = fetched()
        rule.clickText("How to repot a house plant")
        rule.waitUntil(5_000) { !texts().contains("Care tips") }
        assertEquals(listOf("How to repot a house plant"), texts())
        val player = rule.runOnIdle { playerView(rule.activity.window.decorView)!!.player!! }
        val uri = rule.runOnIdle { player.currentMediaItem!!.localConfiguration!!.uri.toString() }
        assertEquals(backend.server.baseUrl + "/files/videos/placeholder.mp4", uri)
        // The player loads it from the server (it cannot decode it under Robolectric: the file is a placeholder).
        rule.waitUntil(10_000) { fetched() > before }
        rule.onAllNodes(hasContentDescription("Back"))[0].performClick()
        rule.waitForText("Care tips")
    }

    /** The care tips request ends in a success status, not PENDING. */
    @Test
    fun careTipsRequestEndsInSuccess() {
        rule.loggedIn()
        val tips = CareTipsViewModel()
        rule.waitUntil(10_000) { tips.state.value.careTips.isNotEmpty() }
        assertEquals(RequestStatus.GET_SUCCESS, tips.state.value.requestStatus)
    }

    /** Returning user -> My Plants -> Search -> "+" on Swiss Cheese Plant -> Living Room: ends on `my_plant/{id}`. */
    private fun openSavedMonstera() {
        rule.openMyPlants()
        rule.waitForText("Living Room")
        rule.clickText("Search")
        rule.waitForText("Swiss Cheese Plant")
        rule.onAllNodesWithText("Swiss Cheese Plant")[0].performTouchInput { click(Offset(width - 22.dp.toPx(), 22.dp.toPx())) }
        rule.clickText("Living Room")
        rule.waitForText("Moon tips")
        rule.waitUntil(10_000) { !texts().contains("Plant saved success") }
    }

    private fun playerView(v: View): PlayerView? = v as? PlayerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }

    /** The texts of all windows (the care sheet is a window of its own). */
    private fun texts() = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
