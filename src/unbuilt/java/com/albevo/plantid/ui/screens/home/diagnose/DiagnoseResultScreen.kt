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

@Composable
fun DiagnoseResultContainer(
    title: String = "",
    appState: PlantIdAppState,
    onAction : () -> Unit,
    content: @Composable () -> Unit
){

    // The same scrollState drives both the column scroll and the top bar's show flag, so both must
    // stay on one state.
    val (scrollState,show) = scrollStateAndShowBackToolbar()
    WrapTopBar(
        topBar = show,
        titleState = mutableStateOf(title),
        onAction = onAction){
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            content()
        }
    }

}


@Composable
fun DiagnoseResultScreen(
    appState : PlantIdAppState,
    data : String = "1",
    mode : Int = 1,
    model : DiagnoseResultViewModel = viewModel(
        factory = DiagnoseResultViewModel.provideFactory(data, mode)
    )
){

    val uiState by model.uiState.collectAsStateWithLifecycle()
    appState.enableScreenTrack()
    // Keyed on type, so the event fires once each time type changes to 2, not on every
    // recomposition.
    LaunchedEffect(uiState.type){
        if(uiState.type == 2){
            appState.tracker.event(Event.DiscernResult)
        }
    }
    // Keyed on Unit, so this runs only on the first composition of this screen.
    LaunchedEffect(Unit){
        appState.getActivity()?.removeSnapshotListener()
    }

    when{
        // This wait state wins over every other branch, so a VIP check never runs while loading.
        uiState.isLoading || uiState.type > 4 || uiState.type == 3 -> Waiting()
        // A null login entity makes this comparison null rather than false, so only a logged-in
        // user whose VIP check fails lands on the paywall. Logged-out users fall through to the
        // result branches.
        UserDataHelper.loadLoginEntity()?.isVipValid() == false &&
                (uiState.type == 2  ||
                uiState.type == 1) -> {
            // This falls back to an empty image string when no diagnose has arrived yet.
            val image = uiState.diagnose?.firstImage ?: ""
            DiagnoseUnVipScreen(image =image,
                onBack = {appState.navController.popBackStack()},
                onStartFreeTrial = {
                    appState.tracker.event(Event.EntryPlantClinc)
                    if(UserDataHelper.hasLoggedIn() == true)
                        appState.navController.navigate(MONETIZATION)
                    else{
                        // Users who are not logged in go to login instead of the paywall route.
                        appState.getActivity()?.jumpLogin()
                    }
                })
        }
        else -> {
            // Loading, type 3 and types above 4 were caught earlier, so only 1, 2, 4 or values of
            // 0 and below reach here. 1 and 2 have screens, and the rest show the no-match screen.
            when(uiState.type){
                2 -> {
                    val diagnose = uiState.diagnose
                    if(diagnose != null) {
                        KnownQuestionResultScreen(appState, diagnose)
                    }
                    else {
                        Waiting()
                    }
                }
                1 -> {
                    val diagnose =  uiState.diagnose
                    val image = uiState.diagnose?.firstImage ?: ""
                    if(diagnose != null){
                        HealthQuestionResultScreen(image = image, diagnose = diagnose, appState = appState, myPlantsViewModel = appState.spaceViewModel)
                    }else{
                        Waiting()
                    }
                }
                else -> {
                    DiagnoseNoMatchPlantScreen(appState = appState)
                }
            }
        }
    }
}

