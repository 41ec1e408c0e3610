/*
 * Holds composable lambdas as fixed shared instances, so callers reuse one object instead of
 * building a new lambda each time. Most are empty; the others build toolbar content from fixed
 * resources with empty trailing lambdas. `lambda-13` wraps `lambda-12` in a Surface.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.myplant.identifier.R

@Suppress("ktlint")
internal object ComposableSingletonsToolbarComposableKt {

    @JvmField
    val `lambda-1`: @Composable () -> Unit = {}

    @JvmField
    val `lambda-2`: @Composable RowScope.() -> Unit = {}

    @JvmField
    val `lambda-3`: @Composable () -> Unit = {}

    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        CloseToolbar(
            R.mipmap.ic_close_black,
            Modifier,
        ) { }
    }

    @JvmField
    val `lambda-5`: @Composable () -> Unit = {
        CenterActionToolbar(
            stringResource(R.string.diseases),
            R.mipmap.ic_arrow_left,
        ) {}
    }

    /**
     * The Box has no children, so its centre alignment places nothing and the lambda draws
     * nothing.
     */
    @JvmField
    val `lambda-6`: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {

        }
    }

    @JvmField
    val `lambda-7`: @Composable () -> Unit = {}

    @JvmField
    val `lambda-8`: @Composable () -> Unit = {}

    @JvmField
    val `lambda-9`: @Composable () -> Unit = {}

    @JvmField
    val `lambda-10`: @Composable () -> Unit = {}

    @JvmField
    val `lambda-11`: @Composable () -> Unit = {}

    @JvmField
    val `lambda-12`: @Composable () -> Unit = {
        ActionToolbar(
            R.string.app_name,
            R.mipmap.ic_settings_black,
        ) { }
    }

    /**
     * `lambda-12` is read only when this lambda runs, which is after the object has finished
     * initialising, so it is never null here.
     */
    @JvmField
    val `lambda-13`: @Composable () -> Unit = {
        Surface(content = `lambda-12`)
    }
}
