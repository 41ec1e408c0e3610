/*
 * Builds sample instances for the plant models: three questions, a Plant assembled from the shared
 * image and video samples, a private plant space and one MyPlantsResponse. samplePlant reuses
 * sampleImages for both its images and its commonProblems.
 */
@file:JvmName("PlantKt")

package com.albevo.plantid.data.model

import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse

/**
 * The first entry uses named arguments and the other two pass the same values by position. All
 * three hold identical text, so they compare equal as data-class values.
 */
val sampleQuestions= listOf<Question>(
    Question(
        q="Do Spider Plants like Coffee Grounds？",
        a="Propagate Common Chickweed through seeds or by division. Scatter the seeds on top of the soil in a\n" +
                "container or in the ground and cover them lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions Common Chickweed can also be propagated by division. Separate an established clump of the plant into smaller sections, each with its roots and leaves. Dig up the clump and gently separate.. "
    ),
    Question(
        "Do Spider Plants like Coffee Grounds？",
        "Propagate Common Chickweed through seeds or by division. Scatter the seeds on top of the soil in a\n" +
                "container or in the ground and cover them lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions Common Chickweed can also be propagated by division. Separate an established clump of the plant into smaller sections, each with its roots and leaves. Dig up the clump and gently separate.. "
    ),
    Question(
        "Do Spider Plants like Coffee Grounds？",
        "Propagate Common Chickweed through seeds or by division. Scatter the seeds on top of the soil in a\n" +
                "container or in the ground and cover them lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions Common Chickweed can also be propagated by division. Separate an established clump of the plant into smaller sections, each with its roots and leaves. Dig up the clump and gently separate.. "
    )

)
/**
 * Passes only the four lists Plant requires, so every other field takes its default; for example,
 * id is 1, name is "Plant 1" and detail is null.
 */
val samplePlant = Plant(
    images = sampleImages,
    videos = sampleVideos,
    commonProblems = sampleImages,
    popularQuestions = sampleQuestions
)

/**
 * The arguments are positional, so their meaning follows the parameter order of
 * PlantSpaceResponse. Because the value is private, it cannot be reached from outside this file.
 */
private val samplePlantSpace = PlantSpaceResponse(
    "3",
    "Yard",
    0,
    listOf(
        "https://static.example/plant_health/default/yard.png",
        "https://static.example/plant_health/default/yard.png"
    ),
    true
)

/**
 * 预定义的 MyPlantsResponse 实例
 */
val sampleMyPlants = MyPlantsResponse(
    id = 7L,
    plantCode = "2efcb4844ff987b3f7d01e3845fe6c36",
    spaceCode = "4",
    spaceName = "Balcony",
    imageUrl = "https://static.example//plant_health/image/b39debf4b1084539a6719fc0a4c03acc.webp",
    createTime = "2024-12-27 14:12:48",
    updateTime = "2024-12-27 14:12:48",
    name = "Golden Pothos",
    latinName = "Epipremnum aureum",
    water = "Every 7 Days",
    fertilizer = "Regularly",
    plantId = 667L
)
