/*
 * Builds the body of a care-detail bottom sheet from one CareDetailData state holder, a nullable
 * app state and a close callback. If the data has a video, that video fills a fixed-height slot;
 * otherwise the secondary title is shown, but only when it is non-empty. The description text
 * always follows, with a bottom spacer ending the column.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import android.net.Uri
import com.google.gson.Gson
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.ui.theme.DescriptionColor
import com.albevo.plantid.ui.theme.SecTitleColor
import com.albevo.plantid.ui.theme.bodyMediumRegular
import com.albevo.plantid.ui.theme.bodyMediumSemibold

val careDetailLambda: @Composable (MutableState<CareDetailData>, PlantIdAppState?, () -> Unit) -> Unit = {
        bottomSheetData, appState, closeBottomSheet ->

    Column(modifier = Modifier.padding(horizontal = 15.dp)) {

        // The video and the secondary title never both appear. The let block ends with a Spacer
        // call, which returns Unit rather than null, so the elvis fallback runs only when video is
        // null.
        bottomSheetData.value.video?.let {
            // On change the sheet closes first, then the route passes the video as encoded JSON in its id
            // argument; with a null appState it only closes.
            Video(
                video = it,
                modifier = Modifier.fillMaxWidth().height(194.dp),
                onClick = {
                    closeBottomSheet()
                    appState?.navigateTo(
                        route = "video?id=" + Uri.encode(Gson().toJson(
                            bottomSheetData.value.video
                        ))
                    )
                })
            Spacer(Modifier.height(15.dp))
        } ?: run {
            // An empty secTitle draws nothing, not even its 25 dp gap, so the description starts
            // at the top of the column.
            if (bottomSheetData.value.secTitle.isNotEmpty()) {
                Text(
                    bottomSheetData.value.secTitle,
                    color = SecTitleColor,
                    style = bodyMediumSemibold
                )
                Spacer(Modifier.height(25.dp))
            }
        }

        Text(
            bottomSheetData.value.description,
            color = DescriptionColor,
            style = bodyMediumRegular
        )
        Spacer(Modifier.height(50.dp))
    }
}
