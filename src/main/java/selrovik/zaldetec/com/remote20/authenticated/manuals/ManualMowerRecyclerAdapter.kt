/*
 * Turns the provider's manual rows into one view model per program and shows them in a
 * RecyclerView. buildFromCursor walks the cursor once, starting a new ManualViewModel when the
 * program id changes and attaching each row's file and language as a ManualItemViewModel with a
 * running id. The adapter then binds each group to a MowerVH.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import android.database.Cursor
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.valsavik.ambrogiolibrary.commonutilities.ManualManager
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel

class ManualMowerRecyclerAdapter(manuals: List<ManualViewModel>?, private val manualManager: ManualManager) :
    RecyclerView.Adapter<ManualsVH.MowerVH>() {
    /**
     * setManuals swaps this list without notifying observers, so a change only shows once the
     * RecyclerView is refreshed.
     */
    internal var manuals: List<ManualViewModel>? = manuals

    fun setManuals(manuals: List<ManualViewModel>) {
        this.manuals = manuals
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualsVH.MowerVH {
        return ManualsVH.MowerVH.create(parent)
    }

    override fun onBindViewHolder(holder: ManualsVH.MowerVH, position: Int) {
        // getItemCount returns 0 for a null list, so no position is bound in that case.
        holder.bindTo(manuals!![position], null)
    }

    override fun getItemCount(): Int {
        return if (manuals != null) manuals!!.size else 0
    }

    companion object {

        fun buildFromCursor(data: Cursor?, manualManager: ManualManager): List<ManualViewModel>? {
            if (data == null) {
                return null
            }

            val list = ArrayList<ManualViewModel>()

            data.count



            var pid: Int
            var lang: String
            var manualName: String?
            var image: String?
            var path: String

            // On an empty cursor moveToFirst leaves it after the last row, the loop does not run
            // and an empty list is returned.
            data.moveToFirst()
            var manualCounter = 0

            var runningItem: ManualViewModel? = null
            while (!data.isAfterLast) {


                //Get Vars
                pid = data.getInt(data.getColumnIndex("programid"))
                lang = data.getString(data.getColumnIndex("lang"))
                manualName = data.getString(data.getColumnIndex("name"))
                image = data.getString(data.getColumnIndex("image"))
                path = data.getString(data.getColumnIndex("file"))


                // Rows group only while adjacent: for program ids 5, 5, 7 the first row opens
                // group 5 with id START_ID, the second adds START_ID+1 to it, the third closes
                // group 5 and opens group 7 with START_ID+2; a later row with 5 again would open a
                // second group 5.
                if (runningItem != null) {
                    if (pid != runningItem.programId) {
                        list.add(runningItem)
                        runningItem = null
                    } else {

                        runningItem.addManual(
                            ManualItemViewModel(
                                pid,
                                path,
                                lang,
                                BottomSheetManualFragment.START_ID + manualCounter++,
                                manualManager
                            )
                        )
                    }
                }

                if (runningItem == null) {

                    // Name and image come from the first row of each program; those columns on
                    // later rows of the same program are not read into the model.
                    runningItem = ManualViewModel(manualName, image, pid)
                    runningItem.addManual(
                        ManualItemViewModel(
                            pid,
                            path,
                            lang,
                            BottomSheetManualFragment.START_ID + manualCounter++,
                            manualManager
                        )
                    )
                }

                data.moveToNext()
            }

            // The last open group is never closed inside the loop, so it is appended here.
            if (runningItem != null && data.isAfterLast)
                list.add(runningItem)

            return list

        }

    }
}
