/*
 * Builds analytics events and hands them to SensorsTrack. Screen views go out as $AppViewScreen
 * with the current and previous screen. Every other entry point ends in sendElementClick, which
 * wraps a string map in a JSONObject, tracks it as element_click and logs it. The overloads differ
 * only in which keys they fill.
 */
package com.albevo.plantid.base.track

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

object MyPlantTrack {

    fun trackScreenView(screenName: String, lastScreenName: String) {
        JSONObject().apply {
            // 页面的 URL
            put("\$url", screenName)
            // 上一个页面的 URL
            put("\$referrer", lastScreenName)
            // 渠道
            put("channel", "")
            SensorsTrack.track("\$AppViewScreen", this)
        }
    }

    /**
     * remarks is added only when non-null, so trackLike sends only music_code, element_name "like"
     * and page_title.
     */
    fun trackMusicElement(musicCode: Long, elementName: String,pageTitle:String, remarks: String?){
        val data = mutableMapOf<String, String>()
        data["music_code"] = musicCode.toString()
        data["element_name"] = elementName
        data["page_title"] = pageTitle
        remarks?.let {
            data["remarks"] = it
        }
        sendElementClick(data)
    }

    fun trackLike(musicCode: Long, pageTitle: String){
        trackMusicElement(musicCode, "like",pageTitle, null)
    }

    /**
     * The payload goes to SensorsTrack first, and the same JSON is then logged under the
     * element_click tag.
     */
    fun sendElementClick(data: MutableMap<String, String>) {
        with(data) {
            try {
                JSONObject(this).apply {
                    SensorsTrack.track("element_click", this)
                    Log.d("element_click", this.toString())
                }
            } catch (e: JSONException) {
                // Tracking failures are ignored.
            }
        }
    }

    /**
     * Sends the given properties (page_title, element_name, remarks, ...) as an element_click.
     */
    fun track(params: Map<String, String>) {
        sendElementClick(params.toMutableMap())
    }

    fun trackEvent(params: Map<String, String>) {
        track(params)
    }

    /**
     * track, trackElement and trackElementEvent all pass their last argument on as remarks, with
     * no music code.
     */
    fun track(page: String, element: TrackElement, remark: String = "") {
        trackPageElement(page, element, remark = remark)
    }

    fun trackElement(page: String, element: TrackElement, remarks: String = "") {
        trackPageElement(page, element, remark = remarks)
    }

    /**
     * source (where the page was opened from) is sent as the remarks.
     */
    fun trackElementEvent(page: String, element: TrackElement, source: String = "") {
        trackPageElement(page, element, remark = source)
    }

    /**
     * An empty musicCode or remark is left out, so trackPageElement("home", e) sends only
     * page_title and element_name.
     */
    fun trackPageElement(page:String, element: TrackElement, musicCode: String = "", remark: String = "") {
        val data = mutableMapOf<String, String>()
        data["page_title"] = page
        data["element_name"] = element.value
        if(musicCode.isNotEmpty()){
            data["music_code"] = musicCode
        }
        if(!remark.isNullOrEmpty()){
            data["remarks"] = remark
        }
        sendElementClick(data)
    }
}
