/*
 * Draws the non-member diagnosis result body: the photo at imageUrl shown large, a warning
 * headline, a clickable locked card with a blurred copy of the same photo, and a bottom unlock
 * button. The card and the button both call the same onClick, so either tap leads to the single
 * unlock path the caller supplies. The function extends ColumnScope, so its leading 40dp Spacer
 * lands in the caller's column. Everything else sits in its own centered, full-width Column padded
 * 15dp on each side.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.common.composables.IconAndButton
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.theme.bodyMediumSemibold
import com.albevo.plantid.ui.theme.bodySmallBold
import com.albevo.plantid.ui.theme.captionRegularAccent
import com.albevo.plantid.ui.theme.borderColor
import com.albevo.plantid.ui.theme.cardColor
import com.albevo.plantid.ui.theme.diseaseTitleColor
import com.albevo.plantid.ui.theme.overlayColor
import com.albevo.plantid.ui.theme.subtitleColor
import com.albevo.plantid.ui.theme.titleBold
import com.albevo.plantid.ui.theme.unlockButtonColor
import com.myplant.identifier.R

/**
 * [ColumnScope]中使用
 * 非会员结果根布局
 */
@Composable
internal fun ColumnScope.DiagnoseUnVipScreenContent(imageUrl: String, onClick: () -> Unit) {
    Spacer(Modifier.height(40.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip runs before border, so the rectangular 4dp border is drawn inside the 16dp rounded
        // clip and its corners are cut off along with the image.
        AsyncImageWithDefault(
            painter = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(235.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = 4.dp,
                    color = borderColor,
                    shape = RectangleShape
                ),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(24.dp))
        Text(text = "Disease Found!", style = titleBold.copy(color = diseaseTitleColor))
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Urgent treatment is required",
            style = captionRegularAccent.copy(color = subtitleColor),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // Modifier order matters here. Clip followed by background gives the card rounded 12dp
        // corners, clickable after clip keeps the ripple inside them, and padding after clickable
        // makes the 12dp inset part of the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = cardColor,
                    shape = RectangleShape
                )
                .clickable(onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Builds the locked thumbnail: a 95dp box clipped to 8dp corners stacks the blurred
            // photo under a tinted overlay that holds a centered lock icon.
            Box(
                modifier = Modifier
                    .size(95.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // matchParentSize sizes the image to the Box without changing the Box's own 95dp
                // measurement. Compose ignores the 5dp blur below Android 12, where the photo
                // shows unblurred under the overlay.
                AsyncImageWithDefault(
                    painter = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .blur(5.dp),
                    contentScale = ContentScale.Crop,
                )
                // This is drawn after the image, so overlayColor covers the blurred photo.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(overlayColor)
                ) {
                    Image(
                        painter = painterResource(R.mipmap.ic_lock_white),
                        contentDescription = null,
                        Modifier
                            .align(Alignment.Center)
                            .size(28.dp),
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "Unlock for free", style = bodyMediumSemibold)
                Spacer(Modifier.height(4.dp))
                // The subtitle repeats the headline's caption text and passes its color separately
                // from the style.
                Text(
                    text = "Urgent treatment is required",
                    color = subtitleColor,
                    style = captionRegularAccent
                )
            }
        }
        // Takes any height left in this column after the other children are measured, which pushes
        // the unlock button to the bottom when there is spare room.
        Spacer(Modifier.weight(1f))
        // Clip before background gives the button a 23dp rounded background, and a tap goes to the
        // same onClick as the card.
        IconAndButton(
            modifier = Modifier
                .clip(RoundedCornerShape(23.dp))
                .background(unlockButtonColor),
            text = "Unlock for free",
            contentColor = Color.White,
            onClick = onClick,
            textStyle = bodySmallBold,
            horizontalArrangement = Arrangement.Center
        )
    }
}
