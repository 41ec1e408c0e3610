// The backend replacement for tests and the start command (stubs/server): the endpoints' work
// (users, spaces and saved plants, plants, diseases and diagnoses, scan tasks, products and
// purchases). Answers use the JSON names of the app's adapters in base/retrofit/data.
package com.albevo.plantid.server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class User(val uid: Long) {
    var vipEnd = 0L
    var refreshToken = ""
    val spaces = mutableListOf<Space>()
    val plants = mutableListOf<MyPlant>()
    val diagnoses = mutableListOf<Diagnosis>()
    /** Remarks sent with removed plants. */
    val removals = mutableListOf<String>()
    fun isVip() = vipEnd > System.currentTimeMillis()
}

class Space(val id: Long, val code: String, var name: String, val systemDefault: Boolean)
class MyPlant(val id: Long, val plant: JsonObject, var spaceCode: String, val imageUrl: String, val created: Long, var updated: Long)
class Diagnosis(val id: Long, val answer: Map<String, Any?>, var status: Int = 1, var correctly: Int = 0)
class Purchase(val token: String, val uid: Long, val productId: String, val time: Long, val end: Long)
class ScanTask(val id: String, val uid: Long, val results: List<JsonObject>, var polls: Int = 0)

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
private const val DAY = 24 * 3600 * 1000L
internal fun time(millis: Long): String = TIME.format(Instant.ofEpochMilli(millis))
private fun now() = System.currentTimeMillis()
private fun bad(message: String): Nothing = throw ApiError(100400, message)
private fun notFound(what: String): Nothing = throw ApiError(100404, "$what not found")

/** "Every day" / "Every N days", as the app's CareType resolvers word the season care values. */
private fun every(days: Int): String = if (days <= 0) "" else if (days == 1) "Every day" else "Every $days days"

/** One page of [all] as PaginationResponse: the request names the page pageNumber (or pageNum/page). */
internal fun page(all: List<Any?>, r: ApiRequest, max: Int = Int.MAX_VALUE): Map<String, Any?> {
    val size = (r.int("pageSize") ?: 10).let { if (it <= 0) 10 else it }.coerceAtMost(max)
    val num = maxOf(1, r.int("pageNumber", "pageNum", "page", "currentPage") ?: 1)
    return mapOf(
        "list" to all.drop((num - 1) * size).take(size), "pageCount" to (all.size + size - 1) / size,
        "pageNumber" to num, "pageSize" to size, "totalCount" to all.size
    )
}

// ---- users ----

/** The Authorization header of a known user (even expired) finds that user; else a new free user. */
internal fun BackendServer.login(r: ApiRequest): Map<String, Any?> {
    val user = r.bearer?.let { tokens[it] }?.let { users[it.uid] } ?: User(nextId()).also { u ->
        users[u.uid] = u
        u.spaces += Space(nextId(), "sp" + nextId(), "All Plants", systemDefault = true)
        u.spaces += Space(nextId(), "sp" + nextId(), "Living Room", systemDefault = false)
    }
    return issue(user)
}

internal fun BackendServer.refresh(r: ApiRequest): Map<String, Any?> {
    val uid = refreshTokens.remove(r.str("refreshToken") ?: "") ?: throw ApiError(10006, "refresh token invalid")
    return issue(users.getValue(uid))
}

private fun BackendServer.issue(u: User): Map<String, Any?> {
    val access = newToken()
    tokens[access] = BackendServer.Token(u.uid, now() + accessTokenTtlMillis)
    u.refreshToken = newToken()
    refreshTokens[u.refreshToken] = u.uid
    return loginEntity(u, access)
}

private fun loginEntity(u: User, access: String) = mapOf(
    "accessToken" to access, "refreshToken" to u.refreshToken, "uid" to u.uid.toString(),
    "deviceId" to "", "platform" to "Android", "updateTime" to time(now()),
    "vip" to u.isVip(), "vipEndTime" to if (u.vipEnd > 0) time(u.vipEnd) else ""
)

// ---- spaces and saved plants ----

private fun User.space(code: String?): Space = spaces.firstOrNull { it.code == code } ?: notFound("space")

/** The system default space holds all of the user's plants; newest first. */
private fun User.plantsIn(code: String): List<MyPlant> {
    val all = code.isEmpty() || spaces.any { it.code == code && it.systemDefault }
    return plants.filter { all || it.spaceCode == code }.sortedByDescending { it.id }
}

