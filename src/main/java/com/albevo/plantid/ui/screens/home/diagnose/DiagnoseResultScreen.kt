/*
 * Shows the outcome of a plant diagnosis loaded by DiagnoseResultViewModel, picking a waiting
 * view, a locked screen, a known-question result, a health result or a no-match screen from the
 * state's loading flag, its type and the stored login's VIP flag. DiagnoseResultScreen collects
 * the view model's state and dispatches. Both result screens follow the same path: a Scaffold
 * whose bottom bar gets a nullable SpaceOperationSheet state, and a SpaceOperationFlow that
 * renders that sheet and writes changes back into it. Two saveable flags hold feedback progress,
 * and a timer effect hides the feedback area. SolutionsCard lays out text, a button and an image.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color

import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.common.composables.IconAndButton2
import com.albevo.plantid.ui.common.composables.Waiting
import com.albevo.plantid.ui.common.composables.WrapTopBar
import com.albevo.plantid.ui.common.composables.scrollStateAndShowBackToolbar
import com.albevo.plantid.ui.screens.home.identification.DiagnoseNoMatchPlantScreen
import com.albevo.plantid.ui.screens.home.identification.DiagnoseUnVipScreen
import com.albevo.plantid.ui.screens.home.space.SpaceOperationFlow
import com.albevo.plantid.ui.screens.home.space.SpaceOperationSheet
import com.albevo.plantid.ui.screens.home.space.SpaceViewModel
import com.albevo.plantid.ui.screens.user.UserDataHelper
import com.albevo.plantid.ui.theme.ButtonBackgroundColor
import com.albevo.plantid.ui.theme.DescTextStyle
import com.albevo.plantid.ui.theme.PrimaryTextColor
import com.albevo.plantid.ui.theme.SecondaryTextColor
import com.albevo.plantid.ui.theme.TitleTextStyle

/**
 * Wraps content in a vertically scrolling column under WrapTopBar, whose back-toolbar flag comes
 * paired with the column's scroll state; onAction becomes the bar's click handler.
 */
@Composable
fun DiagnoseResultContainer(
    title: String = "",
    appState: PlantIdAppState?,
    onAction : () -> Unit = {},
    content: @Composable () -> Unit
){

    val (scrollState,show) = scrollStateAndShowBackToolbar()
    WrapTopBar(
        showBackToolbar = show,
        label = mutableStateOf(title),
        onClick = onAction){
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            content()
        }
    }

}


/**
 * The default model comes from a factory keyed by data and mode, but viewModel returns the
 * instance already held by the current owner, so the factory only builds the first one.
 */
@Composable
fun DiagnoseResultScreen(
    appState : PlantIdAppState,
    data : String = "1",
    mode : Int = 1,
    model : DiagnoseResultViewModel = viewModel(
        factory = DiagnoseResultViewModel.provideFactory(data, mode)
    )
){

    val uiState = model.uiState.collectAsStateWithLifecycle()
    appState.enableScreenTrack()
    // Type 3 asks for the question form: it opens in place of this screen.
    DiagnoseResultNavigateEffect(appState, uiState)
    // Reminds the user every few seconds while the diagnosis is still running.
    DiagnoseResultSnackbarLoop(appState, uiState)

    // Branches are tested top to bottom, so waiting wins over the VIP check. Types 5 and above
    // show Waiting whoever the user is. A non-VIP user with type 4 is not gated and reaches the
    // inner else, so they see DiagnoseNoMatchPlantScreen.
    when{
        uiState.value.isLoading || uiState.value.type > 4 || uiState.value.type == 3 -> Waiting()
        // Only a user whose stored login is VIP sees a result of type 1 or 2; everyone else
        // gets the locked screen, whose image opens the paywall.
        UserDataHelper.loadLoginEntity()?.isVipValid != true &&
                (uiState.value.type == 2  ||
                uiState.value.type == 1) -> {
            val image = uiState.value.diagnose?.getFirstImage() ?: ""
            DiagnoseUnVipScreen(image =image,
                onLockClick = DiagnoseResultOpenPaywall(appState),
                closeOnClick = {appState.popBackStack()})
        }
        else -> {
            when(uiState.value.type){
                2 -> {
                    val diagnose = uiState.value.diagnose
                    // A type 2 state whose diagnose is still null falls back to the waiting view
                    // instead of failing.
                    if(diagnose != null) {
                        KnownQuestionResultScreen(appState, diagnose, model)
                    }
                    else {
                        Waiting()
                    }
                }
                1 -> {
                    val diagnose =  uiState.value.diagnose
                    val image = uiState.value.diagnose?.getFirstImage() ?: ""
                    if(diagnose != null){
                        // The space view model comes from appState, so sheet operations here share
                        // state with the rest of the app's space screens.
                        HealthQuestionResultScreen(image = image, diagnose = diagnose, appState = appState, myPlantsViewModel = appState.spaceViewModel, model = model)
                    }else{
                        Waiting()
                    }
                }
                else -> {
                    DiagnoseNoMatchPlantScreen(state = appState)
                }
            }
        }
    }
}

