/*
 * Provides two composables that draw the same arrow icon from R.mipmap.ic_arrow_right with a null
 * contentDescription, plus one Modifier-taking lambda that draws nothing.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.myplant.identifier.R

val careLambdaOne: @Composable () -> Unit = { Icon(
    painter = painterResource(id = R.mipmap.ic_arrow_right),
    contentDescription = null // 装饰性图标,无需描述
) }

val careLambdaTwo: @Composable () -> Unit = { Icon(
    painter = painterResource(id = R.mipmap.ic_arrow_right),
    contentDescription = null // 装饰性图标,无需描述
) }

val careLambdaThree: @Composable (Modifier) -> Unit = { }
