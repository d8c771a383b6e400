/*
 * Keeps one mower serial's warranties in memory and serves them to the UI one page at a time.
 * loadDocuments fetches from the repository on an IO coroutine only when no count is cached or a
 * reload is forced, then selects page 0. nextPage and prevPage change the page index themselves
 * and then only cycle the loading status. The flags and header are mapped from the loading status,
 * so they refresh when that status is posted, not when the index changes.
 */
package com.valdalor.winterservice.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.valdalor.winterservice.model.LoadingStatus
import com.valdalor.winterservice.model.MowerDoc
import com.valdalor.winterservice.model.WarrantyDoc
import com.valdalor.winterservice.repository.WinterServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class WarrantyLiteViewModel(
    private var serial: String,
    val repo: WinterServiceRepository
): ViewModel() {

    /**
     * Null means nothing has been fetched for the current serial, so the next load queries the
     * repository.
     */
    private var mTotalDocsCount: Int? = null

    private val mDocuments = MutableLiveData(listOf<MowerDoc>())
    val documents: LiveData<List<MowerDoc>>
        get() = mDocuments

    private val _pageIndex = MutableLiveData(-1)
    private var _warranties: List<WarrantyDoc> = listOf()

    val warranties: LiveData<List<WarrantyDoc>> = _pageIndex.switchMap { index ->
        if (index >= 0) {
            // Example: page 2 of a 12-item list slices indices 10 until min(12, 15), giving items
            // 10 and 11.
            val start: Int = index * itemsForPage
            val end: Int = start + itemsForPage
            MutableLiveData(_warranties.slice(start until min(_warranties.size, end)))
        }
        else MutableLiveData(listOf())
    }

    private val mLoadingStatus = MutableLiveData(LoadingStatus.IDLE)
    val loadingStatus: LiveData<LoadingStatus>
        get() = mLoadingStatus
    val isLoading: LiveData<Boolean> = mLoadingStatus.map {
        it == LoadingStatus.LOADING
    }
    val noDataAvailable: LiveData<Boolean> = warranties.map {
        it.isEmpty()
    }
    private var itemsForPage: Int = 5
    val prevEnabled: LiveData<Boolean> = mLoadingStatus.map {
        _pageIndex.value!! > 0
    }
    val nextEnabled: LiveData<Boolean> = mLoadingStatus.map {
        val idx: Int = (_pageIndex.value!! + 1) * itemsForPage
        idx < (mTotalDocsCount ?: 0)
    }
    /**
     * Page count is the ceiling of total over page size, at least 1; 12 items gives (12 + 4) / 5 =
     * 3.
     */
    val headerText: LiveData<String> = mLoadingStatus.map {
        if (it == LoadingStatus.LOADING) " ----- "
        else {
            val pagePosition: Int = _pageIndex.value!! + 1
            "$pagePosition / ${max(((mTotalDocsCount ?: 0) + itemsForPage - 1) / itemsForPage, 1)}"
        }
    }

    private fun loadDocuments(serial: String, page: Int = 0, forced: Boolean = false) {
        // Read before launching: nextPage and prevPage set the index first, so their page equals
        // oldPage and the first branch runs once data is cached.
        val oldPage = _pageIndex.value ?: -1
        viewModelScope.launch(Dispatchers.IO) {
            mLoadingStatus.postValue(LoadingStatus.LOADING)
            delay(500)
            // Same page requested again: only cycle the loading state
            if (page == oldPage && !forced && mTotalDocsCount != null) {
                delay(500)
                mLoadingStatus.postValue(LoadingStatus.SUCCESS)
                return@launch
            }
            // Warranties already fetched for this serial
            if (mTotalDocsCount != null && !forced) {
                mLoadingStatus.postValue(LoadingStatus.SUCCESS)
                return@launch
            }
            val warranties: List<WarrantyDoc> = repo.getWarranties(serial)
            mTotalDocsCount = warranties.size
            _warranties = warranties
            // Posting 0 re-slices warranties from the start of the freshly fetched list.
            _pageIndex.postValue(0)
            mLoadingStatus.postValue(LoadingStatus.SUCCESS)
        }
    }

    fun reload(page: Int = 0) = loadDocuments(serial, page)

    fun nextPage() {
        _pageIndex.value = _pageIndex.value!! + 1
        reload(_pageIndex.value!!)
    }

    fun prevPage() {
        val page = _pageIndex.value!! - 1
        // Clamped so the index never drops below page 0.
        _pageIndex.value = max(page, 0)
        reload(page)
    }

    fun forceReload() = loadDocuments(serial, 0, true)

    fun updateMowerSerial(mowerSerial: String) {
        serial = mowerSerial
        // Clearing the count makes the next load fetch for the new serial.
        mTotalDocsCount = null
    }

}
