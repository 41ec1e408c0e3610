/*
 * Builds the app's navigation graph. A nested graph named main_navigation starts at my_plants and
 * also holds diagnose and search, and every other screen is registered at the top level beside it.
 * Each destination pairs a route string and its typed arguments with a content object made from
 * the shared PlantIdAppState, then invokes that object with the composable lambda's scope and back
 * stack entry. The same PlantIdAppState reaches every screen, while NavActions goes only to the
 * photo scan guide.
 */
package com.albevo.plantid

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

/**
 * Because it implements (NavGraphBuilder) -> Unit, it can be passed to any API that expects a
 * graph builder function, and invoking it registers both parts of the graph.
 */
class RootNavGraph(
    private val navActions: NavActions,
    private val appState: PlantIdAppState,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // main_navigation is the route that PlantIdAppState.clearAndNavigate pops back to, so
        // renaming it here must be matched there.
        graphBuilder.navigation(
            startDestination = "my_plants",
            route = "main_navigation",
            builder = { mainRoute(appState) }
        )
        // These destinations are siblings of main_navigation rather than children, so they can be
        // reached from any screen, and popping back to main_navigation removes them.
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
    ) { SpaceListContent(appState)(this, it) }
    composable(
        route = "diagnose",
    ) { DiagnoseContent(appState)(this, it) }
    composable(
        route = "search",
    ) { SearchContent(appState)(this, it) }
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
    ) { AppGuideContent(appState)(this, it) }
    // The {showTipsSheet} placeholder is bound to the navArgument of the same name, and BoolType
    // means the query value is parsed as true or false before ScanGuideRoute reads it.
    composable(
        route = "guide/take_photo?showTipsSheet={showTipsSheet}",
        arguments = listOf(navArgument("showTipsSheet") { type = NavType.BoolType }),
    ) { ScanGuideRoute(navActions, appState)(this, it) }
    composable(
        route = "splash",
    ) { RootSplashRoute(appState)(this, it) }
    composable(
        route = "my_plant/{id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { RootPlantDetailRoute(appState)(this, it) }
    composable(
        route = "plant/{id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { RootPlantDetailAltRoute(appState)(this, it) }
    composable(
        route = "identify/no_result?isFromGuide={isFromGuide}",
        arguments = listOf(navArgument("isFromGuide") { type = NavType.BoolType }),
    ) { NoMatchPlantContent(appState)(this, it) }
    composable(
        route = "identify/not_found?image={image}",
        arguments = listOf(navArgument("image") { type = NavType.StringType }),
    ) { ResultChooseContent(appState)(this, it) }
    composable(
        route = "identify/result?isFromGuide={isFromGuide}",
        arguments = listOf(navArgument("isFromGuide") { type = NavType.BoolType }),
    ) { ResultChooseGuideContent(appState)(this, it) }
    // Declares three query arguments, each with its own type; a caller fills them as, for example,
    // identify/detail?plantCode=abc&isIdentify=true&isExample=false.
    composable(
        route = "identify/detail?plantCode={plantCode}&isIdentify={isIdentify}&isExample={isExample}",
        arguments = listOf(
            navArgument("plantCode") { type = NavType.StringType },
            navArgument("isIdentify") { type = NavType.BoolType },
            navArgument("isExample") { type = NavType.BoolType },
        ),
    ) { DetailNewContent(appState)(this, it) }
    composable(
        route = "identify/take_photo",
    ) { TakePhotoContent(appState)(this, it) }
    composable(
        route = "diagnose/take_photo",
    ) { TakePhotoCameraContent(appState)(this, it) }
    composable(
        route = "disease/search",
    ) { DiseaseSearchContent(appState)(this, it) }
    composable(
        route = "diagnose/questions_form?diagnoseStr={diagnoseStr}",
        arguments = listOf(navArgument("diagnoseStr") { type = NavType.StringType }),
    ) { DiagnoseQuestionsRoute(appState)(this, it) }
    // images is typed as a single StringType argument, so whatever the caller passes arrives here
    // as one string value.
    composable(
        route = "identify/waiting?images={images}&isExample={isExample}&isFromGuide={isFromGuide}",
        arguments = listOf(
            navArgument("images") { type = NavType.StringType },
            navArgument("isExample") { type = NavType.BoolType },
            navArgument("isFromGuide") { type = NavType.BoolType },
        ),
    ) { WaitingIdentifyRoute(appState)(this, it) }
    composable(
        route = "diagnose/questions_skip?image={image}",
        arguments = listOf(navArgument("image") { type = NavType.StringType }),
    ) { QuestionSkipRoute(appState)(this, it) }
    // LongType makes the id segment parse as a number, unlike the string ids of my_plant, plant
    // and space.
    composable(
        route = "disease/{id}",
        arguments = listOf(navArgument("id") { type = NavType.LongType }),
    ) { DiseaseDetailRoute(appState)(this, it) }
    composable(
        route = "diagnose/image_result?data={data}",
        arguments = listOf(navArgument("data") { type = NavType.StringType }),
    ) { DiagnoseResultRoute(appState)(this, it) }
    composable(
        route = "diagnose/question_result?data={data}",
        arguments = listOf(navArgument("data") { type = NavType.StringType }),
    ) { DiagnoseResultExtraRoute(appState)(this, it) }
    composable(
        route = "video?id={id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { VideoRoute(appState)(this, it) }

    composable(
        route = "setting",
    ) { SettingRoute(appState)(this, it) }
    composable(
        route = "retention",
    ) { RootRetentionRoute(appState)(this, it) }
    // pay and pay/popup take the same fromPage argument but are separate routes with different
    // content objects, so the caller picks the presentation by choosing the route.
    composable(
        route = "pay?fromPage={fromPage}",
        arguments = listOf(navArgument("fromPage") { type = NavType.StringType }),
    ) { PayRouteUnflagged(appState)(this, it) }
    composable(
        route = "pay/popup?fromPage={fromPage}",
        arguments = listOf(navArgument("fromPage") { type = NavType.StringType }),
    ) { PayRouteFlagged(appState)(this, it) }
    composable(
        route = "treatment?diagnose={diagnose}",
        arguments = listOf(navArgument("diagnose") { type = NavType.StringType }),
    ) { RootTreatmentRoute(appState)(this, it) }
    composable(
        route = "space/{id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { RootSpaceDetailRoute(appState)(this, it) }
}
