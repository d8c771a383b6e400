/*
 * Shows a list of mowers and keeps one Google Map marker per mower in step with its live position.
 * Each row holder is its own LifecycleOwner and observes the position LiveData of the IoT
 * controller at the same index in the view model; each valid fix goes to updateMarker, which moves
 * that mower's marker or adds one. Attaching and detaching rows moves the holder lifecycle between
 * active and inactive states, so off-screen rows get no updates, and destroyLifecycle ends every
 * holder. Clicking a marker selects its mower in the view model, and the positioning flag lets one
 * update centre the camera.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.TeamMowerListItemBinding
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel

class TeamHomeAdapter(private val viewmodel: TeamHomeViewModel, private
val shortcutHandler: ShortcutHandler) :
        ListAdapter<MowerBindingModel,
        TeamHomeAdapter.ViewHolder>(MowerDiffCallback()) {

    /**
     * Markers keyed by the mower they show; drawOnMap empties it once the map's markers are
     * cleared.
     */
    private val positions = LinkedHashMap<MowerBindingModel, Marker>()
    private var mMap: GoogleMap? = null
    private val mHolders = mutableListOf<ViewHolder>()

    /**
     * While true, the next marker update centres the camera on its mower and then clears the flag.
     */
    private var mPositioningEnabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ViewHolder = ViewHolder.from(parent).also {
        // Holders are kept so destroyLifecycle also reaches rows that are detached or waiting to
        // be recycled.
        mHolders.add(it) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mower = getItem(position)
        // The controller is looked up by the same index as the list item, so
        // viewmodel.iotControllers must follow the order of currentList.
        holder.bind(mower, viewmodel.iotControllers[position].second,
                shortcutHandler, this)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.attachLifecycle()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.detachLifecycle()
    }

    fun destroyLifecycle() {
        // Destroy the lifecycle of every holder created by this adapter
        mHolders.forEach { it.destroyLifecycle() }
    }

    fun updateWithMap(googleMap: GoogleMap) {
        mMap = googleMap
        // Rebinding every row registers new position observers, and LiveData hands each new active
        // observer the latest value, so markers that could not be added while mMap was null are
        // created now.
        notifyDataSetChanged()
    }

    fun updateMarker(mower: MowerBindingModel, position: RobotEntities.Position) {

        positions[mower]?.let {
            it.position = LatLng(position.latitude.toDouble(), position
                    .longitude.toDouble())
        } ?: run {
            val those = LatLng(position.latitude, position.longitude)
            MarkerOptions().title(mower.name)
                    .position(those)
                    .also {
                        it.icon(BitmapDescriptorFactory.fromResource(R.drawable
                                .team_marker))
                    }.also {
                        mMap?.addMarker(it)?.also {
                            it.tag = mower
                            // The map has one marker click listener, so adding a marker replaces
                            // it with the same logic; returning true consumes the click and skips
                            // the map's default handling.
                            mMap?.setOnMarkerClickListener {
                                it.let {
                                    var mwb = it.tag as MowerBindingModel
                                    // indexOf relies on MowerBindingModel equality and gives -1
                                    // when the tagged mower is no longer in the list.
                                    val index = currentList.indexOf(mwb)
                                    viewmodel.selectMowerWithImei(index)
                                }
                                true
                            }

                        }?.also {
                            positions[mower] = it
                        }

                    }
        }

        // Only the first update after enablePositioning moves the camera; later updates just move
        // markers.
        if (mPositioningEnabled) {
            // Disable positioning
            mPositioningEnabled = false
            mMap?.also {
                moveCameraTo(it, currentList.indexOf(mower))
            }
        }

    }

    fun drawOnMap(googleMap: GoogleMap) {
        if (mPositioningEnabled) {
            googleMap.clear()
            moveCameraTo(googleMap, 0)
            // The markers went with the clear, so the next position updates add them again.
            positions.clear()
        }
    }

    fun moveCameraTo(googleMap: GoogleMap, index: Int) {
        if (positions.isEmpty()) {
            return
        }

        // An index outside the list, or a mower with no marker yet, leaves the camera where it is;
        // otherwise the camera zooms to 18 on that marker.
        if (index >= 0 && index < currentList.size) {
            currentList[index].let { match ->
                positions[match]?.let {
                    it.showInfoWindow()

                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position,
                            18F))

                }

            }

        }
    }

    fun enablePositioning() {
        mPositioningEnabled = true
    }

    fun disablePositioning() {
        mPositioningEnabled = false
    }

    // View Holder container
    class ViewHolder private constructor(private val binding:
                                         TeamMowerListItemBinding) :
            RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        // Trick used in order to know when this ViewHolder is being removed
        // from the window or not.
        private var isResumed = false
        /**
         * Kept so a rebind can remove this holder's observers from the previous controller's
         * LiveData.
         */
        private var mObservedPosition: LiveData<*>? = null
        private val lifecycleRegistry: LifecycleRegistry

        init {
            lifecycleRegistry = LifecycleRegistry(this).also {
                it.currentState = Lifecycle.State.INITIALIZED
            }
        }

        override val lifecycle: Lifecycle get() {
            // Return the lifecycle that belongs to the LifeCycleOwner (that is
            // the ViewHolder instance)
            return lifecycleRegistry
        }

        fun setLifecycleCreate() {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        /**
         * A first attach moves the lifecycle to STARTED and a reattach after a detach moves it to
         * RESUMED; LiveData delivers in both states.
         */
        fun attachLifecycle() {
            if (isResumed) {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                isResumed = false
            } else {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
        }

        fun detachLifecycle() {
            isResumed = true
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        fun destroyLifecycle() {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        fun bind(mower: MowerBindingModel,
                 ioTController: FirebaseIoTController,
                 handler: ShortcutHandler,
                 adapter: TeamHomeAdapter
        ) {
            binding.also {
                it.mower = mower
                it.iotController = ioTController
                it.handler = handler
                // Without this step, a recycled holder would keep moving the previous mower's
                // marker.
                mObservedPosition?.removeObservers(this)
                mObservedPosition = ioTController.position
                ioTController.position.observe(this, Observer {
                    if (it?.validPosition == true) {
                        adapter.updateMarker(mower, it)
                    }
                })
            }
            binding.executePendingBindings()

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                var layoutInflater = LayoutInflater.from(parent.context)
                TeamMowerListItemBinding.inflate(layoutInflater, parent,
                        false).also {
                    // The lifecycle starts at CREATED, so the binding and position observers stay
                    // inactive until the row is attached.
                    val holder = ViewHolder(it)
                    it.lifecycleOwner = holder
                    holder.setLifecycleCreate()
                    return holder
                }
            }
        }

    }

    class MowerDiffCallback : DiffUtil.ItemCallback<MowerBindingModel>() {
        override fun areItemsTheSame(oldItem: MowerBindingModel, newItem:
        MowerBindingModel): Boolean = oldItem.robotId == newItem.robotId

        override fun areContentsTheSame(oldItem: MowerBindingModel,
                                        newItem: MowerBindingModel): Boolean =
                oldItem.programId == newItem.programId

    }


}
