/*
 * Models the app's navigation destinations as a sealed hierarchy. A subclass that takes a route
 * gets a companion instance holding its route template, with placeholders in braces. Some of these
 * also have buildRoute, which fills the placeholders with actual values. Subclasses with a private
 * constructor pass a null route, have no companion, and serve only as types.
 */
package com.albevo.plantid

import android.net.Uri

/**
 * A null route means the destination has no path of its own here.
 */
sealed class Direction(val route: String?) {
    /**
     * Its constructor is private and it has no companion, so nothing outside this class can create
     * an instance.
     */
    class Splash private constructor() : Direction(null)

    //引导页 - 识别过程及相机指南
    class TakePhotoGuide(route: String) : Direction(route) {
        companion object {
            /**
             * There is no buildRoute, so the template with its showTipsSheet placeholder is the
             * only route this type provides.
             */
            val takePhotoGuideRoute = TakePhotoGuide(
                "guide/take_photo?showTipsSheet={showTipsSheet}"
            )
        }
    }

    //拍照识别
    class TakePhoto private constructor() : Direction(null)

    //等待页面
    class WaitingIdentify(route: String) : Direction(route) {
        /**
         * Fills the waitingIdentifyRoute template, the images (a JSON array of URIs) URL-encoded,
         * e.g. "a.jpg", true, false gives identify/waiting?images=a.jpg&isExample=true&isFromGuide=false.
         */
        fun buildRoute(images: String, isExample: Boolean, isFromGuide: Boolean): String {
            // Only images is encoded, because a JSON array holds brackets, quotes and commas that
            // would otherwise break the query string. The booleans render as true or false.
            return "identify/waiting?images=${Uri.encode(images)}&isExample=$isExample&isFromGuide=$isFromGuide"
        }

        companion object {
            /**
             * The placeholder names match the query keys that buildRoute writes.
             */
            val waitingIdentifyRoute = WaitingIdentify(
                "identify/waiting?images={images}&isExample={isExample}&isFromGuide={isFromGuide}"
            )
        }
    }

    //识别结果页面
    class IdentificationResult private constructor() : Direction(null)

    //植物详情
    class PlantDetail private constructor() : Direction(null)

    //识别结果页 - 未匹配到结果页面
    class IdentificationNoMatchFoundResult private constructor() : Direction(null)

    //未识别出相关植物结果页面
    class IdentificationNoFound private constructor() : Direction(null)

    //空间详情
    class SpaceDetail private constructor() : Direction(null)

    //Diagnose图片诊断页
    class DiagnoseTakePhoto private constructor() : Direction(null)

    //Diagnose图片诊断结果页面
    class ImagesDiagnoseResult private constructor() : Direction(null)

    //Diagnose问题识别表单页面
    class DiagnoseQuestionForm private constructor() : Direction(null)

    //Diagnose问题识别跳过页面
    class DiagnoseQuestionSkip private constructor() : Direction(null)

    //Diagnose问题识别结果页面
    class QuestionDiagnoseResult private constructor() : Direction(null)

    //Retention挽留弹窗
    class Retention private constructor() : Direction(null)

    /**
     * My Plants页面
     */
    class MyPlants(route: String) : Direction(route) {
        companion object {
            /**
             * A fixed route with no placeholders, so no builder is needed.
             */
            val myPlantsRoute = MyPlants("my_plants")
        }
    }

    class MyPlantDetail(route: String) : Direction(route) {
        /**
         * For example, "42" gives "my_plant/42"; the id is inserted as given, without encoding.
         */
        fun buildRoute(id: String): String {
            return "my_plant/$id"
        }

        companion object {
            val myPlantDetailRoute = MyPlantDetail("my_plant/{id}")
        }
    }

    //treatment页面
    class Treatment private constructor() : Direction(null)

    /**
     * Diagnose页面
     */
    class Diagnose(route: String) : Direction(route) {
        companion object {
            val diagnoseRoute = Diagnose("diagnose")
        }
    }


    /**
     * 病虫详情页面
     */
    class DiseasesDetail private constructor() : Direction(null)


    /**
     * 检索 搜索页
     */
    class Search(route: String) : Direction(route) {
        companion object {
            val searchRoute = Search("search")
        }
    }

    class DiseaseSearch private constructor() : Direction(null)

    class AppGuide private constructor() : Direction(null)

    class IdentificationDetail(route: String) : Direction(route) {
        /**
         * For example, "rose01", true, false gives
         * identify/detail?plantCode=rose01&isIdentify=true&isExample=false. Unlike
         * WaitingIdentify, plantCode is not URL-encoded.
         */
        fun buildRoute(plantCode: String, isIdentify: Boolean, isExample: Boolean): String {
            return "identify/detail?plantCode=$plantCode&isIdentify=$isIdentify&isExample=$isExample"
        }

        companion object {
            val identificationDetailRoute = IdentificationDetail(
                "identify/detail?plantCode={plantCode}&isIdentify={isIdentify}&isExample={isExample}"
            )
        }
    }

    class PopUpPay(route: String) : Direction(route) {
        companion object {
            /**
             * The template has a fromPage placeholder, but this type has no builder to fill it.
             */
            val popUpPayRoute = PopUpPay(
                "pay/popup?fromPage={fromPage}"
            )
        }
    }

    class Pay(route: String) : Direction(route) {
        /**
         * For example, "home" gives "pay?fromPage=home", matching payRoute's template.
         */
        fun buildRoute(fromPage: String): String {
            return "pay?fromPage=${fromPage}"
        }

        companion object {
            val payRoute = Pay(
                "pay?fromPage={fromPage}"
            )
        }
    }

    /**
     * 底部导航跳转
     */
    class MainNav private constructor() : Direction(null)

    /**
     * 底部设置
     */
    class Setting private constructor() : Direction(null)

    /**
     * 视频播放
     */
    class VideoDetail(route: String) : Direction(route) {
        companion object {
            /**
             * The id placeholder has no builder on this type.
             */
            val videoDetailRoute = VideoDetail(
                "video?id={id}"
            )
        }
    }

}
