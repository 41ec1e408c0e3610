/*
 * Compose screen shown while a plant is saved. Inside LoadingLayout it shows an animated leaf GIF
 * from the app assets, a heading, a caption and a small spinning progress indicator.
 * PlantSaveScreen builds its own Coil ImageLoader, picking a GIF decoder by API level. It passes
 * the asset's raw bytes to AsyncImage through that loader and ends with
 * IndeterminateCircularIndicator. The preview wraps the screen in PlantIdTheme so the theme's
 * styles and colours apply.
 */
package com.albevo.plantid.ui.screens.home.myPlants

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.plantid.base.utils.ImageUtils
import com.albevo.plantid.ui.common.composables.LoadingLayout
import com.albevo.plantid.ui.theme.PlantIdTheme
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.primaryColor
import com.albevo.plantid.ui.theme.subtitleBold
import com.albevo.plantid.ui.theme.textSecondary

/**
 * A progress spinner drawn in primaryColor over a white track, 6.dp tall and clipped to a rounded
 * shape.
 */
@Composable
fun IndeterminateCircularIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = Modifier
            .height(6.dp)
            .clip(RoundedCornerShape(22)),
        color = primaryColor,
        trackColor = Color.White
    )
}

@Composable
fun PlantSaveScreen(modifier: Modifier = Modifier, context: Context = BaseContentProvider.requireContext()) {
    // GIF decoding: ImageDecoder on API 28+, the legacy decoder below
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // Build.VERSION_CODES.P is API 28, so devices on API 27 or lower get GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    LoadingLayout {
        // The GIF is read from assets as a byte array and used as the request data. A null
        // contentDescription marks the image as decorative for accessibility services.
        AsyncImage(
            model = ImageRequest.Builder(context).data(ImageUtils.readAssetBytes(context, "leaf_animation.gif")).build(),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.size(100.dp)
        )
        // The spacers set a fixed 24.dp gap below the animation and a 42.dp gap above the spinner.
        Spacer(Modifier.height(24.dp))
        Text("Saving the plant", style = subtitleBold)
        Text(
            "We are saving White Waterlily to your list",
            style = captionRegularAccent,
            color = textSecondary
        )
        Spacer(Modifier.height(42.dp))
        // The spinner has no progress value, so it keeps animating for as long as this screen is
        // composed.
        IndeterminateCircularIndicator()
    }
}

/**
 * PlantSaveScreen takes its default context from BaseContentProvider.requireContext(), so the
 * preview passes no context of its own.
 */
@Preview
@Composable
fun PreviewSaveScreen(){
    PlantIdTheme {
        PlantSaveScreen()
    }
}
