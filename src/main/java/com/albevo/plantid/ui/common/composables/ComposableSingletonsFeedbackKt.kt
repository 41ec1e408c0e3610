/*
 * Provides the feedback prompt, the view shown once feedback is done (FeedBackOk), and the two
 * vote icons tinted with the theme's downvoteColor and upvoteColor.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.albevo.plantid.ui.theme.downvoteColor
import com.albevo.plantid.ui.theme.upvoteColor
import com.myplant.identifier.R

/**
 * Both vote handlers are empty lambdas, so taps on this prompt trigger nothing.
 */
val feedbackLambdaOne: @Composable () -> Unit = { FeedBack(
    text = "Did we diagnose it correctly?",
    upVoteOnClick = { },
    downVoteOnClick = { }
) }

val feedbackLambdaTwo: @Composable () -> Unit = { Icon(
    painter = painterResource(id = R.mipmap.ic_downvote),
    contentDescription = "",
    tint = downvoteColor
) }

val feedbackLambdaThree: @Composable () -> Unit = { Icon(
    painter = painterResource(id = R.mipmap.ic_upvote),
    contentDescription = "",
    tint = upvoteColor
) }

val feedbackLambdaFour: @Composable () -> Unit = { FeedBackOk() }
