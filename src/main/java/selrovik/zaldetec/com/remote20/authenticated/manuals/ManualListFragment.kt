/*
 * Shows the manuals available for one mower program, or for every program, as a list. A
 * CursorLoader started in onResume queries the profile provider, filtered by the program id taken
 * from the mower field or, failing that, from the arguments. onLoadFinished groups the rows into
 * view models through ManualMowerRecyclerAdapter.buildFromCursor and installs a new adapter, or
 * shows a styled no-manual message when nothing came back. The lockedMode and showAll flags are
 * set by newInstance and onCreate, survive recreation through the saved state bundle, and decide
 * whether every item is pre-selected and locked.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import it.valsavik.ambrogiolibrary.commonutilities.ManualManager
import it.valsavik.ambrogiolibrary.customview.utility.DividerItemDecoration
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileProvider
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import org.koin.android.ext.android.getKoinScope
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ManualsSelectionLayoutBinding

class ManualListFragment : BindingFragment<ManualsSelectionLayoutBinding>(),
    LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Resolved once from the Koin scope on first use; the same instance goes to the adapter and,
     * through buildFromCursor, to every manual item.
     */
    private val  manualManager  by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ getKoinScope().get<ManualManager>(ManualManager::class,null, null)}

    override fun getLayoutResId(): Int = R.layout.manuals_selection_layout



    /**
     * Set only by newInstance and never saved, so after the system recreates the fragment it is
     * null and onCreateLoader falls back to the program id kept in the arguments.
     */
    private var mMower: MowerBindingModel? = null
    /**
     * When true, every loaded item gets the lock flag and is marked selected.
     */
    private var lockedMode: Boolean = false
    private var showAll: Boolean = true

    /**
     * Bound to the main looper; onLoadFinished queues the list building here.
     */
    private val handler: Handler = Handler(Looper.getMainLooper());


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the fresh computation: both flags come back exactly as
        // onSaveInstanceState wrote them.
        if (savedInstanceState != null) {
            lockedMode = savedInstanceState.getBoolean(LockedKey)
            showAll = savedInstanceState.getBoolean(ShowAllKey)
        } else {
            // On a first start, selection is locked only when a partial list was asked for and a
            // mower was passed: newInstance(mower, false) gives true, newInstance(null, false) or
            // newInstance(mower, true) gives false.
            lockedMode = !showAll && mMower != null
        }


    }

    override fun onResume() {
        super.onResume()
        // initLoader with id 0 reuses the loader if it already exists, so a later resume does not
        // create a second loader or restart the query.
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    override fun onDestroy() {
        // Releases loader 0 and its cursor before the fragment goes away.
        LoaderManager.getInstance(this).destroyLoader(0)
        super.onDestroy()
    }


    /**
     * Called when binding is created. Perform component's setup operation here, using the binding object
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.manuals.addItemDecoration(
            DividerItemDecoration(
                context,
                1,
                intArrayOf(0, 0, 0, 24),
                R.drawable.divider_light
            )
        )

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written under the same keys that onCreate reads back.
        outState.putBoolean(LockedKey, lockedMode)
        outState.putBoolean(ShowAllKey, showAll)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        var selection: String? = null
        var arg: Array<String>? = null

        // The mower field takes priority; the argument copy is used when the field is null, for
        // example after recreation.
        val programId = mMower?.programId?.toString() ?: arguments?.getString(ProgramIdKey)

        // Without a program id no filter is applied, so the query returns manuals for every model.
        if (programId != null) {
            selection = "models.programid=?"
            arg = arrayOf(programId)
        }

        // Projection and sort order are null, so all columns come back in whatever order the
        // provider gives; buildFromCursor only groups rows of one program if they arrive next to
        // each other.
        return CursorLoader(
            requireContext(),
            ProfileProvider.getContentUri(context, "manuals/model"),
            null,
            selection,
            arg,
            null
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {

        // A null or empty cursor goes to the message branch; otherwise the list is built later on
        // the main looper, reading the cursor when the posted block runs.
        if (data != null && data.count > 0) {
            handler.post {
                val list: MutableList<ManualViewModel> =
                    ManualMowerRecyclerAdapter.buildFromCursor(data, manualManager)?.toMutableList() ?: ArrayList()

                if("it.valsavik.ambrogioremote".contains("mountfield") && showAll){
                    val excludeProgramId = intArrayOf(72, 73, 74)
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        list.removeIf { item: ManualViewModel ->
                            ProgramID.contain(
                                excludeProgramId,
                                item.programId
                            )
                        }
                    } else {
                        // Do the job by a good old way
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            if (ProgramID.contain(excludeProgramId, iterator.next().programId)) {
                                iterator.remove()
                            }
                        }
                    }
                }


                if (lockedMode) {



                    for (manualViewModel in list) {
                        manualViewModel.setSelectionLocked(lockedMode)
                        manualViewModel.selected = true
                    }

                }

                // A fresh adapter replaces any previous one on each delivery, and the message view
                // is hidden.
                binding.manuals.adapter = ManualMowerRecyclerAdapter(list, manualManager)
                binding.spannable.hide()
            }
        } else {
            // Builds "ops message" as one string; for an ops text of length 4 the accent colour
            // and italic cover indices 0 to 4, and the 0.75 size applies from index 5, past the
            // separating space, to the end.
            val ops = getString(R.string.ops)
            val noManual = getString(R.string.no_manual_available)
            val span = SpannableString("$ops $noManual")

            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
                0,
                ops.length,
                0
            )
            span.setSpan(StyleSpan(Typeface.ITALIC), 0, ops.length, 0)
            span.setSpan(RelativeSizeSpan(0.75f), ops.length + 1, span.length, 0)


            binding.spannable.text = span
            binding.spannable.show()

        }
    }

    /**
     * The adapter keeps only view models copied from the cursor, not the cursor itself, so nothing
     * is cleared here.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    companion object {

        /**
         * Bundle keys: the first is used in the fragment arguments, the other two in the saved
         * instance state.
         */
        private const val ProgramIdKey = "_ProgramId_"
        private const val LockedKey = "_LockedKey_"
        private const val ShowAllKey = "_ShowAllKey_"

        /**
         * The fields are set, and the mower's program id is kept in the arguments; showAll is not
         * saved in the arguments.
         */
        fun newInstance(mower: MowerBindingModel?, showAll: Boolean): ManualListFragment {
            val fragment = ManualListFragment()

            fragment.showAll = showAll
            fragment.mMower = mower


            val args = Bundle()
            // With a null mower the arguments stay empty and the loader lists manuals for all
            // programs.
            if (mower != null) {
                args.putString(ProgramIdKey, mower.programId.toString())
            }

            fragment.arguments = args
            return fragment
        }


    }
}