private fun BackendServer.spaceJson(u: User, s: Space): Map<String, Any?> {
    val ps = u.plantsIn(s.code)
    return mapOf(
        "code" to s.code, "name" to s.name, "plantCount" to ps.size,
        "coverUrlArray" to ps.take(4).map { it.imageUrl }, "systemDefault" to s.systemDefault
    )
}

internal fun BackendServer.myPlantJson(u: User, m: MyPlant): Map<String, Any?> {
    val season = m.plant.el("seasonCares")?.asJsonObject ?: JsonObject()
    return mapOf(
        "id" to m.id, "plantId" to m.plant.long("id"), "plantCode" to m.plant.str("plantCode"),
        "spaceCode" to m.spaceCode, "spaceName" to (u.spaces.firstOrNull { it.code == m.spaceCode }?.name ?: ""),
        "imageUrl" to m.imageUrl, "createTime" to time(m.created), "updateTime" to time(m.updated),
        "name" to m.plant.str("name"), "latinName" to m.plant.str("latinName"),
        "water" to every(season.int("water")), "fertilizer" to every(season.int("fertilizer"))
    )
}

internal fun BackendServer.findSpaces(u: User) = u.spaces.map { spaceJson(u, it) }

internal fun BackendServer.addSpace(r: ApiRequest, u: User): Map<String, Any?> {
    val name = r.str("name")?.trim().orEmpty().ifEmpty { bad("name is empty") }
    val s = Space(nextId(), "sp" + nextId(), name, systemDefault = false)
    u.spaces += s
    return mapOf("id" to s.id, "uid" to u.uid, "code" to s.code, "name" to s.name)
}

internal fun BackendServer.updateSpace(r: ApiRequest, u: User): Any? {
    val s = u.space(r.str("code"))
    if (s.systemDefault) throw ApiError(100403, "the default space can't be changed")
    s.name = r.str("name")?.trim().orEmpty().ifEmpty { bad("name is empty") }
    return spaceJson(u, s)
}

/** Removes the space with the plants in it. */
internal fun BackendServer.deleteSpace(r: ApiRequest, u: User): Any? {
    val s = u.space(r.str("code"))
    if (s.systemDefault) throw ApiError(100403, "the default space can't be removed")
    u.spaces -= s
    u.plants.removeAll { it.spaceCode == s.code }
    return null
}

/** A free user may save [BackendServer.freePlantLimit] plants; the next is code 100304. */
internal fun BackendServer.addPlant(r: ApiRequest, u: User): Map<String, Any?> {
    val plant = data.plantById(r.long("plantId") ?: 0) ?: notFound("plant")
    val s = u.space(r.str("spaceCode"))
    if (!u.isVip() && u.plants.size >= freePlantLimit) {
        throw ApiError(100304, "Free members can save up to $freePlantLimit plants. Upgrade to save more.")
    }
    val image = r.str("imageUrl").orEmpty().ifEmpty { url(plant.str("image")) }
    val m = MyPlant(nextId(), plant, s.code, image, now(), now())
    u.plants += m
    return myPlantJson(u, m)
}

internal fun BackendServer.movePlant(r: ApiRequest, u: User): Map<String, Any?> {
    val m = u.plants.firstOrNull { it.id == r.long("id") } ?: notFound("plant record")
    m.spaceCode = u.space(r.str("spaceCode")).code
    m.updated = now()
    return myPlantJson(u, m)
}

internal fun BackendServer.deletePlant(r: ApiRequest, u: User): Any? {
    val m = u.plants.firstOrNull { it.id == r.long("id") } ?: notFound("plant record")
    u.plants -= m
    u.removals += r.str("remark").orEmpty()
    return null
}

internal fun BackendServer.plantsPager(r: ApiRequest, u: User) =
    page(u.plantsIn(r.str("spaceCode").orEmpty()).map { myPlantJson(u, it) }, r, maxPageSize)

// ---- plants ----

