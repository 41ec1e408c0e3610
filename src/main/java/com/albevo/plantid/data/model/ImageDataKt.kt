/*
 * Holds shared sample video and image values for the data models. The JvmName annotation lets Java
 * callers reach them as static members of ImageDataKt.
 */
@file:JvmName("ImageDataKt")

package com.albevo.plantid.data.model

val sampleVideo = VideoData(
    id =1,
    image="https://cdn.example/test/img_test_plant.jpg",
    video = "https://media.w3.org/2010/05/sintel/trailer.mp4",
    name = "Suger Water Re…",
    intro = "Woody and non-woody ornamentals"
)

/**
 * All five entries share every field except id, which runs from 1 to 5, so lists keyed by id still
 * see distinct items.
 */
val sampleVideos= listOf(
        sampleVideo,sampleVideo.copy(id=2),sampleVideo.copy(id=3),
        sampleVideo.copy(id=4),sampleVideo.copy(id=5)
)

/**
 * All four entries are identical, with empty attribution and id 0, so each pair compares equal.
 */
val sampleImages = listOf<ImageData>(
    ImageData(
        file = "https://cdn.example/test/img_test_plant.jpg",
        name = "Shot Hole Disease"
    ),
    ImageData(
        file = "https://cdn.example/test/img_test_plant.jpg",
        name = "Shot Hole Disease"
    ),
    ImageData(
        file = "https://cdn.example/test/img_test_plant.jpg",
        name = "Shot Hole Disease"
    ),
    ImageData(
        file = "https://cdn.example/test/img_test_plant.jpg",
        name = "Shot Hole Disease"
    )
)
