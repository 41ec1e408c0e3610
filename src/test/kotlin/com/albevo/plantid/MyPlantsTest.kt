package com.albevo.plantid

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.*
import com.albevo.plantid.ui.screens.user.UserDataHelper
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*

/** Spaces, saved plants and the plant search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MyPlantsTest {
    @get:Rule(order = 0) val backend = BackendRule(returningUser = true)
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val server get() = backend.server
    private val uid get() = server.uidOf(UserDataHelper.accessToken)!!
    private val names = listOf("Swiss Cheese Plant", "Golden Pothos", "Aloe Vera", "Snake Plant", "Sweet Basil")
    private val P = "/user/space/plant/"
    private fun sent(path: String, field: String) = server.lastRequest(path)?.str(field)

    // Robolectric does not create the manifest's providers.
    @After fun restore() { server.freePlantLimit = 3; server.maxPageSize = 50 }

    private fun click(t: String) = rule.clickText(t)
    private fun see(t: String) = rule.waitForText(t)
    private fun until(f: () -> Boolean) = rule.waitUntil(15_000, f)
    private fun count(t: String) = rule.onAllNodesWithText(t).fetchSemanticsNodes().size
    private fun start() { rule.openMyPlants(); see("Living Room") }

    /** Saves plants into [space] (made if missing) by the app's service; returns its code. */
    private fun seed(space: String, vararg ids: Long): String = runBlocking {
        val s = RetrofitHelper.service
        val code = s.getAllPlantSpaces().data!!.firstOrNull { it.name == space }?.code ?: s.addPlantSpace(CreatePlantSpaceRequest(space)).data!!.code
        ids.forEach { s.addSpacePlant(AddPlantRequest(it, code, space)) }
        code
    }

    /** The buttons inside the smallest clickable card holding [text], top first. */
    private fun buttonsIn(text: String): List<Rect> {
        val t = see(text).fetchSemanticsNode().boundsInRoot
        val all = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
        val card = all.filter { it.contains(t.center) }.minBy { it.width * it.height }
        return all.filter { it != card && card.contains(it.center) }.sortedBy { it.top }
    }
    private fun tapIn(text: String) = clickAt(buttonsIn(text).first())
    private fun clickAt(r: Rect) { rule.onRoot().performTouchInput { click(r.center) }; rule.waitForIdle() }
    private fun type(text: String) = rule.onAllNodes(hasSetTextAction()).onLast().performTextInput(text)
    private fun gone(text: String) = until { count(text) == 0 }
    private fun shown() = names.count { count(it) > 0 }
    /** Opens the Search tab and waits for page 1 and the end of its refresh (the tab may search twice). */
    private fun openSearch() { click("Search"); until { shown() > 0 && count("Refreshing...") == 0 } }
    private fun swipe(down: Boolean) = rule.onAllNodes(hasScrollAction()).onFirst()
        .performTouchInput { if (down) swipeDown(top + 5f, bottom - 5f) else swipeUp(bottom - 5f, top + 5f) }
    private fun longPress(text: String) = see(text).performTouchInput { longClick() }

    /** Counts and covers; pull to refresh reloads them; the settings icon opens Settings. */
    @Test fun spacesShowCountsCoversAndRefresh() {
        start(); assertEquals(2, count("0 plant"))
        seed("Living Room", 1002); swipe(down = true); until { count("1 plant") == 2 }
        until { server.requests.any { it.path.endsWith("pothos.png") } }
        clickAt(rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot)
        see("Version")
    }

    /** Create (not with an empty name), rename, delete a space; "All Plants" has no edit button. */
    @Test fun createRenameDeleteSpace() {
        start(); assertEquals(1, buttonsIn("All Plants").size)
        click("Create a new space"); see("Create Space"); rule.onNodeWithText("Create space").assertIsNotEnabled()
        type("Balcony"); click("Create space"); gone("Create Space"); tapIn("Balcony")
        assertEquals("Balcony", sent("/user/space/add", "name"))
        click("Change name"); rule.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Kitchen")
        click("Update"); gone("Update"); tapIn("Kitchen")
        assertEquals("Kitchen", sent("/user/space/update", "name"))
        click("Remove space"); see("remove “Kitchen”?"); click("Confirm"); gone("Kitchen")
        assertEquals(sent("/user/space/update", "code"), sent("/user/space/delete", "code"))
    }

    /** Search "+" -> space chooser -> saved: the plant's page and the snackbar. */
    @Test fun addPlantFromSearch() {
        start(); val code = seed("Living Room"); click("Search"); tapIn("Golden Pothos")
        see("Choose a space"); click("Living Room"); see("Plant saved success"); see("Care plan")
        assertEquals(code, sent(P + "add", "spaceCode")); assertEquals("1002", sent(P + "add", "plantId"))
        assertEquals(1, server.plantCount(uid))
    }

    /** Saving's gate: past the free quota (100304) the paywall opens and nothing is saved. */
    @Test fun quotaOpensThePaywall() {
        start(); seed("Living Room", 1001, 1003, 1004); click("Search"); tapIn("Golden Pothos")
        click("Living Room"); see("My Plant Premium"); assertEquals(3, server.plantCount(uid))
        assertFalse(server.isVip(uid))
    }

    /** The empty state; the add sheet offers a photo or the advanced add (search). */
    @Test fun spaceDetailEmptyStateAndAddSheet() {
        start(); click("Living Room"); click("Add your first plant"); see("Plant photo"); click("Advanced add")
        see("Golden Pothos")
    }

    /** My Plants' paging: load more asks page 2, a refresh page 1 again; a tap opens my_plant/{code}. */
    @Test fun spaceDetailPagesAndOpensAPlant() {
        server.maxPageSize = 2; start(); seed("Living Room", 1001, 1003, 1004); click("Living Room")
        until { shown() == 2 }; swipe(down = false); see("Swiss Cheese Plant")
        assertEquals("2", sent(P + "find/pager", "pageNumber"))
        swipe(down = true); gone("Swiss Cheese Plant"); click("Snake Plant"); see("Care plan")
        assertEquals("PL1004", sent("/plant/detail", "plantCode"))
    }

    /** EditPlant -> Change space; the request names the new space; the counts follow. */
    @Test fun movePlantToAnotherSpace() {
        start(); seed("Living Room", 1002); val balcony = seed("Balcony"); swipe(down = true); see("Balcony")
        click("Living Room"); longPress("Golden Pothos"); click("Change space"); see("Choose a space"); click("Balcony")
        see("Add your first plant"); assertEquals(balcony, sent(P + "update", "spaceCode"))
        assertEquals("Balcony", sent(P + "update", "spaceName"))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }; until { count("1 plant") == 2 }
        assertEquals(1, count("0 plant"))
    }

    /** EditPlant -> Remove plant -> reason; the remark carries the reason and the text. */
    @Test fun removePlantWithReason() {
        start(); seed("Living Room", 1002); click("Living Room"); longPress("Golden Pothos"); click("Remove plant")
        see("Are you sure you want to remove “Golden Pothos”?"); click("Confirm"); click("The plant is given away")
        type("to a friend"); click("Confirm"); see("Add your first plant")
        assertEquals("The plant is given away to a friend", sent(P + "delete", "remark"))
        assertEquals(0, server.plantCount(uid))
    }

    /** Typing searches by keyword; a result opens identify/detail for its plantCode. */
    @Test fun searchByKeywordAndOpenDetail() {
        start(); openSearch(); type("basil"); gone("Golden Pothos"); assertEquals(1, shown())
        assertEquals("basil", sent("/plant/search", "keyWord")); click("Sweet Basil"); see("General information")
        assertEquals("PL1005", sent("/plant/detail", "plantCode"))
    }

    /** The search's paging: load more asks the next page while there is one; a refresh starts again. */
    @Test fun searchLoadsMorePages() {
        server.maxPageSize = 2; start(); openSearch(); assertEquals(2, shown())
        swipe(down = false); until { shown() == 4 }; swipe(down = false); until { shown() == 5 }
        val asked = server.requests.count { it.path == "/plant/search" }; swipe(down = false); rule.waitForIdle()
        assertEquals(asked, server.requests.count { it.path == "/plant/search" })
        swipe(down = true); until { shown() == 2 }
    }
}
