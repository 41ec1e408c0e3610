/*
 * Fixed list of the bottom bar's tabs, which MyBottomNavigation renders left to right in this
 * order.
 */
package com.albevo.plantid.ui.bottomNav

import com.albevo.plantid.Direction
import com.myplant.identifier.R

object NavigationObject {
    /**
     * Each Direction's route must be non-null, since a tap forces it with !!. That route also
     * decides which tab is highlighted.
     */
    val items = listOf(
        NavigationItem(
            title = R.string.label_my_plants,
            iconChecked = R.mipmap.ic_myplants_checked,
            iconUnchecked = R.mipmap.ic_myplants_unchecked,
            direction = Direction.MyPlants.myPlantsRoute
        ),
        NavigationItem(
            title = R.string.label_diagnose,
            iconChecked = R.mipmap.ic_diagnose_checked,
            iconUnchecked = R.mipmap.ic_diagnose_unchecked,
            direction = Direction.Diagnose.diagnoseRoute
        ),
        NavigationItem(
            title = R.string.label_search,
            iconChecked = R.mipmap.ic_search_checked,
            iconUnchecked = R.mipmap.ic_search_unchecked,
            direction = Direction.Search.searchRoute
        )
    )
}
