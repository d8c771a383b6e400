/*
 * Defines the storage contract for warranties and mower documents, with filters and paging
 * defaulting to null so callers can omit them.
 */
package com.valdalor.winterservice.repository

import com.valdalor.winterservice.model.MowerDoc
import com.valdalor.winterservice.model.WarrantyDoc

interface WinterServiceRepository {

    suspend fun add(doc: WarrantyDoc): Boolean

    suspend fun getDocs(filters: String? = null): List<MowerDoc>

    suspend fun getWarranties(
        filter: String,
        itemsForPage: Int? = null,
        pageIndex: Int? = null
    ): List<WarrantyDoc>

}
