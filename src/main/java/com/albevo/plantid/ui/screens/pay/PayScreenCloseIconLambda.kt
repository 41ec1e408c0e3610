/*
 * Draws the pay screen's white close icon at a fixed 24 dp size.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.myplant.identifier.R

@Composable
internal fun PayScreenCloseIconLambda() {
	// The size modifier fixes it at 24 dp whatever the bitmap's own dimensions.
	Image(
		painter = painterResource(R.mipmap.ic_close_white), contentDescription = "Action",
		modifier = Modifier.size(24.dp)
	)
}
