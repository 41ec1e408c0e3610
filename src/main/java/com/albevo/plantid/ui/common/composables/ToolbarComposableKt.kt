/*
 * Provides Material 3 top app bar variants and a helper that decides from scroll position whether
 * a screen should show a solid back toolbar. A screen calls scrollStateAndShowBackToolbar,
 * attaches the returned ScrollState to its scrolling content, and passes the Boolean to
 * WrapTopBar. WrapTopBar then draws either the opaque BackToolbar or the transparent masked close
 * button, followed by the content. Most bars take their container color from the
 * defaultTopAppBarColors extension at the bottom of the file, and each preview wraps its bar in
 * PlantIdTheme except the last.
 */
package com.albevo.plantid.ui.common.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.poppinsFamily
import com.albevo.plantid.ui.theme.subtitleBold
import com.albevo.plantid.ui.theme.subtitleSemibold
import com.albevo.plantid.ui.theme.titleText
import com.albevo.plantid.ui.theme.topBarContainer
import com.myplant.identifier.R

// The back toolbar is shown once the scrolled distance (in dp) plus the status bar inset passes 220.
@Composable
fun scrollStateAndShowBackToolbar(): Pair<ScrollState, Boolean> {
    // ScrollState.value is in pixels, so it is divided by density to compare in dp with the status
    // bar inset, which calculateTopPadding already returns in dp.
    val scrollState = rememberScrollState()
    val localDensity = LocalDensity.current.density
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value
    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
    // pixel. Because remember has no keys, the block keeps the density and inset read during the
    // first composition. Example: density 2.75 and 550 px scrolled give 200 dp, plus a 24 dp inset
    // makes 224, which is above 220, so the result is true.
    val showBackToolbar by remember {
        derivedStateOf {
            scrollState.value / localDensity + statusBarHeight > 220
        }
    }
    // The Boolean is read here, so callers get its value for this composition and recompose when
    // it changes.
    return Pair(scrollState, showBackToolbar)
}

/**
 * The title is looked up from a string resource. The default navigation icon is a plain Close icon
 * shifted 12 dp, with no click handler of its own.
 */
@Composable
fun BasicToolbar(
    @StringRes titleId: Int,
    navigationIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = "Back button",
            modifier = Modifier.offset(x = 12.dp),
        )
    },
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(title = {
        Text(
            stringResource(titleId),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = poppinsFamily
        )
    }, navigationIcon = navigationIcon, actions = actions, colors = TopAppBarDefaults.defaultTopAppBarColors())
}

@Preview
@Composable
private fun BasicToolbarPreview() {
    PlantIdTheme {
        BasicToolbar(titleId = R.string.first_title, actions = {})
    }
}

@Composable
fun ActionToolbar(
    titleId: Int,
    @DrawableRes iconId: Int,
    endAction: () -> Unit,
) {
    // A single trailing IconButton calls endAction. Unlike BasicToolbar, this variant has no
    // navigation icon.
    TopAppBar(
        title = {
            Text(
                stringResource(titleId),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFamily
            )
        },
        actions = {
            Box() {
                IconButton(onClick = endAction) {
                    Icon(painterResource(iconId), contentDescription = "Action")
                }
            }
        },
        colors = TopAppBarDefaults.defaultTopAppBarColors()
    )
}

@Preview
@Composable
private fun ActionToolbarPreview() {
    PlantIdTheme {
        ActionToolbar(0, R.drawable.ic_filter) { }
    }

}