/**
 * Shows a health diagnosis with a bottom action bar and a feedback area. Saving to a space goes
 * through the shared sheet state that SpaceOperationFlow consumes.
 */
@Composable
fun HealthQuestionResultScreen(
    diagnose: Diagnose,
    appState: PlantIdAppState?,
    image : String,
    myPlantsViewModel: SpaceViewModel,
    model: DiagnoseResultViewModel = viewModel()
){

    // Plain collectAsState keeps collecting regardless of lifecycle, unlike the lifecycle-aware
    // collection in DiagnoseResultScreen.
    val spaceUiState = myPlantsViewModel.uiState.collectAsState()

    // rememberSaveable keeps both feedback flags across rotation and process recreation, so an
    // answered feedback is not asked for again after the screen is rebuilt.
    val isFeedback = rememberSaveable(init = IsFeedbackStateInit())
    // The sheet is driven only by this state. The save button sets an AddPlantToSpace sheet, and
    // SpaceOperationFlow writes each change back through its update callback.
    val sheetAction = remember{ mutableStateOf<SpaceOperationSheet?>(null) }
    val showFeedback = rememberSaveable(init = ShowFeedbackInitialState)
    // Once answered, the thanks stays for five seconds, then the feedback area goes.
    HealthQuestionEnabledDelay(isFeedback, showFeedback)

    // The bottom bar and the body are composable function values that are built and then invoked;
    // the body receives the Scaffold's inner padding through it.
    Scaffold(bottomBar = { HealthQuestionIconColumn(diagnose, sheetAction)() }) {
        HealthQuestionBody(appState, spaceUiState, image, showFeedback, isFeedback, diagnose, model)(it)
    }

    // The parameter is nullable, but this call requires a non-null appState and throws otherwise.
    SpaceOperationFlow(
        appState!!,
        sheetAction.value ?: SpaceOperationSheet(),
        myPlantsViewModel
    ) { value ->
        sheetAction.value = value
    }


}



/**
 * Same structure as the health screen, but its body comes from KnownQuestionResultScreenContent
 * and the space view model is read from appState.
 */
@Composable
fun KnownQuestionResultScreen(
    appState: PlantIdAppState,
    diagnose: Diagnose,
    model: DiagnoseResultViewModel = viewModel()
){

    val feedbackSent = rememberSaveable(init = IsFeedbackStateInit())
    val feedbackVisible = rememberSaveable(init = ShowFeedbackStateInit)
    // Once answered, the thanks stays for five seconds, then the feedback area goes.
    LaunchedEffect(feedbackSent.value){
        // The helper returns a suspend block that runs inside this effect's coroutine.
        KnownQuestionVisibilityTimer(feedbackSent, feedbackVisible)()
    }

    val showSheet = remember{ mutableStateOf<SpaceOperationSheet?>(null) }
    Scaffold(
        bottomBar = { HealthQuestionIconColumn(diagnose, showSheet)() },
        content = { KnownQuestionResultScreenContent(appState, diagnose, feedbackVisible, feedbackSent, model)(it) }
    )

    // KnownQuestionSheetSetter supplies the update callback that writes each sheet change back
    // into showSheet.
    SpaceOperationFlow(
        appState,
        showSheet.value ?: SpaceOperationSheet(),
        appState.spaceViewModel,
        KnownQuestionSheetSetter(showSheet)
    )
}


/**
 * Card with text on the left and an image on the right. Weights share the width left after the
 * 12dp spacer: on a 300dp row, 288dp remain, giving 201.6dp to the text column and 86.4dp to the
 * image.
 */
@Composable
fun SolutionsCard(
    modifier: Modifier = Modifier,
    text: String,  //卡片大标题 Right watering
    desc: String,  // 卡片识别 内容
    buttonText: String, // 按钮内容，Enable watering
    image: Painter,
    onClick: () -> Unit = {},
    icon : (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White, shape =  RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 内容布局
        Column(
            modifier = Modifier
                .padding(15.dp)
                .weight(0.70f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 大标题 Right watering
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = TitleTextStyle,
                color = PrimaryTextColor
            )

            Spacer(modifier = Modifier.height(6.dp))

            // 描述内容
            Text(
                text = desc,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                style = DescTextStyle,
                color = SecondaryTextColor,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The button's icon is optional; a null icon is passed straight through to
            // IconAndButton2.
            IconAndButton2(
                modifier = Modifier
                    .height(35.dp),
                icon = icon,
                color = ButtonBackgroundColor,
                onClick = onClick,
                content = {
                    Text(
                        text = buttonText,
                        style = TitleTextStyle,
                        color = PrimaryTextColor,
                        modifier = Modifier
                            .padding(8.dp)
                    )
                }
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // 右侧图片
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .weight(0.30f)
                .height(137.dp),
            contentScale = ContentScale.Crop
        )
    }
}
