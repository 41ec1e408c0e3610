/*
 * Holds three composable lambdas for the identification element, each a top-level val built once
 * with composableLambdaInstance when the file is first loaded. The first takes a Modifier and
 * stacks four careCard rows in a Column aligned to the top and start. The other two take no
 * parameters, and each draws the same right-arrow icon. No state is shared between them, and
 * callers just invoke them wherever a composable slot is expected.
 */
package com.albevo.plantid.ui.screens.home.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.plantid.ui.theme.bodyLargeRegular
import com.myplant.identifier.R

/**
 * The Modifier argument reaches only the outer Column, and each card gets a fresh Modifier, so
 * padding or sizing the caller passes applies to the group and never to the individual cards.
 */
val identificationElementLambda1 = composableLambdaInstance(
    1721008168,
    false,
    @Composable { modifier: Modifier ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // Each of the four cards gets the same shield image, agreement title, 20f height and
            // empty click handler. Title and subtitle are limited to one line each and end in an
            // ellipsis when too long.
            careCard(
                modifier = Modifier,
                image = painterResource(R.mipmap.ic_shield),
                title = stringResource(R.string.user_services_agreement),
                description = "",
                subtitle = "",
                titleStyle = bodyLargeRegular,
                titleMaxLines = 1,
                titleOverflow = TextOverflow.Ellipsis,
                subtitleMaxLines = 1,
                subtitleOverflow = TextOverflow.Ellipsis,
                height = 20f,
                onClick = {}
            )
            // This card is identical to the first. Changing one row means editing that block
            // alone, because the four calls share no helper.
            careCard(
                modifier = Modifier,
                image = painterResource(R.mipmap.ic_shield),
                title = stringResource(R.string.user_services_agreement),
                description = "",
                subtitle = "",
                titleStyle = bodyLargeRegular,
                titleMaxLines = 1,
                titleOverflow = TextOverflow.Ellipsis,
                subtitleMaxLines = 1,
                subtitleOverflow = TextOverflow.Ellipsis,
                height = 20f,
                onClick = {}
            )
            careCard(
                modifier = Modifier,
                image = painterResource(R.mipmap.ic_shield),
                title = stringResource(R.string.user_services_agreement),
                description = "",
                subtitle = "",
                titleStyle = bodyLargeRegular,
                titleMaxLines = 1,
                titleOverflow = TextOverflow.Ellipsis,
                subtitleMaxLines = 1,
                subtitleOverflow = TextOverflow.Ellipsis,
                height = 20f,
                onClick = {}
            )
            careCard(
                modifier = Modifier,
                image = painterResource(R.mipmap.ic_shield),
                title = stringResource(R.string.user_services_agreement),
                description = "",
                subtitle = "",
                titleStyle = bodyLargeRegular,
                titleMaxLines = 1,
                titleOverflow = TextOverflow.Ellipsis,
                subtitleMaxLines = 1,
                subtitleOverflow = TextOverflow.Ellipsis,
                height = 20f,
                onClick = {}
            )
        }
    }
)

/**
 * The null contentDescription makes accessibility services treat the arrow as decorative and
 * announce nothing for it.
 */
val identificationElementLambda2 = composableLambdaInstance(
    -374384016,
    false,
    @Composable {
        Icon(
            painter = painterResource(R.mipmap.ic_arrow_right),
            contentDescription = null
        )
    }
)

/**
 * This lambda draws the same arrow as identificationElementLambda2 but is registered under its own
 * key, so the two are separate instances and can be changed independently.
 */
val identificationElementLambda3 = composableLambdaInstance(
    -1286290522,
    false,
    @Composable {
        Icon(
            painter = painterResource(R.mipmap.ic_arrow_right),
            contentDescription = null
        )
    }
)