@Composable
fun CloseToolbar(@DrawableRes iconId: Int, modifier: Modifier, endAction: () -> Unit) {
    // The title is empty and the container is white. The caller's modifier is applied to the Box
    // around the trailing button, not to the bar itself.
    TopAppBar(
        title = { },
        actions = {
            Box(modifier = modifier) {
                IconButton(onClick = endAction) {
                    Icon(painterResource(iconId), contentDescription = "Action")
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
    )
}

@Preview
@Composable
fun PreviewCloseToolbar() {
    PlantIdTheme {
        CloseToolbar(iconId = R.mipmap.ic_close_white, Modifier) { }
    }

}

/**
 * Chooses between two bars on each composition, depending on showBackToolbar, and then emits
 * content in the same parent. The default modifier gives the solid bar a grey rectangular
 * background.
 */
@Composable
fun WrapTopBar(
    showBackToolbar: Boolean,
    label: MutableState<String>,
    onClick: () -> Unit,
    setBackToolbarVisibility: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier.background(Color.Gray, RectangleShape),
    @DrawableRes closeIcon: Int = R.mipmap.ic_close_white,
    content: @Composable () -> Unit,
) {
    if (showBackToolbar) {
        // The solid bar shows label.value centered, uses the dark close icon, and is raised with
        // zIndex 1 so it draws above siblings such as the content.
        BackToolbar(
            iconId = R.mipmap.ic_close,
            modifier = modifier.zIndex(1f),
            title = label.value,
            startAction = onClick
        )
        // The callback runs directly during composition rather than in an effect, so it fires on
        // every recomposition of this function, not only when the value changes.
        setBackToolbarVisibility(true)
    } else {
        // A transparent Surface keeps the masked close button above the content while the content
        // shows through the bar.
        Surface(modifier = Modifier.zIndex(1f), color = Color.Transparent) {
            BackToolbarWithMask(resId = closeIcon, onClick = onClick)
        }
        setBackToolbarVisibility(false)
    }
    // Content comes after the bar, so its placement depends on the parent the caller puts
    // WrapTopBar in.
    content()
}

@Composable
fun BackToolbar(@DrawableRes iconId: Int, modifier: Modifier, title: String = "", startAction: () -> Unit) {
    // No colors are passed, so the bar uses CenterAlignedTopAppBar's own defaults rather than
    // topBarContainer.
    CenterAlignedTopAppBar(title = {
        Text(
            title, style = subtitleBold.copy(color = titleText)
        )
    }, modifier = modifier, navigationIcon = {
        IconButton(onClick = startAction, modifier = Modifier.offset(x = 12.dp)) {
            Icon(painterResource(iconId), contentDescription = "Action", modifier = Modifier.size(24.dp))
        }
    })

}

@Preview
@Composable
fun PreviewBackToolbar() {
    PlantIdTheme {
        BackToolbar(iconId = R.mipmap.ic_close, modifier = Modifier, title = "") { }
    }

}

/**
 * Builds a transparent, title-less bar whose only visible part is a round, dimmed button behind a
 * white icon.
 */
@Composable
fun BackToolbarWithMask(@DrawableRes resId: Int, onClick: () -> Unit) {
    CenterAlignedTopAppBar(title = {
        Text(
            "", style = subtitleBold.copy(color = titleText)
        )
    }, navigationIcon = {
        IconButton(
            onClick = onClick, modifier = Modifier
                .offset(x = 19.dp)
                .clip(RoundedCornerShape(24.dp))
                .padding(0.dp)
                .background(color = Color(0x1F000000), shape = RectangleShape)
                .size(36.dp)
        ) {
            val painter = painterResource(id = resId)
            // The icon is tinted white to stand out against the dim circle, and contentDescription
            // is null.
            Icon(painter, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White)
        }
    }, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent))

}

@Preview
@Composable
fun PreviewBackToolbarWithMask() {
    PlantIdTheme {
        BackToolbarWithMask(resId = R.mipmap.ic_close_white) { }
    };
}

@Composable
fun CenterActionToolbar(
    title: String, @DrawableRes resId: Int, style: TextStyle = subtitleSemibold,
    colors: TopAppBarColors = TopAppBarDefaults.defaultTopAppBarColors(),
    startAction: () -> Unit,
) {
    // The title style and bar colors can be overridden, while the navigation button always draws
    // resId at 24 dp.
    CenterAlignedTopAppBar(title = { Text(title, style = style) }, modifier = Modifier, navigationIcon = {
        IconButton(onClick = startAction) {
            Icon(
                painterResource(id = resId), contentDescription = "Action", modifier = Modifier.size(24.dp)
            )
        }
    }, colors = colors)
}

@Preview
@Composable
fun PreviewCenterActionToolbar() {
    PlantIdTheme {
        CenterActionToolbar("", resId = R.mipmap.ic_close_gray) { }
    };
}

@Composable
fun CenterActionNoBackToolbar(title: String, modifier: Modifier = Modifier) {
    // Draws a centered title only, with no navigation icon or actions.
    CenterAlignedTopAppBar(title = {
        Text(
            title, style = subtitleBold.copy(color = titleText)
        )
    }, modifier = modifier, colors = TopAppBarDefaults.defaultTopAppBarColors())
}

@Preview
@Composable
fun PreviewCenterActionNoBackToolbar() {
    // Unlike the other previews, this one is not wrapped in PlantIdTheme.
    CenterActionNoBackToolbar(title = "Search")
}

/**
 * Shared by most bars in this file, so changing topBarContainer recolors all of them together.
 */
@Composable
internal fun TopAppBarDefaults.defaultTopAppBarColors(): TopAppBarColors =
    topAppBarColors(containerColor = topBarContainer)

/**
 * Same as defaultTopAppBarColors, but the container color is supplied by the caller.
 */
@Composable
internal fun TopAppBarDefaults.customTopAppBarColor(containerColor: Color): TopAppBarColors =
    topAppBarColors(containerColor = containerColor)
