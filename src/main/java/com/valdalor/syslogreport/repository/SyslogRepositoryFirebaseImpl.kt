/*
 * Stores and reads syslog documents in Firestore under collectionName/<robot
 * serial>/report/<docUUID>, with unkeyed uploads sent to the SetDiagnostics callable function
 * instead. Every method catches exceptions, prints them and returns false or an empty result.
 */
package com.valdalor.syslogreport.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.valdalor.syslogreport.model.Service
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.model.SyslogReport
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.tasks.await

class SyslogRepositoryFirebaseImpl(
    private val collectionName: String,
    private val db: FirebaseFirestore
) : SyslogDocRepository {
    override suspend fun add(doc: SyslogDoc): Boolean {
        val functions = Firebase.functions
        return try {
            // The function receives the document as a JSON string built by Moshi's reflective
            // Kotlin adapter, not as a map.
            val s = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(SyslogDoc::class.java).toJson(doc)
              // Any call that completes yields a result object, so success here means the call did
              // not throw.
              functions.getHttpsCallable("SetDiagnostics").call(
                  s
                ).await() != null
        } catch (e: Exception) {
            e.printStackTrace(); false
        }
    }

    override suspend fun add(docUUID: String?, doc: SyslogDoc): Boolean {
        // A null key goes to the callable-function path.
        if (docUUID == null) {
            return add(doc)
        }
        try {
            // The report is written before the parent; if the parent write fails, the report stays
            // stored. The parent set replaces any existing parent fields with a fresh
            // SyslogReport.
            val v = db.collection(collectionName).document(doc.factory.robot_serial)
                .collection("report").document(docUUID).set(doc).await()
            // Also write the parent document for the robot serial
            val r = db.collection(collectionName).document(doc.factory.robot_serial)
                .set(SyslogReport(doc.factory.robot_serial)).await()
            return v != null && r != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override suspend fun getDoc(filter: String, docUUID: String?): Service.SyslogFindResult {

        try {
            if (docUUID != null) {
                val doc = db.collection(collectionName).document(filter)
                    .collection("report").document(docUUID)
                    .get().await()

                // A missing document makes toObject return null, so control falls through to the
                // empty result.
                doc.toObject(SyslogDoc::class.java)?.let {
                    return Service.SyslogFindResult(listOf(it))
                }
            } else {

                // Without a key, every document in the serial's report subcollection is returned.
                val docs = db.collection(collectionName).document(filter)
                    .collection("report")
                    .get().await()

                return Service.SyslogFindResult(docs.toObjects(SyslogDoc::class.java))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached after a caught exception or a missing single document, which callers cannot tell
        // apart from an empty report set.
        return Service.SyslogFindResult()
    }
}
