/*
 * Builds the screens of a plant diagnose survey: a one-question-at-a-time screen driven by a
 * QuestionViewModel, a summary screen for a skipped survey, and the smaller pieces both use.
 * DiagnoseQuestions reads the view model's state flow and shows a loading indicator while
 * isLoading is true. Otherwise it hands the current question's text, answers, subtitle and chosen
 * index to the stateless DiagnoseQuestion, together with click handlers built from the view model
 * and the State holder. Two effects keyed on request status and redirect status run outside
 * composition, and a saved Boolean flag controls the quit sheet.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.update
import com.albevo.plantid.PlantIdAppState
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.data.model.Diagnose
import com.albevo.plantid.ui.common.composables.AsyncImageWithDefault
import com.albevo.plantid.ui.common.composables.CloseToolbar
import com.albevo.plantid.ui.common.composables.FlowRowLabels
import com.albevo.plantid.ui.common.composables.IconAndButton2
import com.albevo.plantid.ui.common.composables.Loading
import com.albevo.plantid.ui.screens.home.diagnose.questions.QuestionViewModel
import com.albevo.plantid.ui.screens.home.diagnose.questions.QuitBottomSheet
import com.albevo.plantid.ui.theme.BackButtonColor
import com.albevo.plantid.ui.theme.Button3
import com.albevo.plantid.ui.theme.Button4
import com.albevo.plantid.ui.theme.ColorDark
import com.albevo.plantid.ui.theme.ColorLight
import com.albevo.plantid.ui.theme.CompleteButtonColor
import com.albevo.plantid.ui.theme.Green
import com.albevo.plantid.ui.theme.LightGreen
import com.albevo.plantid.ui.theme.Paragraph2
import com.albevo.plantid.ui.theme.Paragraph4
import com.albevo.plantid.ui.theme.SmallLabel1
import com.albevo.plantid.ui.theme.Subheading1
import com.albevo.plantid.ui.theme.TextButton1
import com.albevo.plantid.ui.theme.WhiteSmoke
import com.myplant.identifier.R

/**
 * Entry screen for the survey. The diagnose may be null, and then the avatar gets an empty image
 * string. The default viewModel() call gives a QuestionViewModel scoped to the current
 * ViewModelStoreOwner.
 */
@Composable
fun DiagnoseQuestions(
    diagnose: Diagnose?,
    appState: PlantIdAppState,
    viewModel: QuestionViewModel = viewModel(),
) {
    // Every read of state.value below subscribes this composable, so each new emission recomposes
    // it. Helpers receive the State holder itself rather than a snapshot of its value.
    val state = viewModel.state.collectAsState()

    // The key is a Boolean, so this block reruns only when the status crosses INIT in either
    // direction: a failed load shows its snackbar, then the status goes back to INIT.
    LaunchedEffect(state.value.requestStatus != RequestStatus.INIT) {
        resetRequestStatus(appState, viewModel, state)
    }

    // Each move past the last question (an answer or a skip) submits the answers. The flag is
    // cleared at once, so coming back to this screen does not submit again.
    LaunchedEffect(state.value.redirectStatus) {
        if (state.value.redirectStatus > 0) {
            submitAnswers(diagnose, appState, viewModel, state)
            // Clearing happens after submitAnswers returns, on the same coroutine. The key then
            // changes to 0, and the next run of this effect skips the if-block.
            viewModel.mutableState.update { it.copy(redirectStatus = 0) }
        }
    }

    // rememberSaveable keeps the sheet flag across configuration changes. BottomSheetStateFactory
    // is the init lambda that creates the holder whose Boolean value is read below.
    val showBottomSheet = rememberSaveable(init = BottomSheetStateFactory)

    // The quit sheet sits in the else branch, so it is hidden while loading even if its flag is
    // set. The flag itself is kept, so the sheet shows again once loading ends.
    if (state.value.isLoading) {
        Loading()
    } else {
        // Only the question at selectIndex is composed. If the list is empty or selectIndex is
        // out of range, nothing is drawn here and no Back or Skip buttons appear.
        for ((index, i) in state.value.questions.withIndex()) {
            if (index != state.value.selectIndex) continue

            // diagnose?.getFirstImage() gives null either when diagnose is null or when that call
            // returns null, and both cases fall back to "".
            DiagnoseQuestion(
                diagnose?.getFirstImage() ?: "",
                i.question,
                i.answer,
                info = i.subtitle,
                currentSelect = i.selectIndex,
                onCloseClick = MarkTrueAction(showBottomSheet),
                onBack = if (state.value.selectIndex != 0) {
                    // No Back handler is passed on the first question. For example, with
                    // selectIndex 0, onBack is null, so BackAndSkip draws only Skip.
                    PreviousQuestionClick(viewModel, state)
                } else null,
                onSkipAll = NextQuestionClick(viewModel),
                selectClick = OptionSelected(viewModel, state)
                )
        }

        // Only quitting leaves the screen. Closing and staying just hide the sheet and keep the
        // current question.
        if (showBottomSheet.value) {
            QuitBottomSheet(
                closeOnClick = DismissSheet(showBottomSheet),
                stayOnClick = DismissSheetOnCancel(showBottomSheet),
                quitOnClick = DiagnoseSheetDismiss(appState, showBottomSheet)
            )
        }
    }
}

