/*
 * Loads one plant's detail record and the moon tips for one date, and publishes both through a
 * single StateFlow of PlantDetailUiState. The init block starts two requests through launch: the
 * first fetches the detail by id and turns its JSON-string fields into typed objects and lists
 * with Moshi, and the second fetches moon tips for the date. Both requests write to the same
 * mutableState through update, so each copy keeps the fields the other request set. The companion
 * factory builds the date string from the current day and passes it to the constructor with the
 * id.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galviren.caldiet.utils.launch
import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.Care
import com.albevo.plantid.base.retrofit.data.PlantCareVideo
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDisease
import com.albevo.plantid.base.retrofit.data.PlantQuestionAndAnswer
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.PlantToxicParts
import com.albevo.plantid.base.vm.BaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class PlantDetailViewModel(private val id: String, private val date: String) : BaseViewModel() {
    /**
     * The arguments are positional and must follow the order of PlantDetailUiState's constructor;
     * the screen starts not loading, with empty lists, null objects and requestStatus INIT.
     */
    private val mutableState = MutableStateFlow(
        PlantDetailUiState(
            false, null, emptyList(), null, null, null,
            emptyList(), emptyList(), emptyList(), null,
            emptyList(), emptyList(), emptyList(), null, false,
            RequestStatus.INIT
        )
    )
    val state = mutableState.asStateFlow()

    init {
        mutableState.update {
            it.copy(isLoading = true)
        }
        launch({
            val response = RetrofitHelper.service.getPlantDetail(id)
            if (response.isSuccess) {
                // A successful response with no data returns here, so isLoading stays as it was
                // set before the call.
                val data = response.data ?: return@launch
                // The cares string is read as a JSON array of Care; a null result becomes an empty
                // list in the state copy below.
                val careList = Moshi.Builder().build().adapter<MutableList<Care>?>(Types.newParameterizedType(MutableList::class.java,
                    Care::class.java)).fromJson(data.cares)
                // toxicParts and weedInfo are parsed only when the field is non-null; otherwise
                // they stay null and weedInfo becomes an empty list.
                val toxicParts =  data.toxicParts?.let { Moshi.Builder().build().adapter(PlantToxicParts::class.java).fromJson(it) }
                val climate = Moshi.Builder().build().adapter(PlantClimate::class.java).fromJson(data.climate)
                val carcare = Moshi.Builder().build().adapter(PlantSeasonCare::class.java).fromJson(data.seasonCares)
                val imagesResponse = Moshi.Builder().build().adapter<MutableList<String>?>(Types.newParameterizedType(MutableList::class.java,
                    String::class.java)).fromJson(data.images)
                val weedInfo =  data.weedInfo?.let { Moshi.Builder().build().adapter<MutableList<Care>?>(Types.newParameterizedType(MutableList::class.java,
                    Care::class.java)).fromJson(it)  }

                val caresHarvest = Moshi.Builder().build().adapter<MutableList<Care>?>(Types.newParameterizedType(MutableList::class.java,
                    Care::class.java)).fromJson(data.caresHarvest)

                val careVideos = Moshi.Builder().build().adapter(PlantCareVideo::class.java).fromJson(data.careVideos)

                val caresOutdoor = Moshi.Builder().build().adapter<MutableList<Care>?>(Types.newParameterizedType(MutableList::class.java,
                    Care::class.java)).fromJson(data.caresOutdoor)

                // faq is parsed only when it is present and not empty; otherwise it stays null and
                // faqs becomes an empty list.
                val faq = Moshi.Builder().build().adapter<MutableList<PlantQuestionAndAnswer>?>(
                    Types.newParameterizedType(MutableList::class.java, PlantQuestionAndAnswer::class.java)).let { adapter -> data.faq?.takeIf { it.isNotEmpty() }?.let { adapter.fromJson(it) } }

                val commonDiseases = Moshi.Builder().build().adapter<MutableList<PlantDisease>?>(
                    Types.newParameterizedType(MutableList::class.java, PlantDisease::class.java)).fromJson(data.commonDiseases)

                // All decoded values go into one copy, so collectors get them together;
                // requestStatus is not changed on success.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        plantDetail = data,
                        plantCares = careList ?: listOf(),
                        plantToxicParts = toxicParts,
                        plantClimate = climate,
                        plantSeasonCares = carcare,
                        plantImages = imagesResponse ?: listOf(),
                        plantWeedInfo = weedInfo ?: listOf(),
                        plantHarvestCares = caresHarvest ?: listOf(),
                        plantCareVideos = careVideos,
                        plantCaresOutdoor = caresOutdoor ?: listOf(),
                        faqs = faq ?: listOf(),
                        commonDiseaseList = commonDiseases ?: listOf()
                    )
                }
            } else {
                // On an unsuccessful response plantDetail is cleared and requestStatus becomes
                // FAIL.
                mutableState.update {
                    it.copy(isLoading = false, plantDetail = null, requestStatus = RequestStatus.FAIL)
                }
            }
        }, catchBlock = { _ ->
            mutableState.update {
                // Any exception in the detail request also clears moonTipsLoading.
                it.copy(isLoading = false, moonTipsLoading = false, requestStatus = RequestStatus.FAIL)
            }
        }
        )
        // updateAndGet with an identity lambda just reads the current value; nothing earlier in
        // init sets moonTips, so it is null here unless that has changed.
        val current = mutableState.updateAndGet { it }
        if (current.moonTips == null) {
            // Both requests share isLoading, so whichever finishes first sets it to false while
            // the other may still be running.
            mutableState.update {
                it.copy(isLoading = true)
            }
            launch({
                val response = RetrofitHelper.service.getMoonTips(date)
                if (response.isSuccess) {
                    mutableState.update {
                        it.copy(isLoading = false, moonTips = response.data)
                    }
                } else {
                    mutableState.update {
                        // requestStatus is shared with the detail request, so a failure of either
                        // request marks the state FAIL.
                        it.copy(isLoading = false, moonTips = null, requestStatus = RequestStatus.FAIL)
                    }
                }
            }, catchBlock = { _ ->
                mutableState.update {
                    it.copy(isLoading = false, moonTipsLoading = false, requestStatus = RequestStatus.FAIL)
                }
            }
            )
        }
    }

    companion object {
        /**
         * The factory ignores modelClass and always builds a PlantDetailViewModel, casting it to
         * T.
         */
        fun provideFactory(id: String): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The date is taken once when the view model is created, as a four-digit year,
                // two-digit month and two-digit day joined by hyphens.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
                @Suppress("UNCHECKED_CAST")
                return PlantDetailViewModel(id, date) as T
            }
        }
    }
}
