/*
 * Stacks a question over its answer in a full-width column, in the theme's title and description
 * colours; it holds no state.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.DescriptionColor
import com.albevo.plantid.ui.theme.SecTitleColor
import com.albevo.plantid.ui.theme.bodyMediumRegular
import com.albevo.plantid.ui.theme.bodyMediumSemibold

/**
 * One popular question: the question, then its answer. horizontalPadding is in dp.
 */
@Composable
fun Q(title: String, horizontalPadding: Int, answer: String) {
    // horizontalPadding is an Int turned into dp: 20 gives 20 dp left and right, while top and
    // bottom stay at 15 dp whatever is passed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp, vertical = 15.dp)
    ) {
        Text(text = title, color = SecTitleColor, style = bodyMediumSemibold)
        // Fixed 8 dp gap between the question and the answer.
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = answer, color = DescriptionColor, style = bodyMediumRegular)
    }
}
