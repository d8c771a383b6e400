/*
 * Keeps the state behind an AR screen. At construction it parses a bundled JSON raw resource into
 * an ArDatabase. start() turns the loading flag on and launches a coroutine that restores a
 * previously serialized augmented-image database from the app's files directory into the given
 * Config, then turns the flag off. Recognised images are resolved through ArRepository by their
 * name, and absolute x, y and z values are turned into per-call deltas published as events.
 */
package selrovik.zaldetec.com.remote20.ar

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zaldetec.valdalor.commons.lifecycle.Event
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.R

class ArViewModel( application: Application, private val repo: ArRepository  ) : AndroidViewModel(application) {

    /**
     * True from start() until the saved database has been looked up.
     */
    private val _forceLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _forceLoading

    private val _errorMessages = MutableLiveData<Event<String>>()
    val errorMessages: LiveData<Event<String>> = _errorMessages

    /**
     * Each of these carries the change since the previous update call on its axis, not the
     * absolute value.
     */
    private val _dx = MutableLiveData<Event<Float>>()
    val dx: LiveData<Event<Float>> = _dx
    private val _dy = MutableLiveData<Event<Float>>()
    val dy: LiveData<Event<Float>> = _dy
    private val _dz = MutableLiveData<Event<Float>>()
    val dz: LiveData<Event<Float>> = _dz

    /**
     * Last absolute values seen; because they start at 0, the first update on an axis emits the
     * value itself as its delta.
     */
    private var xValue = 0f
    private var yValue = 0f
    private var zValue = 0f

    private lateinit var arResources: ArDatabase

    companion object {
        const val AR_DB_NAME = "image_db_test.imgdb"
    }

    /**
     * BEGIN PRIVATE UTILS
     */

    private fun loadLocalAugmentedDb(session: Session, dbName: String = ArViewModel.AR_DB_NAME): AugmentedImageDatabase? {
        val database: AugmentedImageDatabase? = null
        val path = "${getApplication<Application>().filesDir.absolutePath}/$dbName"
        val db = File(path)
        // Returns the deserialized database when the file exists and null otherwise; a deserialize
        // error propagates after use closes the stream.
        if (db.exists()) {
            FileInputStream(db).use {
                return AugmentedImageDatabase.deserialize(session, it)
            }
        }
        return database
    }

    private fun saveImageDbToLocal(imageDatabase: AugmentedImageDatabase, dbName: String = ArViewModel.AR_DB_NAME) : Boolean {
        // Overwrites any existing file at that path; any exception is printed and reported as
        // false instead of thrown.
        return try {
            val path = "${getApplication<Application>().filesDir.absolutePath}/$dbName"
            val dbFile = File(path)
            FileOutputStream(dbFile).use { imageDatabase.serialize(it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun loadAugmentedImageBitmap(imageName: String): Bitmap {
        val resources = getApplication<Application>().resources
        val resourceId = resources.getIdentifier(imageName, "drawable",
            "it.valsavik.ambrogioremote.ar_module")
        println("AR LOOK For : $imageName")
        return BitmapFactory.decodeResource(resources, resourceId)
    }

    private fun loadAugmentedArDatabase() {
        // Reads the whole resource as text and maps it with Moshi's reflective Kotlin adapter; a
        // JSON null falls back to an empty ArDatabase, while malformed JSON throws out of the
        // constructor.
        getApplication<Application>().resources.openRawResource(R.raw.ar_db).use { raw ->
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter: JsonAdapter<ArDatabase> = moshi.adapter(ArDatabase::class.java)
            this.arResources = adapter.fromJson(
                raw.bufferedReader().readText()
            ) ?: ArDatabase()
        }
    }

    private fun rebuildAugmentedImageDb(config: Config, session: Session): Boolean {
        val aid = AugmentedImageDatabase(session)

        this.arResources.db.resources.forEach { (item, _) ->
            val pillImg = loadAugmentedImageBitmap(item.name)
            aid.addImage(item.name, pillImg)
        }

        // Configure database
        config.augmentedImageDatabase = aid

        // Saving to local
        return saveImageDbToLocal(aid)
    }

    /**
     * END PRIVATE UTILS
     */

    /**
     * BEGIN PUBLIC UTILS
     */
    init {
        loadAugmentedArDatabase()
    }

    /**
     * The flag is set synchronously, so observers see true before the coroutine posts false.
     */
    fun start(config: Config, session: Session) {
        _forceLoading.value = true
        checkForUpdates(config, session)
    }

    /**
     * viewModelScope runs on the main dispatcher, so the file is read on the main thread;
     * postValue delivers false on a later main-thread pass.
     */
    private fun checkForUpdates(config: Config, session: Session) = viewModelScope.launch {
        val database = loadLocalAugmentedDb(session)
        // When no saved file exists the configuration keeps its database.
        database?.let { config.augmentedImageDatabase = it }
        println("DATABASE: ${database?.numImages}")
        _forceLoading.postValue(false)
    }

    fun getVideoUrl(augmentedImage: AugmentedImage) : Uri? = repo.getVideoUrl(augmentedImage.name)
    fun getVideoMetadata(augmentedImage: AugmentedImage) = repo.getVideoMetadata(augmentedImage.name)
    fun getImageMetadata(augmentedImage: AugmentedImage) = repo.getImageMetadata(augmentedImage.name)

    /**
     * Emits the change since the last call: updateX(5) then updateX(3) emits 5, then -2, leaving
     * xValue at 3; updateY and updateZ do the same for their axes.
     */
    fun updateX(x: Float) {
        val dx = x - xValue
        xValue = x
        _dx.value = Event(dx)
    }

    fun updateY(y: Float) {
        val dy = y - yValue
        yValue = y
        _dy.value = Event(dy)
    }

    fun updateZ(z: Float) {
        val dz = z - zValue
        zValue = z
        _dz.value = Event(dz)
    }

}
