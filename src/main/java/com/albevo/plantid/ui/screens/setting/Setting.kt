/*
 * Builds the settings screen: a premium banner, rows for the terms of service and privacy policy
 * pages, a feedback address that can be copied, and the app version. On first composition it loads
 * the saved login entity through UserDataHelper. Until that load sets a value, the banner shows
 * the trial offer. Tapping the address copies it and raises a flag that shows a centered toast; a
 * second effect clears the flag after two seconds. All navigation and link opening goes through
 * the optional app state, so with a null state every tap except the copy does nothing.
 */
package com.albevo.plantid.ui.screens.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galviren.caldiet.utils.openUrl
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.data.LoginEntity
import com.albevo.plantid.ui.common.composables.CenterActionToolbar
import com.albevo.plantid.ui.common.composables.FullScreenScaffold
import com.albevo.plantid.ui.screens.home.identification.careCard
import com.albevo.plantid.ui.screens.home.identification.defaultImageCard
import com.albevo.plantid.ui.screens.user.UserDataHelper
import com.albevo.plantid.ui.theme.bodyLargeRegular
import com.albevo.plantid.ui.theme.bodyMediumMedium
import com.albevo.plantid.ui.theme.labelRegularTall
import com.albevo.plantid.ui.theme.primaryBackground
import com.albevo.plantid.ui.theme.textPrimary
import com.myplant.identifier.BuildConfig
import com.myplant.identifier.R
import kotlinx.coroutines.delay

/**
 * The state defaults to null so the preview can call this without an app state. Every use of it is
 * a safe call, so a missing state turns navigation and link clicks into no-ops instead of
 * failures.
 */
