/*
 * Keeps Compose lambdas as single shared values, grouped by area into nested objects, so each
 * lambda is built once and reused. Space lambdas draw a more-horizontal icon or a colored space
 * icon, and the sheets lambdas stack two empty buttons in a column.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.common.enums.IconColor
import com.myplant.identifier.R

internal object ComposableSingletons {
    internal object SpaceKt {
        /**
         * Empty column content, so composing it adds nothing.
         */
        val lambda2: @Composable ColumnScope.() -> Unit = {
        }
        /**
         * A null contentDescription keeps the icon out of accessibility services, and size and
         * tint use Icon's defaults.
         */
        val lambda3: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.mipmap.baseline_more_horiz_24),
                contentDescription = null
            )
        }
        val lambda4: @Composable LazyItemScope.() -> Unit = {
            spaceIcon(IconColor.Green)
        }
        val lambda5: @Composable LazyItemScope.() -> Unit = {
            spaceIcon(IconColor.LightGreen)
        }
        /**
         * Every item gets the red icon, whatever Int is passed in.
         */
        val lambda6: @Composable LazyItemScope.(Int) -> Unit = {
            spaceIcon(IconColor.Red)
        }
        /**
         * Uses the same icon as lambda3, but fixed at 20 dp and tinted white.
         */
        val lambda7: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.mipmap.baseline_more_horiz_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
    }

    internal object TextFieldKt {

        val lambda2: @Composable () -> Unit = {
        }
    }

    internal object SheetsKt {

        val lambda2: @Composable RowScope.() -> Unit = {
        }
        /**
         * Reads lambda4 only when composed, after the object has finished initializing, so this
         * forward reference is already set.
         */
        val lambda3: @Composable () -> Unit = {
            Column {
                // Both buttons have no-op click handlers and empty content rows.
                Button(onClick = { }, content = lambda2)
                Button(onClick = { }, content = lambda4)
            }
        }
        val lambda4: @Composable RowScope.() -> Unit = {
        }
    }
}
