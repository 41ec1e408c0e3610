/*
 * Draws the retention screen's white close icon at the image's intrinsic size.
 */
package com.albevo.plantid.ui.screens.pay

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.myplant.identifier.R

@Composable
internal fun RetentionScreenCloseIconLambda() {
	// A null description marks the icon as decorative to accessibility services.
	Image(
		painter = painterResource(R.mipmap.ic_close_white), contentDescription = null
	)
}
