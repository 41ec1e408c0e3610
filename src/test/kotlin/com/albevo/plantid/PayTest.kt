package com.albevo.plantid

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.albevo.plantid.ui.screens.user.UserDataHelper
import com.android.billingclient.api.BillingTestControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

private fun AppRule.clickExact(text: String) {
    waitForText(text)
    onNodeWithText(text).performClick()
    waitForIdle()
}

private fun AppRule.closePaywall() {
    waitForText("Yearly Access")
    onAllNodes(hasContentDescription(""))[0].performClick()
    waitUntil(5_000) { onAllNodesWithText("Yearly Access").fetchSemanticsNodes().isEmpty() }
}

/** The last request to [path] from the app's current user (the server is shared by all tests). */
private fun BackendRule.lastOf(path: String = "/pay/callback") = server.requests.lastOrNull {
    it.path == path && it.bearer?.let(server::uidOf) == server.uidOf(UserDataHelper.accessToken)
}

private fun AppRule.openedUrl(): String? {
    waitForIdle()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PayTest {
    @get:Rule(order = 0)
    val backend = BackendRule(returningUser = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun uid() = backend.server.uidOf(UserDataHelper.accessToken)!!

    /**
     * The splash's paywall lists the server's products at the store's prices, the trial
     * switch lists the trial, terms and privacy open the browser, close leads to My Plants; the
     * Settings banner opens the popup paywall, whose close goes back to Settings.
     */
    @Test
    fun paywallShowsProductsTrialLinksAndCloses() {
        rule.waitForText("$29.99/Year")
        assertNotNull(backend.lastOf("/product/subscription/find/all"))
        rule.waitForText("Weekly Access")
        rule.waitForText("$4.99/Week")
        rule.onNode(isToggleable()).performClick()
        rule.waitForText("3-Day Free Trial")
        rule.waitForText("Then $4.99/Week")
        rule.waitForText("Try for Free")
        rule.clickText("Terms of Use")
        assertEquals("http://legal.example/terms-of-service.html", rule.openedUrl())
        rule.clickText("Privacy Policy")
        assertEquals("https://legal.example/privacy-policy.html", rule.openedUrl())
        rule.closePaywall()
        rule.waitForText("My Plants")
        rule.onAllNodesWithContentDescription("Action")[0].performClick()
        rule.clickText("Try Premium for Free")
        rule.closePaywall()
        rule.waitForText("Try Premium for Free")
    }

    /**
     * An unpaid store flow shows the failure and tells the server nothing; an approved one
     * is verified by the server for the chosen product and makes the user VIP.
     */
    @Test
    fun subscribeFailsUnpaidAndMakesVipWhenApproved() {
        rule.clickText("Weekly Access")
        rule.clickExact("Continue")
        rule.waitForText("Payment Fail")
        assertNull(backend.lastOf())
        assertFalse(backend.server.isVip(uid()))
        assertFalse(UserDataHelper.loginEntity.vip)

        BillingTestControl.approveNextPurchase()
        rule.clickExact("Continue")
        rule.waitForText("Congratulations")
        assertEquals("plantid_weekly", backend.lastOf()!!.str("productId"))
        assertTrue(backend.server.isVip(uid()))
        assertTrue(UserDataHelper.loadLoginEntity()!!.isVipValid)
        rule.waitForText("My Plants")
    }

    /**
     * With nothing bought, restore fails; a store purchase the server could not record
     * (the session had expired) is recovered by restore, which saves the VIP user.
     */
    @Test
    fun restoreFailsWithNothingBoughtAndRecoversAPaidPurchase() {
        rule.waitForText("Yearly Access")
        rule.clickExact("Restore")
        rule.waitForText("Restore Failed")
        assertNull(backend.lastOf())

        val token = UserDataHelper.accessToken
        backend.server.expireAccessToken(token)
        BillingTestControl.approveNextPurchase()
        rule.clickExact("Continue")
        rule.waitForText("Payment Fail")
        assertFalse(backend.server.isVip(backend.server.uidOf(token)!!))
        rule.waitUntil(15_000) { UserDataHelper.accessToken != token }

        rule.clickExact("Restore")
        rule.waitForText("Congratulations")
        assertTrue(backend.server.isVip(uid()))
        assertTrue(UserDataHelper.loadLoginEntity()!!.isVipValid)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RetentionTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * After the guide, the first close of the paywall opens the retention offer with the
     * best offer preselected; its close goes to the photo guide, and the offer is what is bought.
     */
    @Test
    fun firstCloseOfThePaywallOffersTheBestOffer() {
        repeat(3) { rule.clickText("Next") }
        rule.closePaywall()
        rule.waitForText("Special Offer")
        rule.waitForText("Yearly Offer")
        rule.waitForText("$14.99/Year")
        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.waitForIdle()
        rule.waitForText("Identify My Plant")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Special Offer")
        BillingTestControl.approveNextPurchase()
        // The offer reloads on return and the spinner takes taps until it is done.
        rule.waitUntil(15_000) {
            rule.onNodeWithText("Continue").performClick()
            backend.lastOf() != null
        }
        rule.waitForText("Congratulations")
        assertEquals("plantid_yearly_offer", backend.lastOf()!!.str("productId"))
    }
}