/**
 * Stateless layout for a single question. All data and callbacks come from the caller, so the same
 * composable serves any question in the list.
 */
@Composable
fun DiagnoseQuestion(
    image: String,
    question: String,
    answers: List<String>,
    info: String? = null,
    currentSelect: Int,
    onCloseClick: () -> Unit,
    onBack: (() -> Unit)? = null,
    onSkipAll: (() -> Unit)? = null,
    selectClick: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.background(color = Color.White)
            .padding(horizontal = 20.dp)
            .fillMaxSize()
    ) {
        CloseToolbar(
            R.mipmap.ic_close,
            Modifier,
            onCloseClick
        )

        Spacer(modifier = Modifier.height(15.dp))

        DiagnoseQuestionAvatar(image)

        Spacer(modifier = Modifier.height(34.dp))

        Text(
            text = question,
            color = ColorDark,
            style = Subheading1
        )

        Spacer(modifier = Modifier.height(24.dp))

        // currentSelect is the question's own chosen answer index. A value that matches no
        // position, such as -1, leaves every row unhighlighted.
        DiagnoseQuestionSelect(options = answers, index = currentSelect, selectClick = selectClick)

        Spacer(modifier = Modifier.height(10.dp))

        // The info bar appears only for a non-null, non-empty subtitle. An empty string counts as
        // no subtitle.
        if (!info.isNullOrEmpty()) {
            InfoBar(
                info
            )
        }

        // With fill set to true, this spacer takes all height left in the full-size column, which
        // pins BackAndSkip near the bottom above the 20dp gap.
        Spacer(modifier = Modifier.weight(1f, true))

        BackAndSkip(
            onBack = onBack,
            onSkipAll = onSkipAll
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Shows the plant image at 40dp, cropped and rounded, next to a fixed prompt string from
 * resources.
 */
@Composable
fun DiagnoseQuestionAvatar(
    image: String
) {
    Row {
        AsyncImageWithDefault(
            image,
            null,
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = stringResource(R.string.tell_us_a_little_more_about_this_plant_for_improved_results),
            color = Green,
            style = Paragraph2
        )
    }
}

/**
 * Draws one row per option. A row is highlighted and its radio button selected when its position
 * equals index. For example, with four options and index 2, only the third row is LightGreen. Both
 * the row and its radio button get handlers built from the same pos and selectClick.
 */
@Composable
fun DiagnoseQuestionSelect(
    options: List<String>,
    index: Int,
    selectClick: (Int) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        for ((pos, i) in options.withIndex()) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(23.dp))
                    .background(
                        color = if (pos == index) LightGreen else WhiteSmoke,
                        shape = RectangleShape
                    )
                    .clickable(onClick = SelectOptionRowClick(pos, selectClick)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = pos == index,
                    onClick = SelectOptionClick(pos, selectClick))

                Text(
                    text = i,
                    color = ColorDark,
                    style = Button3
                )
            }
        }
    }
}


/**
 * height is a Float turned into dp, so the default bar is 72.5dp tall whatever the text length.
 * Padding comes after background, so the fill covers the full height and only the icon and text
 * are inset.
 */
@Composable
fun InfoBar(
    text: String,
    modifier: Modifier = Modifier,
    height: Float = 72.5f,
    backgroundColor: Color = WhiteSmoke,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .height(height.dp)
            .background(
                color = backgroundColor,
                shape = RectangleShape
            ).padding(vertical = 12.dp, horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_exclamation),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = Green,
            style = Paragraph4
        )
    }
}

