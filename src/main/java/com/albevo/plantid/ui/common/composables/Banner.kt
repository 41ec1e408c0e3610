/*
 * Compose helpers that load images from a data string with Coil and show placeholders, plus
 * banner, rounded-image and titled-section layouts built on them. There are two
 * AsyncImageWithDefault overloads. One hands painter placeholders straight to AsyncImage. The
 * other uses SubcomposeAsyncImage to compose a tinted placeholder box while loading and on
 * failure. ImageBanner feeds the second overload into BannerContent, which stacks the image and
 * then an overlay. RoundedImage uses the painter overload with caller content drawn above it.
 * MaskIconButton, RoundedImageText and TitleContent are standalone layout pieces.
 */
package com.albevo.plantid.ui.common.composables

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.albevo.plantid.ui.theme.MaskBackground
import com.albevo.plantid.ui.theme.PlaceholderBackground
import com.albevo.plantid.ui.theme.subtitleSemibold
import com.myplant.identifier.R

/**
 * Painter-based overload. It is chosen whenever a caller passes error, as RoundedImage does. The
 * string is wrapped in an ImageRequest built from the current Context. The placeholder default is
 * resolved through painterResource during composition. By default fallback reuses the error
 * painter. The default onError logs the throwable under the tag "ImageLoadError"; passing null
 * turns that logging off.
 */
@Composable
fun AsyncImageWithDefault(
    painter: String,
    modifier: Modifier,
    placeholder: Painter? = painterResource(id = R.drawable.placeholder),
    error: Painter?,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = { error ->
        Log.e("ImageLoadError", "Image loading failed: ${error.result.throwable.message}", error.result.throwable)
    },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    clipToBounds: Boolean = true,
    modelEqualityDelegate: EqualityDelegate = DefaultModelEqualityDelegate,
) {
    // contentDescription is fixed to null here, so accessibility services skip images from this
    // overload.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(painter).build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
        clipToBounds = clipToBounds,
        modelEqualityDelegate = modelEqualityDelegate,
    )
}

/**
 * Slot-based overload. Calls that pass contentDescription or size, like ImageBanner, resolve here.
 * Instead of painters, it composes the same placeholder box for both the loading and error states,
 * with the icon sized by size.
 */
@Composable
fun AsyncImageWithDefault(
    painter: String,
    contentDescription: String?,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    clipToBounds: Boolean = true,
    modelEqualityDelegate: EqualityDelegate = DefaultModelEqualityDelegate,
    size: PlaceholderSize = PlaceholderSize.Mid(),
) {
    // Subcomposition lets the loading and error slots be full composables rather than painters.
    // Both slots reapply the caller's modifier to their Box, so the rounded placeholder background
    // covers the same area the image would.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(painter).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        // The same placeholder box is shown while loading and when loading fails
        loading = {
            Box(
                modifier = modifier.background(PlaceholderBackground, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The icon's edge is size.size taken as dp, so PlaceholderSize picks the icon
                // scale independently of the box, which is as large as the caller's modifier makes
                // it.
                Image(
                    painter = painterResource(id = R.mipmap.ic_placeholder),
                    contentDescription = null,
                    modifier = Modifier.size(size.size.dp)
                )
            }
        },
        error = {
            Box(
                modifier = modifier.background(PlaceholderBackground, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_placeholder),
                    contentDescription = null,
                    modifier = Modifier.size(size.size.dp)
                )
            }
        },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
        clipToBounds = clipToBounds,
        modelEqualityDelegate = modelEqualityDelegate,
    )
}

/**
 * Fixed 285dp-tall container with only the top corners rounded at 24dp. The bottom stays square,
 * and anything drawn outside is clipped. The width is not set here, so it follows the content and
 * the incoming constraints.
 */
@Composable
fun BannerContent(
    overlay: @Composable BoxScope.() -> Unit = {},
    imageContent: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .height(285.dp)
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
    ) {
        // The image is composed first and the overlay second, so the overlay draws on top of the
        // image. Swapping these calls would hide the overlay behind the picture.
        imageContent(this)
        overlay(this)
    }
}

