/*
 * Reads the AR resource list from a bundled raw JSON file, then asks Firebase Storage for each
 * resource's video download URL and caches it under that resource's image name. Lookups by image
 * name return the cached video URL or the image or video metadata.
 */
package selrovik.zaldetec.com.remote20.ar

import android.content.Context
import android.net.Uri

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import selrovik.zaldetec.com.remote20.R

class ArRepository(private val context: Context) {
    private val storageRef: StorageReference =
        Firebase.storage("gs://storage-bucket.example").reference

    private lateinit var arResources: ArDatabase

    internal val mVideoUrls = HashMap<String, Uri>()

    /**
     * The order matters: loadVideoUrls reads arResources, which is lateinit and is only set by
     * loadAugmentedArDatabase.
     */
    init {
        loadAugmentedArDatabase()
        loadVideoUrls()
    }

    private fun loadVideoUrls() {
        arResources.db.resources.forEach { resource ->
            val gsReference = storageRef.child(resource.video.name)
            // This is asynchronous, so getVideoUrl returns null for an image until this listener
            // has run, and keeps returning null if the fetch fails.
            gsReference.downloadUrl.addOnSuccessListener { uri ->
                mVideoUrls[resource.image.name] = uri
            }.addOnFailureListener { ex ->
                ex.printStackTrace()
            }
        }
    }

    fun getVideoUrl(image: String): Uri? {
        return mVideoUrls.get(image)
    }

    private fun loadAugmentedArDatabase() {
        return context.resources.openRawResource(R.raw.ar_db).use { stream ->
            val raw = stream.bufferedReader().readText()
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<ArDatabase> = moshi.adapter(ArDatabase::class.java)
            // A null result falls back to an empty database, so no URLs are fetched and every
            // lookup returns null.
            arResources = jsonAdapter.fromJson(raw) ?: ArDatabase()
        }
    }

    /**
     * Only the first resource whose image name matches is used; later duplicates are never
     * reached.
     */
    fun getVideoMetadata(name: String): ResourceMetadata? = arResources.db.resources
        .firstOrNull { it.image.name == name }
        ?.video?.metadata
        ?.also { println("VideoMetadata -> $name - $it") }

    fun getImageMetadata(name: String): ResourceMetadata? = arResources.db.resources
        .firstOrNull { it.image.name == name }
        ?.image?.metadata
        ?.also { println("ImageMetadata -> $name - $it") }
}