/**
 * Summary shown instead of questions, with the plant image, title, a flow of chip labels drawn by
 * questionChip, and two stacked buttons. Like DiagnoseQuestion, it uses a weighted spacer to push
 * the buttons to the bottom of the centred column.
 */
@Composable
fun DiagnoseQuestionAllSkip(
    title: String,
    image: String,
    completeOnClick: () -> Unit,
    quitOnClick: () -> Unit,
    closeOnClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(color = Color.White)
            .padding(horizontal = 20.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CloseToolbar(
            R.mipmap.ic_close,
            Modifier,
            closeOnClick
        )

        Spacer(modifier = Modifier.height(15.dp))

        AsyncImageWithDefault(
            image,
            null,
            Modifier.size(95.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(30.dp))

        Text(
            text = title,
            color = ColorDark,
            style = Subheading1
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(
                R.string.possible_diagnose_are_shown_as_the_survey_has_not_been_completed),
            style = Paragraph2
        )

        Spacer(modifier = Modifier.height(29.dp))

        FlowRowLabels(
            listOf("Code stress", "Heat stress", "Code stress", "Heat stress", "Code stress", "Heat stress", "Code stress", "Heat stress", "Code stress", "Heat stress"),
            content = questionChip
        )

        Spacer(modifier = Modifier.weight(1f, true))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // completeOnClick drives the "complete survey" button, and quitOnClick drives the
            // "quit" button below it.
            IconAndButton2(
                Modifier.clip(RoundedCornerShape(23.dp))
                    .height(46.dp),
                {
                    Icon(
                        painter = painterResource(R.mipmap.ic_arrow_left_green),
                        contentDescription = null
                    )
                },
                completeOnClick,
                CompleteButtonColor,
                completeSurveyButtonText
            )

            Spacer(modifier = Modifier.height(10.dp))

            // quitButtonText is a composable lambda used directly as the Material Button's
            // content.
            Button(
                onClick = quitOnClick,
                modifier = Modifier.fillMaxWidth(),
                content = quitButtonText
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The first padding(5.dp) comes before clip and background, so it acts as an outer gap between
 * chips. The later padding sets the space between the text and the edge of the grey pill.
 */
@Composable
fun ChipItem(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .padding(5.dp).clip(RoundedCornerShape(20.dp))
            .background(
                shape = RectangleShape,
                color = WhiteSmoke
            ).padding(horizontal = 14.dp, vertical = 10.dp),
        style = SmallLabel1
    )
}


/**
 * A null callback hides its button. The weighted spacer keeps Skip at the right edge even when
 * Back is absent. For example, with onBack null and onSkipAll set, the spacer fills the width to
 * Skip's left. With both null, an empty full-width row remains.
 */
@Composable
fun BackAndSkip(
    onBack: (() -> Unit)? = null,
    onSkipAll: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (onBack != null) {
            BackButton(
                textResId = R.string.back,
                onClick = onBack,
                iconResId = R.mipmap.ic_arrow_left_green
            )
        }

        Spacer(modifier = Modifier.weight(1f, true))

        if (onSkipAll != null) {
            BackButton(
                textResId = R.string.skip,
                onClick = onSkipAll
            )
        }
    }
}

/**
 * A Material Button wrapped in a Row that is clipped to 20dp corners and filled with
 * backgroundColor. The parameter elevation is used only as that Row's height, 40dp by default. The
 * contentColor, textStyle and optional iconResId are passed on to BackButtonTextContent.
 */
@Composable
fun BackButton(
    @StringRes textResId: Int, onClick: () -> Unit,
    modifier: Modifier = Modifier, backgroundColor: Color = BackButtonColor,
    elevation: Dp = 40.dp, textStyle: TextStyle = Button4,
    contentColor: Color = ColorLight, @DrawableRes
    iconResId: Int? = null
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(shape = RectangleShape, color = backgroundColor)
            .height(elevation)
    ) {
        // BackButtonTextContent returns a function that takes the Button content's RowScope. It is
        // invoked with this, so its icon and text are laid out in the Button's own row.
        Button(
            onClick = onClick
        ) {
            // The icon is drawn before the text, and only when a drawable id is given.
            BackButtonTextContent(iconResId, textResId, contentColor, textStyle)(this)
        }
    }
}