@Composable
fun HealthQuestionResultScreen(
    diagnose: Diagnose,
    appState: PlantIdAppState?,
    image : String,
    myPlantsViewModel: SpaceViewModel,
    model: DiagnoseResultViewModel = viewModel()
){

    val spaceUiState by myPlantsViewModel.uiState.collectAsState()
    val hasAddMyPlants = remember{ mutableStateOf(false) }

    LaunchedEffect(Unit) {
        hasAddMyPlants.value = false
    }

    val isFeedback = rememberSaveable { mutableStateOf(false) }
    // The sheet is driven only by this state. Setting an ADD_PLANT sheet opens it, and
    // SpaceOperationFlow writes each change back through onSheetAction.
    val sheetAction = remember{ mutableStateOf(SpaceOperationSheet()) }
    var showFeedback = rememberSaveable { mutableStateOf(false) }
    // The login branch sets isFeedback to true. This effect clears both flags so that a later true
    // value changes the key and runs the effect again.
    LaunchedEffect(isFeedback.value){
        if(isFeedback.value){
            showFeedback.value = false
            isFeedback.value = false
        }
    }

    Scaffold(bottomBar = {
        DiagnoseResultBottomBar(
            mode = ResultTopBarMode.STRESS,
            onFavor = {
                sheetAction.value = SpaceOperationSheet(
                    type = SpaceOperationSheet.ADD_PLANT,
                    plants = Plants(diagnose.plantBase, diagnose.pestId),
                    isSimulate = false
                )
            },
            plantBase = diagnose.plantBase
        )
    }){
        when{
            model.isShowing.value -> {
                // When isShowing is true but the flag is off, the body renders nothing at all.
                if(Constant.ENABLE_PREDICTION){
                    PredictivePlantPest(diagnose = diagnose,image, appState)
                }
            }
            else -> {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())) {

                    StressPlantDetail(diagnose = diagnose, image = image, appState = appState)
                    LeavesDetail(diagnose = diagnose)
                    HealthCareResult(appState, diagnose = diagnose,enterDiscernPlant = {
                        if(UserDataHelper.hasLoggedIn()){
                            showFeedback.value = false
                            appState?.popAndNavigateTo(FEEDBACK,DIAGNOSE)
                        }else{
                            isFeedback.value = true
                            appState?.getActivity()?.jumpLogin()
                        }
                    })
                    LiftUsSatisfaction(
                        diagnose = diagnose,
                        onFeedback = {

                        },
                        onShare = {

                        }
                    )
                }

            }
        }

        Spacer(modifier = Modifier.padding(bottom = 24.dp))

    }

    // appState is nullable in the signature, but the !! here throws if it is null. Callers must
    // pass a non-null value.
    SpaceOperationFlow(
        appState = appState!!,
        sheetAction = sheetAction.value,
        viewModel = myPlantsViewModel,
        onSheetAction = { value ->
            sheetAction.value = value
        }
    )


}



@Composable
fun KnownQuestionResultScreen(
    appState: PlantIdAppState,
    diagnose: Diagnose,
    model: DiagnoseResultViewModel = viewModel()
){

    val isFeedback = remember { mutableStateOf(false) }
    val isLogged = remember { mutableStateOf(false) }
    var showFeedback = rememberSaveable { mutableStateOf(false) }
    // Same flag reset as the stress screen. The effect must turn isFeedback back to false, or the
    // next login jump would not relaunch it.
    LaunchedEffect(isFeedback.value){
        if(isFeedback.value){
            showFeedback.value = false
            isFeedback.value = false
        }
    }

    LaunchedEffect(Unit) {
        // Login state is read once at first composition and does not follow later logins.
        isLogged.value = UserDataHelper.hasLoggedIn()
    }
    val showSheet = remember{ mutableStateOf(SpaceOperationSheet()) }
    Scaffold(bottomBar = {
        DiagnoseResultBottomBar(
            mode = ResultTopBarMode.KNOWN,
            onFavor = {
                showSheet.value = SpaceOperationSheet(
                    type = SpaceOperationSheet.ADD_PLANT,
                    plants = Plants(diagnose.plantBase, 0L)
                )
                      },
            plantBase = diagnose.plantBase)
    }) {
        when {
            model.isShowing.value -> {
                PredictivePlantDetail(diagnose = diagnose, image = diagnose.plantBase.image, appState = appState)
            }
            else -> {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())) {

                    // For plant id 42 the route is DETAILS + "/42?isFilling=0".
                    DiagnoseBasicIntroduction(diagnose = diagnose, appState = appState, showGuide = {}, onDetail = {
                        appState.navController.navigate(
                            DETAILS + "/${diagnose.plantBase.id}?isFilling=0")

                        appState.tracker.event(Event.PlantClinc)
                    })

                    SpacerAlpha()
                    DisplayAllByFlow(diagnose, model,appState)

                    HealthCareResult(appState, diagnose = diagnose, title = "Any Inquiries?",enterDiscernPlant = {
                        if(UserDataHelper.hasLoggedIn()){
                            showFeedback.value = false
                            appState.popAndNavigateTo(FEEDBACK,DIAGNOSE)
                        }else{
                            isFeedback.value = true
                            appState.getActivity()?.jumpLogin()
                        }
                    })

                }

            }
        }




    }

    SpaceOperationFlow(
        appState = appState,
        sheetAction = showSheet.value,
        viewModel = appState.spaceViewModel,
        onSheetAction = { it ->
            showSheet.value = it
        }
    )
}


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
    // Clip comes before background, so the white fill is cut to the 12dp rounded corners. Swapping
    // them would paint square corners.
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
