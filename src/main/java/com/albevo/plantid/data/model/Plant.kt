/*
 * Models the full record for one plant: its identity, care attributes, long text sections, media
 * lists, common problems, questions and an optional PlantDetailEntity from the retrofit data
 * package. Many care fields default to fixed strings such as "Every month" or "Full Sun".
 * description, funFact and propagation all default to the same propagation paragraph. Every field
 * ending in Desc defaults to an empty string and pairs by name with a care attribute above it.
 */
package com.albevo.plantid.data.model

import com.albevo.plantid.base.retrofit.data.PlantDetailEntity

/**
 * Only images, videos, commonProblems and popularQuestions have no default, so every construction
 * must pass them. images is the only nullable list, so readers must handle null there but not for
 * the other lists. detail is also nullable and defaults to null. Fields such as species, address,
 * type, mist, season, hemisphere, location and invasive default to empty strings rather than null.
 * As a data class, equals and copy cover every field, including the long text defaults and the
 * list contents.
 */
data class Plant(
    val id: Long = 1,
    val name: String = "Plant 1",
    val species: String = "",
    val address: String = "",
    val water: String = "Every month",
    val fertilizer: String = "Regularly",
    val type: String = "",
    val difficulty: String = "Easy",
    val prune: String = "Regularly",
    val repot: String = "Every year",
    val mist: String = "",
    val lighting: String = "Full Sun",
    val humidity: String = "Moderate (40-60%)",
    val hibernation: String = "Cold Period",
    val temperature: String = "50℉ - 69℉",
    val hibernationZone: String = "Epipremnum aureum",
    val description: String =
        "Propagate Common Chickweed through seeds or by division. Scatter the seeds on top of the soil in a container or in the ground and cover them lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions. \n\n Common Chickweed can also be propagated by division. Separate an established clump of the plant into smaller sections, each with its roots and leaves. Dig up the clump and gently separate it into smaller sections, then replant each section in a well- prepared container.",
    val funFact: String =
        "Propagate Common Chickweed through seeds or by division. Scatter the seeds on top of the soil in a container or in the ground and cover them lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions. \n\n Common Chickweed can also be propagated by division. Separate an established clump of the plant into smaller sections, each with its roots and leaves. Dig up the clump and gently separate it into smaller sections, then replant each section in a well- prepared container.",
    val propagation: String =
        "Propagate Common Chickweed through seeds or by division. Scatter the seeds on top of the soil in a container or in the ground and cover them lightly with soil. The seeds will germinate in a few weeks in warm, moist conditions. \n\n Common Chickweed can also be propagated by division. Separate an established clump of the plant into smaller sections, each with its roots and leaves. Dig up the clump and gently separate it into smaller sections, then replant each section in a well- prepared container.",
    val season: String = "",
    val hemisphere: String = "",
    val location: String = "",
    val invasive: String = "",
    val images: List<ImageData>?,
    val videos:List<VideoData>,
    val commonName:List<String> = listOf(),
    val detail:PlantDetailEntity? = null,
    val commonProblems: List<ImageData>,
    val popularQuestions:List<Question>,
    val repotDesc:String="",
    val pruneDesc:String="",
    val fertilizerDesc:String="",
    val waterDesc:String="",
    val difficultyDesc:String="",
    val temperatureDesc:String="",
    val hibernationZoneDesc:String="",
    val hibernationDesc:String="",
    val humidityDesc:String="",
    val lightingDesc:String="",
    val soliDesc:String="",
    val potDesc:String=""
)
