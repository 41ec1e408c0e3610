/*
 * Declares the app's HTTP API for Retrofit. Every method is a suspend POST whose JSON reply Moshi
 * decodes into an ApiResponse around that endpoint's payload type. Bodies are written as JSON by
 * the converter; the FormUrlEncoded methods send named form fields instead, and the parameterless
 * methods send an empty body. Paths with a leading slash resolve from the host root, and paths
 * without one resolve under the base URL's path, which only matters when that URL has a path.
 */
package com.albevo.plantid.base.retrofit

import com.albevo.plantid.base.retrofit.data.AddPlantRequest
import com.albevo.plantid.base.retrofit.data.AddPlantSpaceResponse
import com.albevo.plantid.base.retrofit.data.ApiResponse
import com.albevo.plantid.base.retrofit.data.CareTips
import com.albevo.plantid.base.retrofit.data.ChangePlantSpaceRequest
import com.albevo.plantid.base.retrofit.data.CreatePlantSpaceRequest
import com.albevo.plantid.base.retrofit.data.DeleteMyPlantRequest
import com.albevo.plantid.base.retrofit.data.DeletePlantSpaceRequest
import com.albevo.plantid.base.retrofit.data.DiagnoseUpdateRequest
import com.albevo.plantid.base.retrofit.data.DiseaseDetailResponse
import com.albevo.plantid.base.retrofit.data.DiseaseResponse
import com.albevo.plantid.base.retrofit.data.DiseaseResultImagesRequest
import com.albevo.plantid.base.retrofit.data.DiseaseResultQuestionsRequest
import com.albevo.plantid.base.retrofit.data.DiseaseResultResponse
import com.albevo.plantid.base.retrofit.data.DiseaseSearchRequest
import com.albevo.plantid.base.retrofit.data.GetTaskRequest
import com.albevo.plantid.base.retrofit.data.GetTaskResponse
import com.albevo.plantid.base.retrofit.data.InitPlantResponse
import com.albevo.plantid.base.retrofit.data.LoginEntity
import com.albevo.plantid.base.retrofit.data.MoonTipsResponse
import com.albevo.plantid.base.retrofit.data.MyPlantPagerRequest
import com.albevo.plantid.base.retrofit.data.MyPlantsResponse
import com.albevo.plantid.base.retrofit.data.PaginationRequest
import com.albevo.plantid.base.retrofit.data.PaginationResponse
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantPagerRequest
import com.albevo.plantid.base.retrofit.data.PlantSpaceResponse
import com.albevo.plantid.base.retrofit.data.ProductArrayResponse
import com.albevo.plantid.base.retrofit.data.QuestionResponse
import com.albevo.plantid.base.retrofit.data.RefreshBody
import com.albevo.plantid.base.retrofit.data.ScanRequest
import com.albevo.plantid.base.retrofit.data.ScanResponse
import com.albevo.plantid.base.retrofit.data.SearchPlantResponse
import com.albevo.plantid.base.retrofit.data.UpdatePlantSpaceRequest
import com.albevo.plantid.base.retrofit.data.VerifyData
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Because each return type is the body itself, Retrofit throws HttpException on a non-2xx reply
 * instead of returning an ApiResponse.
 */
interface RetrofitService {
    // 登录接口
    @POST("/user/login")
    @Headers("Content-Type: application/json")
    suspend fun login(
        @Body request: String
    ): ApiResponse<LoginEntity>

    /**
     * The user of the sent token with its VIP flag: the same endpoint and shape as login.
     */
    @POST("/user/login")
    @Headers("Content-Type: application/json")
    suspend fun getUserVipInfo(
        @Body request: String
    ): ApiResponse<LoginEntity>

    /**
     * Sends a RefreshBody as JSON and gets back the same LoginEntity shape as login.
     */
    @POST("/user/refresh")
    @Headers("Content-Type: application/json")
    suspend fun refreshLogin(
        @Body request: RefreshBody
    ): ApiResponse<LoginEntity>

    /**
     * The date string is sent unchanged as the form field date, so the caller decides its format.
     */
    @POST("/moon/calendar")
    @FormUrlEncoded
    suspend fun getMoonTips(@Field("date") date: String): ApiResponse<MoonTipsResponse>

    /**
     * For a POST with no body parameter, Retrofit sends an empty request body.
     */
    @POST("/user/space/find/all")
    suspend fun getAllPlantSpaces(): ApiResponse<List<PlantSpaceResponse>>

    /**
     * This call has no body either, but the JSON Content-Type header is still sent.
     */
    @POST("/disease/presetQuestions")
    @Headers("Content-Type: application/json")
    suspend fun getPresetQuestions(): ApiResponse<List<QuestionResponse>>

    /**
     * Shares the task prefix with submitScan, whose path has no leading slash.
     */
    @POST("/task/get")
    @Headers("Content-Type: application/json")
    suspend fun getTask(
        @Body request: GetTaskRequest
    ): ApiResponse<GetTaskResponse>

    // 更新植物空间接口
    @POST("/user/space/update")
    @Headers("Content-Type: application/json")
    suspend fun updatePlantSpace(
        @Body request: UpdatePlantSpaceRequest
    ): ApiResponse<Any>