/** PlantDetailResponse: most fields are JSON text, parsed again by the app (toEntity). */
internal fun BackendServer.plantDetailJson(p: JsonObject): Map<String, Any?> {
    val id = p.long("id")
    val climate = p.el("climate")?.asJsonObject?.deepCopy()?.apply { addProperty("plant_id", id) } ?: JsonObject()
    val faq = p.arr("faq").map { it.asJsonObject.deepCopy().apply { addProperty("plant_id", id) } }
    val repot = data.root.el("repotVideo")!!.asJsonObject.deepCopy().apply {
        addProperty("preview_url", url(str("preview_url"))); addProperty("url", url(str("url")))
    }
    val diseases = p.arr("diseases").mapNotNull { data.disease(it.asInt) }.map {
        mapOf("id" to it.int("id"), "imageMain" to url(it.str("image")), "intro" to it.str("intro"), "name" to it.str("name"))
    }
    val toxic = p.el("toxicParts")
    return mapOf(
        "id" to id, "plantCode" to p.str("plantCode"), "name" to p.str("name"), "latinName" to p.str("latinName"),
        "coverUrl" to url(p.str("image")), "images" to gson.toJson(listOf(url(p.str("image")))),
        "generalInformation" to p.str("generalInformation"), "invitation" to "", "pests" to p.str("pests"),
        "cares" to gson.toJson(p.arr("cares")), "caresOutdoor" to gson.toJson(p.arr("caresOutdoor")),
        "caresHarvest" to gson.toJson(p.arr("caresHarvest")), "careVideos" to gson.toJson(mapOf("repot" to repot)),
        "climate" to gson.toJson(climate), "seasonCares" to gson.toJson(p.el("seasonCares") ?: JsonObject()),
        "commonDiseases" to gson.toJson(diseases), "faq" to gson.toJson(faq),
        "isPoisonous" to if (toxic != null) 1 else 0, "toxicParts" to toxic?.let { gson.toJson(it) }, "toxin" to p.str("toxin"),
        "isWeed" to p.int("isWeed"), "weedInfo" to "[]", "location" to null
    )
}

/** By plantCode (the plant's numeric id is accepted too); each view counts a click. */
internal fun BackendServer.plantDetail(r: ApiRequest): Map<String, Any?> {
    val p = data.plant(r.str("plantCode")) ?: notFound("plant")
    plantClicks.merge(p.long("id"), 1, Int::plus)
    return plantDetailJson(p)
}

internal fun BackendServer.searchPlants(r: ApiRequest): Map<String, Any?> {
    val key = r.str("keyWord").orEmpty().trim()
    val found = data.plants.filter { key.isEmpty() || it.str("name").contains(key, true) || it.str("latinName").contains(key, true) }
        .sortedByDescending { plantClicks[it.long("id")] }
    return page(found.map {
        mapOf(
            "id" to it.long("id"), "image" to url(it.str("image")), "latinName" to it.str("latinName"),
            "name" to it.str("name"), "plantCode" to it.str("plantCode"), "clickCount" to plantClicks[it.long("id")]
        )
    }, r, maxPageSize)
}

internal fun BackendServer.careTips() = data.root.arr("careTips").map { it.asJsonObject }.map {
    mapOf("title" to it.str("title"), "description" to it.str("description"), "previewUrl" to url(it.str("preview")), "url" to url(it.str("video")))
}

internal fun moonCalendar(r: ApiRequest): Map<String, Any> {
    val date = r.str("date").orEmpty().ifEmpty { LocalDate.now().toString() }
    return try { Moon.calendar(LocalDate.parse(date.take(10))) } catch (e: DateTimeParseException) { bad("date must be yyyy-MM-dd") }
}

// ---- diseases and diagnoses ----

private fun BackendServer.diseaseJson(d: JsonObject) = mapOf(
    "id" to d.int("id"), "clickCount" to diseaseClicks[d.int("id")], "imageMain" to url(d.str("image")),
    "intro" to d.str("intro"), "name" to d.str("name")
)

internal fun BackendServer.diseaseRank(r: ApiRequest) =
    page(data.diseases.sortedByDescending { diseaseClicks[it.int("id")] }.map { diseaseJson(it) }, r)

internal fun BackendServer.searchDiseases(r: ApiRequest): Map<String, Any?> {
    val key = r.str("keyWord").orEmpty().trim()
    return page(data.diseases.filter { d ->
        key.isEmpty() || listOf("name", "latin", "intro", "sign", "type").any { d.str(it).contains(key, true) }
    }.map { diseaseJson(it) }, r)
}

internal fun BackendServer.diseaseDetail(r: ApiRequest): Map<String, Any?> {
    val d = data.disease(r.int("id") ?: 0) ?: notFound("disease")
    val clicks = diseaseClicks.merge(d.int("id"), 1, Int::plus)
    return mapOf(
        "id" to d.int("id"), "clickCount" to clicks, "name" to d.str("name"), "type" to d.str("type"),
        "imageMain" to url(d.str("image")), "imageDescription" to "Typical signs of ${d.str("name")}",
        "imageDescriptionSm" to d.str("latin"), "intro" to d.str("intro"), "sign" to d.str("sign"),
        "heal" to d.str("heal"), "prevent" to d.str("prevent")
    )
}

