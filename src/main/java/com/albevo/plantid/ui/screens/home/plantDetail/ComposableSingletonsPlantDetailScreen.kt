/*
 * Holds a composable that draws the ic_diagnose_checked mipmap with a null content description, so
 * accessibility services treat it as decorative.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.myplant.identifier.R

val imageLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.ic_diagnose_checked),
        contentDescription = null
    )


}
