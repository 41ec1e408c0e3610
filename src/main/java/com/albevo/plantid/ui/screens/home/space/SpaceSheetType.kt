package com.albevo.plantid.ui.screens.home.space

/**
 * Which sheet SpaceOperationFlow shows; Default shows none.
 */
enum class SpaceSheetType {
    Default,
    AddPlant,
    AddPlantToSpace,
    CreateSpace,
    EditSpace,
    ChangeSpaceName,
    RemoveSpace,
    EditPlant,
    ChangePlantSpace,
    SpaceRemovePlant,
    SpaceRemovePlantReason,
}