/** DiseaseResultDetailResponse for a disease, a healthy plant (type 1) or an unclear one (type 3). */
private fun BackendServer.resultDetail(type: Int, plant: JsonObject?, disease: JsonObject?): Map<String, Any?> {
    val season = plant?.el("seasonCares")?.asJsonObject ?: JsonObject()
    val name = plant?.str("name") ?: "plant"
    val base = mapOf("seasonCares" to gson.toJson(season), "water" to every(season.int("water")))
    return base + when {
        disease != null -> mapOf(
            "diagnostic" to disease.str("name"), "diagnosticDesc" to disease.str("intro"), "intro" to disease.str("intro"),
            "prevention" to disease.str("prevent"), "solutions" to disease.str("heal"),
            "symptoms" to gson.toJson(disease.str("sign").split("\n").mapIndexed { i, s ->
                mapOf("name" to s, "priority" to i + 1, "ml_tag" to disease.str("name").lowercase().replace(' ', '_'), "main_image" to url(disease.str("image")))
            })
        )
        type == 1 -> mapOf(
            "diagnostic" to "Healthy", "diagnosticDesc" to "Your $name looks healthy.", "intro" to plant?.str("generalInformation").orEmpty(),
            "prevention" to "Keep the care routine\nCheck the leaves every week", "solutions" to "", "symptoms" to "[]"
        )
        else -> mapOf(
            "diagnostic" to "More information needed", "diagnosticDesc" to "The photo looks like a $name, but the problem is not clear. Answer a few questions.",
            "intro" to plant?.str("generalInformation").orEmpty(), "prevention" to "", "solutions" to "", "symptoms" to "[]"
        )
    }
}

/** DiseaseResultResponse; types 1 (healthy) and 2 (disease) are kept in the user's history. */
private fun BackendServer.diagnosis(u: User, type: Int, plant: JsonObject?, disease: JsonObject?, images: List<String>): Map<String, Any?> {
    val id = if (type == 1 || type == 2) nextId() else 0L
    val answer = mapOf(
        "id" to id, "diagnosticType" to type, "plantCode" to plant?.str("plantCode").orEmpty(), "plantId" to (plant?.long("id") ?: 0L),
        "detail" to if (type == 0) null else resultDetail(type, plant, disease), "imageArray" to images, "taskId" to ""
    )
    if (id != 0L) u.diagnoses += Diagnosis(id, answer + ("createdAt" to time(now())))
    return answer
}

/**
 * Stand-in for the diagnosis service: the photo nearest to a disease picture is that disease
 * (type 2); near a plant picture the plant is healthy (type 1) or, a little farther, unclear and
 * the app asks questions (type 3); else no match (type 0). The photos are kept and served.
 */
internal fun BackendServer.diagnoseImages(r: ApiRequest, u: User): Map<String, Any?> {
    val images = r.list("images", "imageArray").mapNotNull { DataSet.decodeBase64(it) }
    val urls = ArrayList<String>()
    val candidates = ArrayList<Triple<JsonObject, Double, Boolean>>() // (item, distance, is a disease)
    for (bytes in images) {
        val sig = DataSet.signature(bytes) ?: continue
        val name = "d" + nextId() + if (bytes[0] == 0x89.toByte()) ".png" else ".jpg"
        uploads[name] = bytes
        urls += url("uploads/$name")
        DataSet.nearest(sig, data.plantSignatures).firstOrNull()?.let { candidates += Triple(it.first, it.second, false) }
        DataSet.nearest(sig, data.diseaseSignatures).firstOrNull()?.let { candidates += Triple(it.first, it.second, true) }
    }
    val b = candidates.minByOrNull { it.second }
    return when {
        b == null -> diagnosis(u, 0, null, null, urls)
        b.third && b.second < DataSet.MATCH -> diagnosis(u, 2, data.plantOfDisease(b.first), b.first, urls)
        !b.third && b.second < DataSet.HEALTHY -> diagnosis(u, 1, b.first, null, urls)
        !b.third && b.second < DataSet.UNCLEAR -> diagnosis(u, 3, b.first, null, urls)
        else -> diagnosis(u, 0, null, null, urls)
    }
}

/**
 * Matches the answers to the data set: a disease whose key symptom was chosen, the one with
 * most other answers in common first; no key symptom chosen means healthy (type 1).
 */
