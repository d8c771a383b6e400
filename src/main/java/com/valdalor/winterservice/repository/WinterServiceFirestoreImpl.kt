/*
 * Reads mower and warranty documents from a Firestore collection named at construction, and saves
 * a warranty through a callable Cloud Function. Warranties sit in a "warranties" subcollection
 * under the document named by the filter.
 */
package com.valdalor.winterservice.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.valdalor.winterservice.model.MowerDoc
import com.valdalor.winterservice.model.WarrantyDoc
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.tasks.await

class WinterServiceFirestoreImpl(
    private val collectionName: String,
    private val db: FirebaseFirestore
) : WinterServiceRepository {

    companion object {
        const val WARRANTIES = "warranties"
    }

    override suspend fun getWarranties(
        filter: String,
        itemsForPage: Int?,
        pageIndex: Int?
    ): List<WarrantyDoc> {
        // The paging arguments are ignored, so every document under
        // collectionName/filter/warranties is returned.
        return db.collection(collectionName)
            .document(filter)
            .collection(WARRANTIES)
            .get().await().toObjects(WarrantyDoc::class.java)
    }

    override suspend fun getDocs(filters: String?): List<MowerDoc> {
        // Any non-null filters value returns an empty list from inside run, and only null fetches
        // the whole collection.
        filters?.run {
            return emptyList()
        } ?: return db.collection(collectionName)
            .get().await().toObjects(MowerDoc::class.java)
    }

    override suspend fun add(doc: WarrantyDoc): Boolean {
        val functions = Firebase.functions
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(WarrantyDoc::class.java)
            // Moshi turns the doc into plain maps and lists that the callable accepts. Any
            // non-null result counts as success, and any exception yields false.
            val any = adapter.toJsonValue(doc)
            val result = functions.getHttpsCallable("SetRimessaggio").call(any).await()
            result != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


}
