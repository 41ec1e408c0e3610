/*
 * Holds composable lambdas as object fields, so each lambda instance is created once and reused on
 * every composition. The fields hold a fixed version label, a centered white "Copy Success" toast
 * bar written for AnimatedVisibility content, and an entry that shows SettingScreen.
 */
package com.albevo.plantid.ui.screens.setting

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.albevo.plantid.ui.theme.ToastBackground
import com.albevo.plantid.ui.theme.bodyLargeRegular

object ComposableSingletons{
    val versionLambda:@Composable ()->Unit=@Composable {
        // The version string is a literal, so it must be edited by hand whenever the app version
        // changes.
        Text(text ="1.01.01",style = bodyLargeRegular)
    }

    /**
     * Typed as an AnimatedVisibilityScope extension so it can be passed directly as the content of
     * AnimatedVisibility.
     */
    val copySuccessLambda:@Composable (AnimatedVisibilityScope.()->Unit)={
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .padding(horizontal = 11.dp)
                .clip(
                    RoundedCornerShape(
                        6.dp
                    )
                )
                .background(ToastBackground, RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            Text(
                text = "Copy Success", style = bodyLargeRegular,color = Color.White
            )
        }
    }

    /**
     * Calls SettingScreen with no arguments.
     */
    val settingLambda:@Composable ()-> Unit={
        SettingScreen()
    }
}
