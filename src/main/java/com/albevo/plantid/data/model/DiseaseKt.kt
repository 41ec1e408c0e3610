/*
 * Supplies a ready-made sample Diagnose built from fixed text and lists, plus an extension that
 * turns a Diagnose into a MyPlantsResponse. The JvmName annotation fixes the Java class that holds
 * these top-level members as DiseaseKt.
 */
@file:JvmName("DiseaseKt")

package com.albevo.plantid.data.model

import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare

/**
 * Ten identical entries; sampleDiagnose passes this list as its symptoms.
 */
private val solutions = listOf("Yellowing", "Yellowing", "Yellowing", "Yellowing", "Yellowing", "Yellowing", "Yellowing", "Yellowing", "Yellowing", "Yellowing")

/**
 * Passed to sampleDiagnose as prevention, not as symptoms.
 */
private val symptoms = listOf("The plant becomes paler. If you notice that the                    plant is discolored and silverish, it is probably because of Thrips",
    "Deformation of plant's growth. This deformation                    also affects the new growths, making them weaker                    and wobbly",
    "Tiny spots remind the rice in the plant. The naked                     eye barely notices them, but they can indicate                    Thrips activity.",
    "Tiny black specks. Another result of the insect's                 activity, these black specks are waste left by them.")

/**
 * A one-image list that sampleDiagnose uses for images.
 */
private val prevention = listOf("https://i-blog.csdnimg.cn/blog_migrate/b780aa1baa931b191d2052d975e76c61.png")

private val seasonCares = PlantSeasonCare("autumn", null, 14)


/**
 * The id, plantCode, plantId, diagnosticType, taskId and water arguments are omitted, so they take
 * whatever defaults Diagnose declares.
 */
val sampleDiagnose = Diagnose(
  name = "Underwatering",
  desc = "Browning on your plant can be caused by poor care that leads to Underwatering.",
  images = prevention,
  intro = "If you have ever been inconsistent with your watering schedule, you may be dealing with underwatering. With the lack of moisture, plants close up their leaf pores and wilt to preserve water.",
  symptoms = solutions,
  solutions = "When you realize that your plant is affected by Thrips, you need to remove them by shower faucet or hose. But do it carefully without overwatering the soil. Neem oil is a must since it is a natural pesticide capable of eliminating most pests. Mix 1 spoon of dish wash with 1 gallon of water and add 2 tablespoons of clarified hydrophobic neem oil (we recommend 1% percent for most infestations or 2% percent for really heavy cases). Spray the whole plant with a solution. The best part of neem oil is that it is not toxic to birds and animals! If the damage is severe and neem oil doesn't help, consider using insecticidal soap.",
        prevention = symptoms,
        createdAt = "September 11, 2014",
        seasonCares = seasonCares
)

/**
 * Carries over only plantId, plantCode and the result of getFirstImage(); the eight other string
 * arguments are empty and the last argument is 0L.
 */
fun Diagnose.toMyPlantsResponse(): MyPlantsResponse =
   MyPlantsResponse(this.plantId, this.plantCode, "", "", this.getFirstImage(), "", "", "", "", "", "", 0L)
