package com.albevo.plantid

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import com.albevo.plantid.base.retrofit.data.LoginEntity
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.data.model.AppLocalState
import com.albevo.plantid.server.BackendServer
import com.albevo.plantid.ui.screens.user.UserDataHelper
import com.android.billingclient.api.BillingTestControl
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import kotlinx.coroutines.GlobalScope
import java.io.File

/**
 * Starts the backend replacement once, points the app's base URL at it, and gives every test a
 * new install: the app's in-memory session is cleared (Robolectric clears the stored one).
 */
class BackendRule(private val returningUser: Boolean = false) : ExternalResource() {
    val server: BackendServer get() = shared

    override fun before() {
        shared
        // The system creates the app's provider before the application; Robolectric does not.
        Robolectric.setupContentProvider(BaseContentProvider::class.java)
        UserDataHelper.accessToken = ""
        UserDataHelper.refreshToken = ""
        UserDataHelper.appLocalState = AppLocalState()
        UserDataHelper.loginEntity = LoginEntity()
        BillingTestControl.reset()
        System.clearProperty("plantid.camera.image")
        // A returning free user: the guide and the first paywall were seen on an earlier start.
        if (returningUser) {
            UserDataHelper.saveAppLocalState(GlobalScope, AppLocalState(isFinishedGuidance = true, firstShowRetention = false))
        }
    }

    companion object {
        val shared: BackendServer by lazy {
            BackendServer().start().also { System.setProperty("plantid.base.url", it.baseUrl) }
        }
    }
}

typealias AppRule = AndroidComposeTestRule<*, out ComponentActivity>

/** Waits until a node with [text] shows (substring match), then returns it. */
fun AppRule.waitForText(text: String, timeoutMillis: Long = 15_000): SemanticsNodeInteraction {
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodesWithText(text, substring = true)[0]
}

fun AppRule.clickText(text: String, timeoutMillis: Long = 15_000) {
    waitForText(text, timeoutMillis).performClick()
    waitForIdle()
}

/** The texts on screen, in the order of the semantics tree. */
fun AppRule.screenTexts(): List<String> {
    val out = ArrayList<String>()
    fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    walk(onRoot(useUnmergedTree = true).fetchSemanticsNode())
    return out
}

/** Draws the window into a PNG (captureToImage times out under Robolectric with Compose 1.7). */
fun AppRule.screenshot(name: String): File = runOnIdle {
    val root = activity.window.decorView
    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bmp))
    val out = File(System.getProperty("shot.dir", "target"), name)
    out.parentFile?.mkdirs()
    out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    out
}

/** Waits until the splash's login has stored an access token, then returns it. */
fun AppRule.loggedIn(): String {
    waitUntil(15_000) { waitForIdle(); UserDataHelper.accessToken.isNotEmpty() }
    return UserDataHelper.accessToken
}

/**
 * For a [BackendRule] with returningUser: the splash logs in and opens the paywall
 * (`pay?fromPage=main`); its close icon leads to the main screen (My Plants).
 */
fun AppRule.openMyPlants() {
    // The paywall ignores taps while its products load (a spinner covers it): wait for them.
    waitForText("Continue")
    waitUntil(15_000) {
        if (onAllNodesWithText("Create a new space").fetchSemanticsNodes().isEmpty()) {
            onAllNodes(hasContentDescription("")).fetchSemanticsNodes().firstOrNull()?.let {
                onAllNodes(hasContentDescription(""))[0].performClick()
            }
            waitForIdle()
        }
        onAllNodesWithText("Create a new space").fetchSemanticsNodes().isNotEmpty()
    }
}