    /**
     * Bodiless like getAllPlantSpaces; the list arrives as the data of the ApiResponse.
     */
    @POST("/plant/videoCareTips")
    @Headers("Content-Type: application/json")
    suspend fun getCareTips(): ApiResponse<List<CareTips>>

    /**
     * The image-based diagnosis below returns the same DiseaseResultResponse, and
     * findDiagnosePager pages through that same type.
     */
    @POST("/disease/question/diagnose")
    @Headers("Content-Type: application/json")
    suspend fun diagnoseQuestions(
        @Body request: DiseaseResultQuestionsRequest
    ): ApiResponse<DiseaseResultResponse>

    /**
     * ApiResponse<Any> leaves data untyped, so Moshi decodes it into maps, lists, strings,
     * doubles, booleans or null.
     */
    @POST("/user/space/plant/add")
    @Headers("Content-Type: application/json")
    suspend fun addSpacePlant(@Body request: AddPlantRequest): ApiResponse<Any>

    /**
     * The Long is written through toString, so an id of 42 is sent as id=42.
     */
    @POST("/disease/detail")
    @FormUrlEncoded
    suspend fun getDiseaseDetail(@Field("id") id: Long): ApiResponse<DiseaseDetailResponse>

    // 添加植物空间接口
    @POST("/user/space/add")
    @Headers("Content-Type: application/json")
    suspend fun addPlantSpace(
        @Body request: CreatePlantSpaceRequest
    ): ApiResponse<AddPlantSpaceResponse>

    /**
     * Takes a ready-made String body, like login and findAllSubscriptions.
     */
    @POST("/init")
    @Headers("Content-Type: application/json")
    suspend fun initPlant(
        @Body request: String
    ): ApiResponse<InitPlantResponse>

    @POST("disease/search")
    suspend fun searchDiseases(@Body request: DiseaseSearchRequest): ApiResponse<PaginationResponse<DiseaseResponse>>

    /**
     * Returns one page of the user's plants, wrapped in PaginationResponse inside ApiResponse.
     */
    @POST("/user/space/plant/find/pager")
    @Headers("Content-Type: application/json")
    suspend fun findMyPlantsPager(@Body request: MyPlantPagerRequest): ApiResponse<PaginationResponse<MyPlantsResponse>>

    // 搜索植物接口
    @Headers("Content-Type: application/json")
    @POST("/plant/search")
    suspend fun searchPlants(
        @Body request: PlantPagerRequest
    ): ApiResponse<PaginationResponse<SearchPlantResponse>>

    // 删除植物空间接口
    @Headers("Content-Type: application/json")
    @POST("/user/space/delete")
    suspend fun deletePlantSpace(
        @Body request: DeletePlantSpaceRequest
    ): ApiResponse<Any>

    /**
     * Image-based counterpart of diagnoseQuestions, with the same result type.
     */
    @Headers("Content-Type: application/json")
    @POST("/disease/image/diagnose")
    suspend fun diagnoseDiseaseImages(
        @Body request: DiseaseResultImagesRequest
    ): ApiResponse<DiseaseResultResponse>

    /**
     * Form-encoded with the single field plantCode.
     */
    @FormUrlEncoded
    @POST("/plant/detail")
    suspend fun getPlantDetail(
        @Field("plantCode") plantCode: String
    ): ApiResponse<PlantDetailResponse>

    /**
     * A relative path, resolved under the base URL's path.
     */
    @POST("task/scan")
    @Headers("Content-Type: application/json")
    suspend fun submitScan(
        @Body request: ScanRequest
    ): ApiResponse<ScanResponse>

    /**
     * Takes the same PaginationRequest as getDiseaseRankList, labelled by the converter's JSON
     * content type.
     */
    @POST("/disease/diagnose/find/pager")
    suspend fun findDiagnosePager(
        @Body request: PaginationRequest
    ) : ApiResponse<PaginationResponse<DiseaseResultResponse>>

    /**
     * The reply data is untyped, as with the other update calls.
     */
    @POST("/disease/diagnose/update")
    suspend fun updateDiagnose(
        @Body request: DiagnoseUpdateRequest
    ) : ApiResponse<Any>

    /**
     * A relative path like submitScan, so it resolves under any path in the base URL.
     */
    @POST("user/space/plant/delete")
    suspend fun deleteSpacePlant(
        @Body request: DeleteMyPlantRequest
    ): ApiResponse<Any>

    /**
     * A relative path like deleteSpacePlant.
     */
    @POST("user/space/plant/update")
    suspend fun updateSpacePlant(
        @Body request: ChangePlantSpaceRequest
    ): ApiResponse<Any>

    /**
     * A relative path that returns paged DiseaseResponse items, the same type that searchDiseases
     * returns.
     */
    @POST("disease/rankList")
    suspend fun getDiseaseRankList(
        @Body request: PaginationRequest
    ): ApiResponse<PaginationResponse<DiseaseResponse>>

    /**
     * Sends VerifyData as JSON and leaves the reply's data untyped.
     */
    @POST("/pay/callback")
    @Headers("Content-Type: application/json")
    suspend fun verifyPayment(@Body data: VerifyData): ApiResponse<Any>

    /**
     * Takes a ready-made String body, like login and initPlant.
     */
    @POST("/product/subscription/find/all")
    @Headers("Content-Type: application/json")
    suspend fun findAllSubscriptions(@Body request: String): ApiResponse<ProductArrayResponse>

}
