/*
 * Shows, as a bottom sheet, the manuals stored for one program id, grouped by program with one
 * item per language. onViewCreated attaches the adapter, binds the navigation arguments and starts
 * loader 0. onCreateLoader then queries ProfileProvider for rows whose models.programid matches.
 * onLoadFinished turns the cursor into ManualViewModel groups of ManualItemViewModel entries and
 * hands them to the binding and the adapter. An empty result shows a styled message instead.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.show
import it.valsavik.ambrogiolibrary.commonutilities.ManualManager
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileProvider
import org.koin.android.ext.android.inject
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel
import selrovik.zaldetec.com.remote20.databinding.ManualHolderLayoutBinding

class BottomSheetManualFragment : BottomSheetDialogFragment(), LoaderManager.LoaderCallbacks<Cursor> {
    companion object {
        /**
         * Base for item ids: a counter i counts rows across all groups, so the first row built
         * gets 100, the second 101, and so on.
         */
        const val START_ID = 100
        /**
         * Matches the default programId in BottomSheetManualFragmentArgs; onViewCreated calls
         * dismiss when this value arrives.
         */
        const val NULL_PROGRAM_ID = 256
    }
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: ManualHolderLayoutBinding
    /**
     * Created with the fragment, attached in onViewCreated and filled only from onLoadFinished.
     */
    private val adapter = ManualLangAdapter()
    private val args: BottomSheetManualFragmentArgs by navArgs()
    private val manualManager: ManualManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = ManualHolderLayoutBinding.inflate(inflater, container, false)
        // Ties binding observation to the view's lifecycle rather than the fragment's, so updates
        // stop when the view is destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.langRecycler.layoutManager = LinearLayoutManager(context)
        viewDataBinding.langRecycler.adapter = adapter
        if (args.programId == NULL_PROGRAM_ID) {
            dismiss()
        }
        viewDataBinding.programId = args.programId
        viewDataBinding.model = args.model
        // Loader id 0 with no bundle; if a loader with this id already exists, LoaderManager
        // reuses it and redelivers its last cursor instead of querying again.
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The Bundle parameter named args shadows the navigation args property, hence this.args.
        val selectionArgs = arrayOf("${this.args.programId}")


        val uri = ProfileProvider.getContentUri(context, "manuals/model")
        // A null projection returns every column, and a null sort order leaves row order to the
        // provider; the grouping loop only merges rows with the same programid when they are
        // adjacent.
        return CursorLoader(requireContext(), uri, null, "models.programid=?", selectionArgs, null)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        if (cursor != null) {
            val manuals = arrayListOf<ManualViewModel>()
            var group: ManualViewModel? = null
            val size = cursor.count
            var i = 0
            cursor.moveToFirst()
            // With first of length 3, colour and italic cover 0 to 3 and the 0.75 size covers 4 to
            // the end, leaving the joining space at index 3 unstyled.
            if (cursor.count == 0) {
                val first = getString(R.string.ops)
                val second = getString(R.string.no_manual_available)
                val finalString = "$first $second"
                val spannable = SpannableString(finalString)
                val color = resources.getColor(R.color.colorAccent)
                spannable.setSpan(
                        ForegroundColorSpan(color),
                        0 /* start */, first.length, 0

                )
                spannable.setSpan(
                        StyleSpan(Typeface.ITALIC),
                        0 /* start */, first.length, 0

                )
                spannable.setSpan(
                        RelativeSizeSpan(0.75f),
                        first.length + 1 /* start */, spannable.length, 0

                )
                viewDataBinding.spannable.text = spannable
                viewDataBinding.spannable.show()
                return
            }
            // Each row either joins the open group or closes it and starts a new one. With
            // programids 5, 5, 7, group 5 gets ids 100 and 101, then at the third row group 5 goes
            // into manuals and group 7 starts with 102.
            while (!cursor.isAfterLast) {
                val programid = cursor.getInt(cursor.getColumnIndex("programid"))
                val lang = cursor.getString(cursor.getColumnIndex("lang"))
                val name = cursor.getString(cursor.getColumnIndex("name"))
                val image = cursor.getString(cursor.getColumnIndex("image"))
                val file = cursor.getString(cursor.getColumnIndex("file"))
                // A row whose programid differs closes the current group; that row is then handled
                // by the block below.
                if (group != null) {
                    if (programid != group.programId) {
                        manuals.add(group)
                        group = null
                    } else {
                        group.addManual(ManualItemViewModel(programid, file, lang, START_ID + i++, manualManager))
                    }
                }
                // Reached on the first row and right after a group is closed; the new group takes
                // its name and image from this row only.
                if (group == null) {
                    group = ManualViewModel(name, image, programid)
                    group.addManual(ManualItemViewModel(programid, file, lang, START_ID + i++, manualManager))
                }
                cursor.moveToNext()
            }
            // The loop ends only once the cursor is past the last row, so this adds the open
            // group, which the loop never appended itself.
            if (group != null && cursor.isAfterLast) {
                manuals.add(group)
            }
            // The first group is selected and locked. The adapter gets group, the last one built,
            // which is non-null whenever manuals is not empty.
            if (manuals.size > 0) {
                val first = manuals[0]
                first.selected = true
                first.setSelectionLocked(true)
                viewDataBinding.manual = first
                adapter.setManual(group!!)
                // The recycler becomes visible only when at least one group exists; otherwise it
                // keeps the visibility set by the layout.
                viewDataBinding.langRecycler.visibility = View.VISIBLE
            }
        }
    }
    /**
     * The fragment holds no reference to the cursor, only view models built from it, so nothing is
     * released here.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
    }
}
