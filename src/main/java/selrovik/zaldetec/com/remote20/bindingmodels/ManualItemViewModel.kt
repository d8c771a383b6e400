/*
 * A data-binding row model for one manual file, exposing a flag picked from the language code and
 * observable downloading and downloaded states. A click either opens the file through the manager
 * or launches a coroutine that downloads it and then re-reads its state. A failed open and a
 * delete reset downloaded and notify the binding so the row redraws.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import selrovik.zaldetec.com.remote20.BR
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import it.valsavik.ambrogiolibrary.commonutilities.ManualManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.R

class ManualItemViewModel(
        var programId: Int,
        var file: String,
        var lang: String,
        var index: Int,
        private val manualManager: ManualManager
): BaseObservable() {

    @get:Bindable
    var downloading = false

    private val job = Job()
    /**
     * No dispatcher is given, so launched work runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(job)

    /**
     * Read once from the manager at construction.
     */
    @get:Bindable
    var downloaded = manualManager.isManualDownloaded(file)

    @Bindable
    fun getFlag(): Int {
        // Unlisted codes, such as "en" or "ja", fall back to flag_en.
        return when (lang) {
            "it" -> R.drawable.flag_it
            "fr" -> R.drawable.flag_fr
            "de" -> R.drawable.flag_de
            "es" -> R.drawable.flag_es
            "da" -> R.drawable.flag_da
            "nl" -> R.drawable.flag_nl
            "fi" -> R.drawable.flag_fi
            "no" -> R.drawable.flag_no
            "pl" -> R.drawable.flag_pl
            "pt" -> R.drawable.flag_pt
            "sv" -> R.drawable.flag_sv
            "sk" -> R.drawable.flag_sk
            "cs" -> R.drawable.flag_cs
            "ru" -> R.drawable.flag_ru
            "sl" -> R.drawable.flag_sl
            "et" -> R.drawable.flag_et
            "lv" -> R.drawable.flag_lv
            "lt" -> R.drawable.flag_lt
            else -> R.drawable.flag_en
        }
    }


    fun openOrDownload(v: View) {
        val context = v.context
        if (downloaded) {
            try {
                manualManager.openFile(context, file)
            } catch (e: Exception) {
                // A file that cannot be opened is treated as missing, so the next click downloads
                // it again.
                downloaded = false
                notifyChange()
                AlertDialog.Builder(v.context)
                        .setTitle(R.string.error_opening_file)
                        .setIcon(R.drawable.cancel2)
                        .setMessage(R.string.error_opening_file_message)
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
        } else {
            scope.launch {
                downloading = true
                // Only downloading is announced here, so the view can show progress while the
                // download runs.
                notifyPropertyChanged(BR.downloading)
                manualManager.downloadManual(file)
                // Re-queried rather than set to true, so a download that leaves no file keeps this
                // false.
                downloaded = manualManager.isManualDownloaded(file)
                downloading = false
                // Both states changed, so every bound property is refreshed.
                notifyChange()
            }
        }
    }

    fun delete(v: View) {
        manualManager.deleteManual(file)
        downloaded = false
        notifyChange()
    }

}
