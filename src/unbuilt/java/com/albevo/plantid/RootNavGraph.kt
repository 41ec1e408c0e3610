package com.albevo.plantid

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

/**
 * Implementing the function type lets an instance be passed wherever a NavGraphBuilder builder
 * lambda is expected, and calling it registers both graphs.
 */
class RootNavGraph(
    private val navActions: NavActions,
    private val appState: PlantIdAppState,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // The nested graph route "main_navigation" is the popUpTo target in
        // PlantIdAppState.clearAndNavigate, so renaming it here breaks that call. Entering the
        // graph opens "my_plants".
        graphBuilder.navigation(
            startDestination = "my_plants",
            route = "main_navigation",
            builder = { mainRoute(appState) }
        )
        // These screens sit on the outer builder beside the nested graph, so clearAndNavigate to
        // one of them leaves it directly above the main_navigation entry.
        graphBuilder.MainNavGraph(navActions, appState)
    }

}


/**
 * 主导航图中的页面
 */
fun NavGraphBuilder.mainRoute(
    appState: PlantIdAppState
) {
    composable(
        route = "my_plants",
    ) { MyPlantsScreen(appState) }
    composable(
        route = "diagnose",
    ) { DiagnoseScreen(appState) }
    composable(
        route = "search",
    ) { SearchScreen(appState) }
}


/**
 * 添加全局页面
 */

fun NavGraphBuilder.MainNavGraph(
    navActions: NavActions,
    appState: PlantIdAppState
) {
    composable(
        route = "guide/main",
    ) { GuideMainScreen(appState) }
    // Callers build the concrete route, e.g. "guide/take_photo?showTipsSheet=true"; the literal
    // true or false is parsed into the Boolean argument.
    composable(
        route = "guide/take_photo?showTipsSheet={showTipsSheet}",
        arguments = listOf(navArgument("showTipsSheet") { type = NavType.BoolType }),
    ) {
        GuideTakePhotoScreen(
            navActions,
            appState
        )
    }
    composable(
        route = "splash",
    ) { SplashScreen(appState) }
    // A path argument must be present for the route to match: "my_plant/42" opens this screen with
    // id "42".
    composable(
        route = "my_plant/{id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { MyPlantScreen(appState) }
    composable(
        route = "plant/{id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { PlantScreen(appState) }
    composable(
        route = "identify/no_result?isFromGuide={isFromGuide}",
        arguments = listOf(navArgument("isFromGuide") { type = NavType.BoolType }),
    ) { IdentifyNoResultScreen(appState) }
    composable(
        route = "identify/not_found?image={image}",
        arguments = listOf(navArgument("image") { type = NavType.StringType }),
    ) { IdentifyNotFoundScreen(appState) }
    composable(
        route = "identify/result?isFromGuide={isFromGuide}",
        arguments = listOf(navArgument("isFromGuide") { type = NavType.BoolType }),
    ) { IdentifyResultScreen(appState) }
    // Query arguments are matched by name, so their order in the caller's string need not follow
    // this pattern.
    composable(
        route = "identify/detail?plantCode={plantCode}&isIdentify={isIdentify}&isExample={isExample}",
        arguments = listOf(
            navArgument("plantCode") { type = NavType.StringType },
            navArgument("isIdentify") { type = NavType.BoolType },
            navArgument("isExample") { type = NavType.BoolType },
        ),
    ) { IdentifyDetailScreen(appState) }
    composable(
        route = "identify/take_photo",
    ) { IdentifyTakePhotoScreen(appState) }
    composable(
        route = "diagnose/take_photo",
    ) { DiagnoseTakePhotoScreen(appState) }
    composable(
        route = "disease/search",
    ) { DiseaseSearchScreen(appState) }
    // String values travel inside the route, so text containing "&", "?", "/" or "#" has to be
    // URL-encoded by the caller or the route is split wrongly.
    composable(
        route = "diagnose/questions_form?diagnoseStr={diagnoseStr}",
        arguments = listOf(navArgument("diagnoseStr") { type = NavType.StringType }),
    ) { DiagnoseQuestionsFormScreen(appState) }
    composable(
        route = "identify/waiting?images={images}&isExample={isExample}&isFromGuide={isFromGuide}",
        arguments = listOf(
            navArgument("images") { type = NavType.StringType },
            navArgument("isExample") { type = NavType.BoolType },
            navArgument("isFromGuide") { type = NavType.BoolType },
        ),
    ) { IdentifyWaitingScreen(appState) }
    composable(
        route = "diagnose/questions_skip?image={image}",
        arguments = listOf(navArgument("image") { type = NavType.StringType }),
    ) { DiagnoseQuestionsSkipScreen(appState) }
    composable(
        route = "disease/{id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { DiseaseScreen(appState) }
    composable(
        route = "diagnose/image_result?data={data}",
        arguments = listOf(navArgument("data") { type = NavType.StringType }),
    ) { DiagnoseImageResultScreen(appState) }
    composable(
        route = "diagnose/question_result?data={data}",
        arguments = listOf(navArgument("data") { type = NavType.StringType }),
    ) { DiagnoseQuestionResultScreen(appState) }
    // Unlike "plant/{id}", the id here is a query parameter, so the route is written "video?id=…".
    composable(
        route = "video?id={id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { VideoScreen(appState) }

    composable(
        route = "setting",
    ) { SettingScreen(appState) }
    composable(
        route = "retention",
    ) { RetentionScreen(appState) }
    composable(
        route = "pay?fromPage={fromPage}",
        arguments = listOf(navArgument("fromPage") { type = NavType.StringType }),
    ) { PayScreen(appState) }
    composable(
        route = "pay/popup?fromPage={fromPage}",
        arguments = listOf(navArgument("fromPage") { type = NavType.StringType }),
    ) { PayPopupScreen(appState) }
    composable(
        route = "treatment?diagnose={diagnose}",
        arguments = listOf(navArgument("diagnose") { type = NavType.StringType }),
    ) { TreatmentScreen(appState) }
    composable(
        route = "space/{id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { SpaceScreen(appState) }
}
