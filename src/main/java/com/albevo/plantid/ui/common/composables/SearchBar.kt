/*
 * Renders a rounded search field with a leading icon and, while the text is non-empty, a Cancel
 * label beside it. The caller owns the text: each edit goes straight to onValueChange, and the
 * caller must pass the new value back through searchText for the field and the Cancel label to
 * update. Searches are debounced, so onSearch fires only once typing has paused for 300 ms.
 */
package com.albevo.plantid.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.albevo.plantid.ui.theme.bodySmallSemibold
import com.albevo.plantid.ui.theme.cancelColor
import com.myplant.identifier.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    searchText: String,
    backgroundColor: Color,
    placeholder: String = "Search",
    onCancel: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onSearch: (String) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current // Provides access to clearFocus()
    // Holds the pending debounced search so that the next edit can cancel it; remember keeps the
    // same job across recompositions.
    var searchJob: Job? by remember { mutableStateOf<Job?>(null) }

    // The outer row fixes the height at 40 dp and insets both sides by 15 dp; the inner row uses
    // the same height so the pill fills it.
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the pill all the width the Cancel label does not use, so the pill
        // widens when Cancel is hidden.
        Row(
            modifier = Modifier
                .height(40.dp)
                .clip(CircleShape)
                .weight(1f)
                .background(backgroundColor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading padding
            Spacer(modifier = Modifier.width(15.dp))
            // Icon
            Image(
                painter = painterResource(R.mipmap.ic_search_unchecked),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            // Space to text
            Spacer(modifier = Modifier.width(8.5f.dp))
            // Text input; the search runs 300 ms after the last change
            CustomTextField(
                modifier = Modifier.background(backgroundColor).height(20.dp),
                value = searchText,
                onValueChange = {
                    onValueChange(it)
                    searchJob?.cancel()
                    searchJob = CoroutineScope(Dispatchers.Main).launch {
                        // A newer edit cancels the job during this delay, so typing "ro" and then
                        // "rose" within 300 ms calls onSearch only with "rose".
                        delay(300)
                        onSearch(it)
                    }
                },
                trailingIcon = null,
                placeholder = placeholder,
                fontSize = 14.sp
            )
        }
        // Cancel shows only when there is text, so an empty field has no Cancel label.
        if (searchText.length > 0) {
            Text(
                text = "Cancel",
                modifier = Modifier
                    .padding(start = 10.dp) // Space from search box
                    .clickable {
                        // This handler does not clear the text itself; any clearing happens
                        // through onCancel, and then the field loses focus.
                        onCancel()
                        focusManager.clearFocus() // Dismisses keyboard
                    },
                color = cancelColor,
                style = bodySmallSemibold
            )
        }
    }
}