@Composable
fun SettingScreen(
    state: PlantIdAppState? = null
) {
    // CompositionLocal values can only be read during composition, so the clipboard manager is
    // captured here and the click lambda below uses the captured value.
    val clipboardManager = LocalClipboardManager.current

    // Null means the entity has not loaded yet. Both the banner text and the banner click treat
    // null the same as a non-premium user.
    var loginEntity by remember { mutableStateOf<LoginEntity?>(null) }
    // This flag drives two things: whether the copy toast is visible, and when the reset effect
    // restarts.
    var copied by remember { mutableStateOf(false) }

    // 初始化数据
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time the screen enters composition. Later
        // recompositions do not reload it.
        loginEntity = UserDataHelper.loadLoginEntity()
    }

    // copied 延迟重置
    LaunchedEffect(copied) {
        // The effect restarts each time copied changes. Example: a tap at 0 ms sets it true, this
        // waits 2000 ms and sets it false. A second tap at 1000 ms writes true again, but the
        // value does not change, so the effect does not restart. The toast still hides at 2000 ms.
        // When copied changes back to false, the effect restarts, and this check makes that run do
        // nothing.
        if (copied) {
            delay(2000)
            copied = false
        }
    }

    FullScreenScaffold(
        containerColor = primaryBackground,
        topBar = {
            CenterActionToolbar(
                title = stringResource(R.string.set_up),
                resId = R.mipmap.ic_arrow_left,
                startAction = { state?.navigateUp() },
            )
        },
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box stacks the text column on top of the banner image. matchParentSize below
            // makes the text and its tap area cover exactly the image's bounds.
            Box {
                Image(
                    painter = painterResource(R.mipmap.img_setup_title),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(97.dp),
                    contentScale = ContentScale.Crop
                )
                // Premium section
                Column(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(start = 20.dp, bottom = 13.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // A user whose premium is valid gets no action on tap. Everyone else,
                            // including the case where the entity has not loaded yet, is sent to
                            // the pay popup route tagged with the settings page as its source.
                            if (loginEntity != null && loginEntity?.isVipValid!!) {
                                return@clickable
                            }
                            state?.navigateTo("pay/popup?fromPage=setting")
                        },
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // This is the same condition as the click handler, so the banner's text always
                    // agrees with what a tap does.
                    if (loginEntity != null && loginEntity?.isVipValid!!) {
                        Text(
                            text = "Premium is valid until",
                            style = bodyMediumMedium,
                            color = textPrimary
                        )
                        // The end time is shown exactly as stored on the entity, with no date
                        // formatting here.
                        Text(
                            text = loginEntity?.vipEndTime!!,
                            style = labelRegularTall,
                            color = textPrimary
                        )
                    } else {
                        Text(
                            text = "Try Premium for Free",
                            style = bodyMediumMedium,
                            color = textPrimary
                        )
                        Text(
                            text = "Claim your offer now",
                            style = labelRegularTall,
                            color = textPrimary
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.size(15.dp))
            // This Box lets the copy toast, declared after the column, draw on top of the cards
            // and centered over them.
            Box {
                Column(
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // An empty description and subtitle make careCard act as a plain one-line row.
                    // Tapping it opens the terms page through the app state's context.
                    careCard(
                        modifier = Modifier,
                        image = painterResource(R.mipmap.ic_shield),
                        title = stringResource(R.string.user_services_agreement),
                        description = "",
                        subtitle = "",
                        titleStyle = bodyLargeRegular,
                        titleMaxLines = 1,
                        titleOverflow = TextOverflow.Ellipsis,
                        subtitleMaxLines = 1,
                        subtitleOverflow = TextOverflow.Ellipsis,
                        height = 20F,
                        onClick = {
                            state?.context?.openUrl("http://landing.app.example/terms-of-service.html")
                        }
                    )
                    // This row works the same way as the terms row, but opens the privacy policy
                    // page.
                    careCard(
                        modifier = Modifier,
                        image = painterResource(R.mipmap.ic_article),
                        title = stringResource(R.string.privacy_policy),
                        description = "",
                        subtitle = "",
                        titleStyle = bodyLargeRegular,
                        titleMaxLines = 1,
                        titleOverflow = TextOverflow.Ellipsis,
                        subtitleMaxLines = 1,
                        subtitleOverflow = TextOverflow.Ellipsis,
                        height = 20F,
                        onClick = {
                            state?.context?.openUrl("https://landing.app.example/privacy-policy.html")
                        }
                    )
                    // The card itself is passed enabled = false. Copying is handled by the
                    // clickable Text inside its content instead.
                    defaultImageCard(
                        modifier = Modifier.fillMaxWidth(),
                        image = painterResource(R.mipmap.ic_email),
                        enabled = false,
                        height = 20F
                    ) {
                        Row {
                            Text(
                                modifier = Modifier.clickable {
                                    // This puts the address on the clipboard, then sets copied to
                                    // true. That change shows the toast and starts the timed reset
                                    // above.
                                    clipboardManager.setText(AnnotatedString("Feedback@support.example"))
                                    copied = true
                                },
                                text = "Feedback@support.example",
                                style = bodyLargeRegular,
                                color = textPrimary,
                                textDecoration = TextDecoration.Underline
                            )
                        }
                    }
                    // The overlay slot puts the version text in the row next to the title.
                    careCard(
                        modifier = Modifier,
                        image = painterResource(R.mipmap.ic_info),
                        title = stringResource(R.string.version_number),
                        description = "",
                        subtitle = "",
                        titleStyle = bodyLargeRegular,
                        titleMaxLines = 1,
                        titleOverflow = TextOverflow.Ellipsis,
                        subtitleMaxLines = 1,
                        subtitleOverflow = TextOverflow.Ellipsis,
                        height = 20F,
                        overlay = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // VERSION_NAME comes from BuildConfig, which is generated when the
                                // app is built. It is drawn at half alpha so it reads as secondary
                                // text.
                                Text(
                                    text = BuildConfig.VERSION_NAME,
                                    style = bodyLargeRegular,
                                    color = textPrimary.copy(alpha = 0.5f)
                                )
                            }
                        }
                    )
                }

                // 复制成功提示
                Column(modifier = Modifier.align(Alignment.Center)) {
                    // top-level overload, not the ColumnScope one
                    androidx.compose.animation.AnimatedVisibility(visible = copied) {
                        // Inside a ColumnScope, the unqualified call would pick the column-scoped
                        // overload. The fully qualified name above selects the top-level one
                        // instead. The toast animates in and out as copied toggles.
                        CopySuccessToast()
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSetting() {
    // The preview renders the screen with a null state, so the banner and link taps do nothing
    // there.
    Surface(modifier = Modifier.fillMaxSize()) {
        SettingScreen()
    }
}
