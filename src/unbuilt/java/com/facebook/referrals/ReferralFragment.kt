/*
 * Runs a referral dialog in a Chrome custom tab. onCreate makes a ReferralClient pointing back at
 * this fragment. onResume builds the dialog parameters with a random state challenge and starts
 * CustomTabMainActivity with request code 1. onActivityResult checks that the returned redirect's
 * state matches the challenge, then hands the result to the hosting activity and finishes it. The
 * client's expectedChallenge carries the challenge between these two steps.
 */
package com.facebook.referrals

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.facebook.CustomTabMainActivity
import com.facebook.FacebookSdk
import com.facebook.internal.CustomTab
import com.facebook.internal.CustomTabUtils
import com.facebook.internal.Utility
import com.facebook.login.CustomTabPrefetchHelper

import java.math.BigInteger
import java.security.SecureRandom

open class ReferralFragment : Fragment() {
    /**
     * Set in onCreate, which runs before onResume and onActivityResult use it.
     */
    lateinit var referralClient: ReferralClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        referralClient = ReferralClient()
        referralClient.fragment = this
    }

    /**
     * Opens the referral dialog in a Chrome custom tab. If the tab can't be started, the hosting
     * activity is finished with an error message.
     */
    override fun onResume() {
        super.onResume()
        val client = referralClient
        val hostActivity = client.fragment.activity
        if (hostActivity != null
            && hostActivity.checkCallingOrSelfPermission("android.permission.INTERNET") == 0
        ) {
            // Stays null when no Chrome package is found, which leads to the error path below.
            if (client.currentPackage == null) {
                client.currentPackage = CustomTabUtils.getChromePackage()
            }
            if (client.currentPackage != null) {
                val params = Bundle()
                // Random challenge that the redirect has to send back as "state"
                client.expectedChallenge = BigInteger(100, SecureRandom()).toString(32)
                params.putString(
                    "redirect_uri",
                    CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.getApplicationId() + "://authorize")
                )
                params.putString("app_id", FacebookSdk.getApplicationId())
                params.putString("state", client.expectedChallenge)
                // Warms up the custom tab with the same URL that CustomTabMainActivity will open.
                if (FacebookSdk.hasCustomTabsPrefetching) {
                    CustomTabPrefetchHelper.mayLaunchUrl(CustomTab.getURIForAction("share_referral", params))
                }
                val intent = Intent(client.fragment.activity, CustomTabMainActivity::class.java)
                intent.putExtra("CustomTabMainActivity.extra_action", "share_referral")
                intent.putExtra("CustomTabMainActivity.extra_params", params)
                if (client.currentPackage == null) {
                    client.currentPackage = CustomTabUtils.getChromePackage()
                }
                intent.putExtra("CustomTabMainActivity.extra_chromePackage", client.currentPackage)
                // Request code 1 is the only one onActivityResult handles.
                client.fragment.startActivityForResult(intent, 1)
                return
            }
        }
        // Reached when the host activity is missing, the internet permission is not granted or no
        // Chrome package was found.
        val errorIntent = Intent()
        errorIntent.putExtra(
            "error_message",
            "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed"
        )
        val fragment = client.fragment
        if (fragment.isAdded) {
            val activity = fragment.activity
            if (activity != null) {
                // 0 is Activity.RESULT_CANCELED.
                activity.setResult(0, errorIntent)
                activity.finish()
            }
        }
    }

    /**
     * Completes the referral dialog and passes its result on to the hosting activity.
     *
     * @param resultCode the result code
     * @param data the result data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val client = referralClient
        var code = resultCode
        // Starts true, so when no challenge is stored the state is not compared.
        var isChallengeValid = true
        if (requestCode == 1) {
            if (data != null) {
                val url = data.getStringExtra("CustomTabMainActivity.extra_url")
                // Only redirects back to this app's authorize URI are parsed; any other URL leaves
                // data and the result code as they came.
                if (url != null
                    && url.startsWith(
                        CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.getApplicationId() + "://authorize")
                    )
                ) {
                    val values = Utility.parseUrlQueryString(Uri.parse(url).query)
                    if (client.expectedChallenge != null) {
                        val state = values.getString("state")
                        isChallengeValid = client.expectedChallenge == state
                        // Cleared so each challenge is compared only once.
                        client.expectedChallenge = null
                    }
                    if (isChallengeValid) {
                        // Copies the redirect's query parameters into the result extras.
                        data.putExtras(values)
                    } else {
                        data.putExtra(
                            "error_message",
                            "The referral response was missing a valid challenge string."
                        )
                        // Turns the result into RESULT_CANCELED.
                        code = 0
                    }
                }
            }
            val fragment = client.fragment
            if (fragment.isAdded) {
                val activity = fragment.activity
                if (activity != null) {
                    // The activity is finished even when data is null, passing on the custom tab's
                    // own result code.
                    activity.setResult(code, data)
                    activity.finish()
                }
            }
        }
    }
}
