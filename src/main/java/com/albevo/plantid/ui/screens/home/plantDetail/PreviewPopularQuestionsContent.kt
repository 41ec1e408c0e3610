/*
 * Composable content that renders PopularQuestions using the sample plant's questions, with no
 * theme around it.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.runtime.Composable
import com.albevo.plantid.data.model.samplePlant

class PreviewPopularQuestionsContent(private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PopularQuestions(questions = samplePlant.popularQuestions)
    }
}
