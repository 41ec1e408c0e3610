/*
 * Holds ready-made composable lambdas that callers can pass around as card content. Each is a
 * fixed, no-argument call into CardFeature, CardPlan or CardDelete, or a plain Column of two Text
 * lines. Each lambda is a top-level val, created once and shared by every caller, and none of them
 * reads state or takes input.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.myplant.identifier.R

/**
 * Each feature card pairs a title, a body text and a mipmap image resource, and the four feature
 * lambdas differ only in these three values.
 */
val cardLambdaOne: @Composable () -> Unit = { CardFeature(
    title = "Detailed Results",
    description = "Create unlimited plant scans per month with our super advanced plant scan technology and get accurate results in seconds!",
    imageRes = R.mipmap.card_detailed_result
) }

val cardLambdaTwo: @Composable () -> Unit = { CardFeature(
    title = "Care Reminders",
    description = "Stay on top of your plant care with **Leafwise's** custom care reminders.\nChoose up to three different questions to answer and reminders days for each plant and we'll do the rest.",
    imageRes = R.mipmap.card_care_remainders
) }

val cardLambdaThree: @Composable () -> Unit = { CardFeature(
    title = "Unlimited Plants",
    description = "We understand that as a passionate plant lover, your collection can grow. Enjoy the freedom to add as many plants as you desire to your personalized garden within the app.",
    imageRes = R.mipmap.card_unlimited_plant
) }

val cardLambdaFour: @Composable () -> Unit = { CardFeature(
    title = "Plant Profiles",
    description = "Keep track of all the details of your plants, such as the date you scanned them, and their health. Create custom care reminders and interact with an advanced plant care chatbot.",
    imageRes = R.mipmap.card_plant_profile
) }

val cardLambdaFive: @Composable () -> Unit = { Column {
    Text("111111")
    Text("222222")
} }

val cardLambdaSix: @Composable () -> Unit = { CardPlan(title = "1123", desc = "王小明") }

/**
 * onDelete is an empty lambda here, so pressing delete in this card runs no action.
 */
val cardLambdaSeven: @Composable () -> Unit = { CardDelete(
    title = "Delete Plant",
    description = "Are you sure you want to delete your Saved Plant?",
    onDelete = {}
) }
