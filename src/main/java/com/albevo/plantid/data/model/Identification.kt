/*
 * Mutable holder for plant identification details, from care fields to videos, common problems and
 * popular questions. Every property has a default, null for most and 0 for id, so an instance can
 * be built with no arguments and filled in step by step. As for any data class, equals, hashCode
 * and copy cover all properties.
 */
package com.albevo.plantid.data.model

import com.albevo.plantid.base.retrofit.data.PlantDetailEntity

data class Identification(
    var images: List<String>? = null,
    var id: Long = 0,
    var name: String? = null,
    var species: String? = null,
    var address: String? = null,
    var water: String? = null,
    var regularly: String? = null,
    var type: String? = null,
    var difficulty: Int? = null,
    var prune: String? = null,
    var repot: String? = null,
    var mist: String? = null,
    var lighting: String? = null,
    var humidity: String? = null,
    var hibernation: String? = null,
    var temperature: String? = null,
    var hibernationZone: String? = null,
    var description: String? = null,
    var funFact: String? = null,
    var propagation: String? = null,
    var season: String? = null,
    var hemisphere: String? = null,
    var location: String? = null,
    var invasive: String? = null,
    var videos: List<VideoData>? = null,
    var commonName: String? = null,
    var detail: PlantDetailEntity? = null,
    var commonProblems: List<ImageData>? = null,
    var popularQuestions: List<Question>? = null
)
