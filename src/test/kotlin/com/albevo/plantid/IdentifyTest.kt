package com.albevo.plantid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.albevo.plantid.server.DataSet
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

private fun data(rel: String) = File("stubs/server/data/$rel")

/** Clicks the smallest clickable node under [p] (the scan, shutter and close buttons have no text). */
private fun AppRule.clickAt(p: Offset) {
    val node = onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.boundsInRoot.contains(p) }.minBy { it.boundsInRoot.width * it.boundsInRoot.height }
    onNode(SemanticsMatcher("id") { it.id == node.id }).performClick()
    waitForIdle()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class IdentifyTest {
    @get:Rule(order = 0)
    val backend = BackendRule(returningUser = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** My Plants -> the scan button (bottom right of the bar) -> identify/take_photo, the camera set to [photo]. */
    private fun openCamera(photo: String?, grant: Boolean = true) {
        if (grant) shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        photo?.let { System.setProperty("plantid.camera.image", data(it).absolutePath) }
        rule.waitForText("Yearly Access"); rule.openMyPlants()
        rule.waitForText("Create a new space")
        val scan = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.width < it.boundsInRoot.height * 1.5f }.maxBy { it.boundsInRoot.right + it.boundsInRoot.bottom }
        rule.clickAt(scan.boundsInRoot.center)
        rule.waitForText("Snap Tips")
    }

    /** The shutter: centre of the bottom bar, level with the "Photos" button. */
    private fun shutter() =
        rule.clickAt(Offset(rule.onRoot().fetchSemanticsNode().boundsInRoot.center.x, rule.waitForText("Photos").fetchSemanticsNode().boundsInRoot.center.y))

    /** "Photos" opens the system picker, which answers with [file]. */
    private fun pickInAlbum(file: File) {
        rule.clickText("Photos")
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(rule.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
    }

    private fun scannedSignature() =
        DataSet.signature(DataSet.decodeBase64(backend.server.lastRequest("/task/scan")!!.str("content")!!)!!)!!

    /** The tips sheet; the camera's photo is scanned, polled to done and shown as the result. */
    @Test
    fun cameraPhotoReachesResult() {
        openCamera("images/monstera.png")
        rule.clickText("Snap Tips"); rule.clickText("OK")
        val polls = backend.server.requests.count { it.path == "/task/get" }
        shutter()
        rule.waitForText("Swiss Cheese Plant", 30_000)
        rule.waitForText("Monstera deliciosa")
        val monstera = DataSet.signature(data("images/monstera.png").readBytes())!!
        assertTrue(DataSet.distance(scannedSignature(), monstera) < DataSet.MATCH)
        // running (1), running (2), done (4)
        assertEquals(polls + 3, backend.server.requests.count { it.path == "/task/get" })
    }

    /** "Choose" opens the candidate on screen; its care card opens the care sheet; save opens the space chooser. */
    @Test
    fun chooseOpensTheCandidateOnScreen() {
        openCamera("images/monstera.png")
        shutter()
        rule.waitForText("Choose", 30_000)
        rule.onRoot().performTouchInput { swipeLeft(startX = right * 0.8f, endX = right * 0.1f, durationMillis = 300) }
        rule.waitForIdle()
        val texts = rule.screenTexts()
        assertTrue(texts.toString(), "Swiss Cheese Plant" !in texts)
        val second = texts[texts.indexOf("Choose") - 2]
        rule.clickText("Choose")
        rule.waitForText(second)
        assertTrue("Swiss Cheese Plant" !in rule.screenTexts())
        rule.clickText("Water")
        rule.waitForText("Water when the top half of the soil is dry.")
        rule.onAllNodesWithText("Save to My Plants")[0].performClick()
        rule.waitForText("Living Room")
    }

    /** The album: a photo picked in the system picker is identified. */
    @Test
    fun albumPhotoReachesResult() {
        openCamera(null)
        pickInAlbum(data("images/aloe.png"))
        rule.waitForText("Aloe Vera", 30_000)
    }

    /** The album: a picked photo that can no longer be read ends at "not found". */
    @Test
    fun unreadableAlbumPhotoReachesNotFound() {
        openCamera(null)
        pickInAlbum(data("images/deleted.png"))
        rule.waitForText("Sorry, couldn't identify", 30_000)
    }

    /** An unknown photo ends at "not found"; "Identify again" returns to the camera. */
    @Test
    fun unknownPhotoReachesNotFound() {
        openCamera("photos/unknown.png")
        shutter()
        rule.waitForText("Sorry, couldn't identify", 30_000)
        rule.waitForText("Identify again").performScrollTo().performClick()
        rule.waitForText("Snap Tips")
    }

    /** A scan that never finishes ends at "no match"; "Find by name" opens the search. */
    @Test
    fun slowScanReachesNoMatch() {
        backend.server.scanRunningPolls = 1000
        try {
            openCamera("images/basil.png")
            shutter()
            rule.waitForText("Analyzing")
            rule.mainClock.advanceTimeBy(40_000)
            rule.clickText("Find by name", 30_000)
            rule.waitForText("Search")
        } finally { backend.server.scanRunningPolls = 2 }
    }

    /** Without the permission the camera asks on resume; a denial shows the dialog and the shutter takes nothing. */
    @Test
    fun deniedCameraShowsPermissionDialog() {
        openCamera("images/monstera.png", grant = false)
        rule.waitForText("Allow access to camera")
        val asked = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        rule.runOnIdle { rule.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        rule.waitForText("Camera permission needed")
        rule.clickText("Continue without permission")
        val scans = backend.server.requests.count { it.path == "/task/scan" }
        shutter()
        rule.waitForText("Allow access to camera")
        assertEquals(scans, backend.server.requests.count { it.path == "/task/scan" })
        rule.clickAt(Offset(66f, 66f)) // close
        rule.waitForText("Create a new space")
    }
}