internal fun BackendServer.diagnoseQuestions(r: ApiRequest, u: User): Map<String, Any?> {
    val answers = listOf("questionList", "questionAnswerList").firstNotNullOfOrNull { r.json?.el(it)?.asJsonArray }
        ?.mapNotNull { it.asJsonObject.el("answer")?.asString }.orEmpty()
    if (answers.isEmpty()) bad("no answers")
    val disease = data.diseases.filter { it.str("keyAnswer") in answers }
        .maxByOrNull { d -> d.arr("answers").count { it.asString in answers } }
    val plant = data.plant(r.str("plantCode")) ?: disease?.let { data.plantOfDisease(it) }
    return diagnosis(u, if (disease != null) 2 else 1, plant, disease, r.list("imageArray", "imageUrls"))
}

internal fun BackendServer.diagnosePager(r: ApiRequest, u: User) =
    page(u.diagnoses.filter { it.status != 2 }.sortedByDescending { it.id }.map { it.answer }, r)

/** status 2 deletes the record; correctly is the feedback (1 right, 2 wrong). */
internal fun BackendServer.updateDiagnose(r: ApiRequest, u: User): Any? {
    val d = u.diagnoses.firstOrNull { it.id == r.long("id") && it.status != 2 } ?: notFound("diagnosis")
    r.int("status")?.let { d.status = it }
    r.int("correctly")?.let { if (it !in 1..2) bad("correctly must be 1 or 2"); d.correctly = it }
    return null
}

// ---- identification ----

/** Stand-in for the identification service: the plants whose pictures are nearest the photo. */
internal fun BackendServer.submitScan(r: ApiRequest, u: User): Map<String, Any?> {
    val sig = DataSet.decodeBase64(r.str("content").orEmpty())?.let { DataSet.signature(it) }
    val near = sig?.let { DataSet.nearest(it, data.plantSignatures) }.orEmpty()
    val results = if ((near.firstOrNull()?.second ?: Double.MAX_VALUE) < DataSet.MATCH) near.filter { it.second < DataSet.SIMILAR }.map { it.first } else emptyList()
    val task = ScanTask("task" + nextId(), u.uid, results)
    tasks[task.id] = task
    return mapOf("taskId" to task.id)
}

/** Status 1, then 2 while running; then 4 with the results, or 3 (failed) when nothing matched. */
internal fun BackendServer.getTask(r: ApiRequest, u: User): Map<String, Any?> {
    val t = tasks[r.str("taskId")]?.takeIf { it.uid == u.uid } ?: notFound("task")
    t.polls++
    return when {
        t.polls <= scanRunningPolls -> mapOf("status" to if (t.polls == 1) 1 else 2, "detailArray" to null)
        t.results.isEmpty() -> mapOf("status" to 3, "detailArray" to null)
        else -> mapOf("status" to 4, "detailArray" to t.results.map { plantDetailJson(it) })
    }
}

// ---- products and purchases ----

/** ProductArrayResponse; prices shown come from the store, the server gives ids and periods. */
internal fun BackendServer.products(): Map<String, Any?> = mapOf("detailArray" to data.products.map { p ->
    listOf("id", "name", "duration", "discountDesc", "priceDescription", "unit").associateWith { p.str(it) } +
        mapOf("discount" to (p.el("discount")?.asBoolean ?: false), "discountPrice" to p.el("discountPrice")?.asDouble,
            "originalPrice" to p.el("originalPrice")?.asDouble, "isSelect" to false)
})

/**
 * VerifyData {transactionId (the purchase token), productId, payment (4 = Google Play)}: a known
 * product, a token not seen for another user; the user is VIP until the product's period ends.
 */
internal fun BackendServer.payCallback(r: ApiRequest, u: User): Map<String, Any?> {
    val token = r.str("transactionId").orEmpty().ifBlank { bad("transactionId is empty") }
    val product = data.products.firstOrNull { it.str("id") == r.str("productId") } ?: bad("unknown product")
    if ((r.int("payment") ?: 4) != 4) bad("unknown payment")
    val old = purchases[token]
    if (old != null && old.uid != u.uid) throw ApiError(100409, "purchase belongs to another user")
    if (old != null && old.productId != product.str("id")) bad("purchase is for another product")
    val p = old ?: Purchase(token, u.uid, product.str("id"), now(), now() + product.int("periodDays") * DAY).also { purchases[token] = it }
    u.vipEnd = maxOf(u.vipEnd, p.end)
    return mapOf("vip" to u.isVip(), "vipEndTime" to time(u.vipEnd))
}