/**
 * The overlay sits in a matchParentSize box aligned to BottomCenter. Overlay content therefore
 * lands at the banner's bottom edge without changing the banner's size. A null overlay leaves that
 * box empty. The image uses Crop inside the fillMaxSize area, so it fills the 285dp height and
 * trims any excess.
 */
@Composable
fun ImageBanner(
    image: String,
    overlay: (@Composable BoxScope.() -> Unit)? = null
) {
    return BannerContent(
        overlay = {
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.BottomCenter) {
                overlay?.invoke(this)
            }
        },
        imageContent = {
            AsyncImageWithDefault(
                painter = image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                size = PlaceholderSize.Large()
            )
        }
    )
}


@Composable
fun MaskIconButton(
    icon: Painter,
    onClick: () -> Unit,
    backgroundColor: Color = MaskBackground,
    padding: Float = 4f
) {
    // The y offset adds the status-bar top inset to padding. For example, a 24dp inset with the
    // default padding of 4 places the button 28dp down and 19dp in, clear of the status bar when
    // drawn edge-to-edge. Because offset comes after size, it moves the drawing without taking
    // layout space. The 24dp corner clip on a 32dp box is limited to half the side, so the button
    // is a circle. The clip precedes the background, so the rectangle background is cut to that
    // circle.
    return IconButton(
        onClick = onClick,
        modifier = (Modifier
            .size(32.dp)
            .offset(
                x = 19.dp,
                y = WindowInsets.statusBars
                    .asPaddingValues()
                    .calculateTopPadding() + padding.dp
            )
            .clip(shape = RoundedCornerShape(24.dp))
            .background(color = backgroundColor, shape = RectangleShape))
    ) {
        // The icon fills the whole 32dp button and is always tinted white, whatever the source
        // painter's colours.
        Icon(
            painter = icon,
            contentDescription = "Action",
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }
}


/**
 * Clipping before clickable keeps the touch ripple inside the rounded corners. IntrinsicSize.Min
 * gives the Box the minimum intrinsic height of its children. The image uses matchParentSize,
 * which does not count toward that size, so content sets the height and the image stretches to
 * fill it. Passing error selects the painter overload, which has the default placeholder drawable.
 */
@Composable
fun RoundedImage(
    image: String,
    modifier: Modifier,
    onClick: () -> Unit = {},
    cornerRadius: Float = 8f,
    content: @Composable BoxScope.()  -> Unit = {}
) {
    return Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius.dp))
            .clickable(onClick = onClick)
            .height(IntrinsicSize.Min)
    ) {
        AsyncImageWithDefault(
            painter = image,
            modifier = Modifier.matchParentSize(),
            error = painterResource(id = R.drawable.placeholder),
            onError = { error ->
                Log.e("ImageLoadError", "Image loading failed: ${error.result.throwable.message}", error.result.throwable)
            },
            contentScale = ContentScale.Crop
        )

        // content is composed after the image, so text or badges appear over it.
        content()
    }
}

@Composable
fun RoundedImageText(modifier: Modifier, desc: String, padding: Float, style: TextStyle, color: Color) {
    // Padding comes after fillMaxWidth, so the text is inset by padding dp on every side within
    // the full available width.
    return  Text(
        text = desc,
        modifier = modifier
            .fillMaxWidth()
            .padding(padding.dp),
        color = color,
        style = style
    )
}

/**
 * modifier wraps the whole section and gets the top padding. contentModifier applies only to the
 * title row. startPadding indents just the title through a spacer that is zero-width by default.
 * spacing separates the title row from content.
 */
@Composable
fun TitleContent(
    title: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    topPadding: Float = 24f,
    spacing: Float = 10f,
    startPadding: Float = 0f,
    content: @Composable () -> Unit,
) {
    return Column(modifier = modifier.padding(top = topPadding.dp)) {
        Row(
            contentModifier
        ) {
            Spacer(modifier = Modifier.width(startPadding.dp))
            Text(title, style = subtitleSemibold)
        }

        Spacer(modifier = Modifier.height(spacing.dp))

        content()
    }
}

/**
 * Design-time preview of ImageBanner with a sample URL and no overlay.
 */
@Composable
@Preview(showBackground = true)
fun PreviewImageBanner() {
    return ImageBanner(
        image = "https://cdn.example/test/img_test_plant.jpg",
        overlay = null
    )
}
