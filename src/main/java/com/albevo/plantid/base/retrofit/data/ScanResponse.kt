package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

/**
 * EN: Scan response holding the task id. KR: 작업 ID를 담는 스캔 응답. ZH: 包含任务ID的扫描响应。
 **/
@JsonClass(generateAdapter = true)
data class ScanResponse(
    /** EN: Task id. KR: 작업 ID. ZH: 任务ID。 **/
    val taskId: String = ""
) : HttpEntity
