/*
 * Draws the popular questions block on a plain rectangular background. It turns the FAQ entries of
 * the plant detail state into Question models.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.albevo.plantid.data.model.Question
import com.albevo.plantid.ui.theme.backgroundColor

class CaresTabPopularQuestions(
    private val uiState: PlantDetailUiState
) {
    @Composable
    operator fun invoke() {
        PopularQuestions(
            modifier = Modifier.background(backgroundColor, RectangleShape),
            questions = uiState.faqs.map {
                Question(
                    it.question,
                    it.answer
                )
            }
        )
    }
}
