package com.albevo.plantid.base.track

/**
 * The element_name values of element_click events.
 */
enum class TrackElement(val value: String) {
    Show("show"),
    FirstOpen("first_open"),
    AddPlant("add_plant"),
    DelPlant("del_plant"),
    Subscribe("subscribe"),
    SubscribeSuccess("subscribe_success")
}
