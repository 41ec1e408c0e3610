/*
 * Draws the app's bottom bar, but only while the current destination lies inside the
 * "main_navigation" graph. The bar is a white 48dp strip of tab buttons, one for each entry in
 * NavigationObject.items, with a raised round scan button on its right. The current back stack
 * entry is read as Compose state, so every navigation recomposes the bar. Each recomposition
 * decides again whether the bar shows and which tab is highlighted. Tab taps call the
 * NavController directly, while the scan button goes through PlantIdAppState.navigateTo.
 */
package com.albevo.plantid.ui.bottomNav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.theme.AccentColor
import com.albevo.plantid.ui.theme.poppinsFamily
import com.myplant.identifier.R

@Composable
fun MyBottomNavigation(state: PlantIdAppState) {
    // This is null until the NavController has a back stack entry, and in that case the ?.run
    // below renders nothing.
    val currentDestination = state.navController.currentBackStackEntryAsState().value?.destination
    currentDestination?.run {
        // hierarchy walks from the destination up through its parent graphs, so the bar shows on
        // any screen nested at any depth in the "main_navigation" graph.
        if (currentDestination.hierarchy.any {
                it.route == "main_navigation"
            }) {
            // The outer row is 76dp tall but transparent. With bottom alignment, the 48dp white
            // strip sits at its bottom and leaves 28dp (76 - 48) above it for the scan circle to
            // rise into.
            Row(
                Modifier
                    .background(Color.Transparent, shape = RectangleShape)
                    .fillMaxWidth()
                    .height(76.dp),
                Arrangement.Start,
                Alignment.Bottom
            ) {
                // This row takes all the width left after the 98dp-wide scan box, and the
                // equal-weight tabs split it. For example, a 360dp screen leaves 262dp, about
                // 87.3dp per tab.
                Row(
                    Modifier
                        .background(Color.White, shape = RectangleShape)
                        .weight(1f)
                        .height(48.dp),
                    Arrangement.Start,
                    Alignment.Top
                ) {
                    NavigationObject.items.forEach {
                        // A tab counts as selected when its route appears anywhere in the current
                        // hierarchy, so it stays highlighted while the destination is nested under
                        // that route.
                        val selected =
                            currentDestination.hierarchy.any { item -> item.route == it.direction.route }
                        // Each tab fills the strip's height and an equal share of its width. Its
                        // click has no indication (no ripple), unlike the scan button below.
                        Column(
                            Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The route is forced non-null here, so each item's Direction
                                    // must carry a route or the tap throws. popUpTo pops the
                                    // entries above the main_navigation graph and saves their
                                    // state. restoreState brings back the target tab's saved
                                    // stack. launchSingleTop avoids a second copy when the tab is
                                    // already on top.
                                    state.navController.navigate(it.direction.route!!) {
                                        popUpTo("main_navigation") {
                                            saveState = true
                                        }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                            Arrangement.Center,
                            Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = if (selected) it.iconChecked else it.iconUnchecked),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            // Unselected labels use the same dark colour at half alpha rather than
                            // a separate colour.
                            Text(
                                text = stringResource(id = it.title),
                                color = if (selected) Color(0xFF252527) else Color(0xFF252527).copy(alpha = 0.5f),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = poppinsFamily,
                                lineHeight = 15.sp
                            )
                        }
                    }
                }
                // The 98dp spacer sets this box's width. With BottomCenter, both children align to
                // the row bottom, so the 76dp circle overlaps the spacer and rises 28dp above the
                // strip. This leaves 11dp of strip on each side ((98 - 76) / 2).
                Box(contentAlignment = Alignment.BottomCenter) {
                    // This continues the white strip beneath the circle, so the strip runs
                    // unbroken to the right edge.
                    Spacer(
                        modifier = Modifier
                            .width(98.dp)
                            .height(48.dp)
                            .background(Color.White, shape = RectangleShape)
                    )
                    // clip comes before background, so the white fill is circular despite the
                    // RectangleShape argument. It forms an 8dp ring ((76 - 60) / 2) around the
                    // accent button.
                    Box(
                        modifier = Modifier
                            .size(76.dp)
                            .clip(CircleShape)
                            .background(Color.White, shape = RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Because clip precedes clickable, the default ripple shown here stays
                        // inside the accent circle.
                        Box(
                            modifier = Modifier
                                .size(60.dp)
                                .clip(CircleShape)
                                .background(AccentColor, shape = RectangleShape)
                                .clickable {
                                    // This navigates by a literal route string rather than through
                                    // an item Direction.
                                    state.navigateTo("identify/take_photo")
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_scan_white),
                                contentDescription = null,
                                modifier = Modifier.size(22.dp)
                            )
                        }
                    }
                }

            }
        }
    }
}
