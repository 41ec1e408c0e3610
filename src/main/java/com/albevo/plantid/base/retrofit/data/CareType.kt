/*
 * Lists every care item a plant card can show and binds each to its server key, title string,
 * default icon and text resolver. Each resolver takes the plant's climate, season care, repot
 * data, full detail and location, all nullable, and returns Any?, so what kind of value a card
 * gets depends on each resolver. The entries are declared in the same order as the CareType
 * resolver objects they use, and that declaration order is also the enum's ordinal order.
 */
package com.albevo.plantid.base.retrofit.data

import com.myplant.identifier.R
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

/**
 * The care items a plant card can show. key is the Care.type the server sends for the item;
 * resolver computes the short text of the card from the decoded plant detail (CareType1..37 hold
 * the resolvers, in the order of the entries); iconResolver, when set, picks the icon instead of
 * painterResId.
 */
enum class CareType(
    val key: String,
    val titleResId: Int,
    val painterResId: Int,
    val resolver: Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?>,
    val iconResolver: Function4<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Any?>? = null
) {
    /**
     * Poisonous is the only entry that passes an iconResolver: CareType1 gives its text and
     * CareType2 its icon, which takes the same inputs as the resolver minus Location.
     */
    Poisonous("poisonous", R.string.poisonous, R.mipmap.ic_poisonous, CareType1.instance, CareType2.instance),
    /**
     * From here on each entry's resolver number is one above its position because Poisonous took
     * two: Invasive, the second entry, uses CareType3, and Habitat, the thirtieth, uses
     * CareType31.
     */
    Invasive("invasive", R.string.invasive, R.mipmap.ic_invasive, CareType3.instance),
    Season("season", R.string.season, R.mipmap.ic_season, CareType4.instance),
    Hemisphere("hemisphere", R.string.hemisphere, R.mipmap.ic_gobal, CareType5.instance),
    LocationType("locationType", R.string.location_type, R.mipmap.ic_location, CareType6.instance),
    Humidity("humidity", R.string.humidity, R.mipmap.ic_humidity, CareType7.instance),
    Repot("repot", R.string.repot, R.mipmap.ic_repot_enable, CareType8.instance),
    Pot("pot", R.string.pot, R.mipmap.ic_pot, CareType9.instance),
    Benefits("benefits", R.string.benefits, R.mipmap.ic_benefits, CareType10.instance),
    Uses("uses", R.string.uses, R.mipmap.ic_uses, CareType11.instance),
    Difficulty("difficulty", R.string.difficulty, R.mipmap.ic_difficulty, CareType12.instance),
    Water("water", R.string.water, R.mipmap.ic_water, CareType13.instance),
    Prune("prune", R.string.prune, R.mipmap.ic_pure_enable, CareType14.instance),
    Fertilizer("fertilizer", R.string.fertilize, R.mipmap.ic_fertilize_enable, CareType15.instance),
    Sowing("sowing", R.string.sowing, R.mipmap.ic_sowing, CareType16.instance),
    Temperature("temperature", R.string.temperature, R.mipmap.ic_temperature, CareType17.instance),
    Sunlight("sunlight", R.string.sunlight, R.mipmap.ic_lighting, CareType18.instance),
    Greenhouse("greenhouse", R.string.greenhouse, R.mipmap.ic_greenhouse, CareType19.instance),
    WhenToHarvest("whenToHarvest", R.string.when_to_harvest, R.mipmap.ic_when_to_harvest, CareType20.instance),
    HowToHarvest("howToHarvest", R.string.how_to_harvest, R.mipmap.ic_how_to_harvest, CareType21.instance),
    HowToStore("howToStore", R.string.how_to_store, R.mipmap.ic_how_to_store, CareType22.instance),
    Propagation("propagation", R.string.propagation, R.mipmap.ic_propagation, CareType23.instance),
    FunFact("funFact", R.string.fun_fact, R.mipmap.ic_fun_fact, CareType24.instance),
    Origin("origin", R.string.origin, R.mipmap.ic_origin, CareType25.instance),
    Area("area", R.string.areas, R.mipmap.ic_areas, CareType26.instance),
    Impacts("impacts", R.string.impacts, R.mipmap.ic_impacts, CareType27.instance),
    Soil("soil", R.string.soil, R.mipmap.ic_roots, CareType28.instance),
    Hibernation("hibernation", R.string.hibernation, R.mipmap.ic_hibernation, CareType29.instance),
    HibernationZone("hibernationZone", R.string.hibernation_zone, R.mipmap.ic_hibernation_zone, CareType30.instance),
    /**
     * A new entry must pass its own resolver, which has no default; only iconResolver may be left
     * out, and then it is null.
     */
    Habitat("habitat", R.string.habitat, R.mipmap.ic_habitat, CareType31.instance)
}
