/*
 * Lists the warranty reports of one mower, whose serial comes from the navigation arguments, and
 * tracks connectivity while the screen is visible. The view model, built with that serial,
 * publishes warranties, and the observer hands them to the adapter. Tapping a row navigates to the
 * detail screen with that report. Between onResume and onPause a network callback keeps the
 * empty-list message in step with connectivity, and resuming while connected also asks the view
 * model to reload.
 */
package com.valdalor.winterservice.ui.list

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdalor.winterservice.R
import com.valdalor.winterservice.databinding.WarrantyFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WarrantyListFragment: Fragment() {
    private val args: WarrantyListFragmentArgs by navArgs()

    private lateinit var binding: WarrantyFragmentBinding

    private val viewmodel: WarrantyLiteViewModel by viewModel { parametersOf(args.mowerSerial) }

    private val adapter = WarrantiesAdapter(listOf()) {doc ->
        val direction = WarrantyListFragmentDirections.actionWarrantyListFragmentToWarrantyDetail(doc)
        findNavController().navigate(direction)
    }

    private val cm: ConnectivityManager by lazy { requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    private fun isConnected(): Boolean {
        val info = cm.activeNetworkInfo
        return info?.isConnected ?: false
    }

    private lateinit var cb: ConnectivityManager.NetworkCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WarrantyFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewmodel

        return binding.root;

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.docsList.layoutManager = LinearLayoutManager(requireContext())
        binding.docsList.adapter = adapter
        subscribe()
    }

    private fun subscribe() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewmodel.warranties.observe(viewLifecycleOwner, Observer {s ->
            adapter.setDocs(s)
        })
    }

    override fun onResume() {
        super.onResume()
        val r = NetworkRequest.Builder().build()
        // A new callback is built on each resume, so its set of networks starts empty, and onPause
        // unregisters the one registered here.
        cb = object: ConnectivityManager.NetworkCallback() {
            // Networks currently reported as available; the "no connection" text is shown once this is empty
            var activeConnectionIds: MutableSet<String> = mutableSetOf<String>()
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                activeConnectionIds.add(network.toString())
                // mHandler is created with the fragment, so posting moves the text change off the
                // callback's thread onto that thread.
                mHandler.post { connectionRestored() }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                activeConnectionIds.remove(network.toString())
                // Only losing the last tracked network shows the offline message. For example,
                // losing Wi-Fi while mobile data remains leaves one entry in the set, and the text
                // stays unchanged.
                if (activeConnectionIds.size == 0)
                {
                    mHandler.post { noInternetConnection() }
                }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                activeConnectionIds.remove(network.toString())
                if (activeConnectionIds.size == 0)
                {
                    mHandler.post { noInternetConnection() }
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                activeConnectionIds.clear()
                mHandler.post { noInternetConnection() }
            }

        }
        cm.registerNetworkCallback(r, cb)
        // The text is set at once from the current state instead of waiting for a callback, and a
        // reload is requested only when connected.
        if (isConnected()) {
            connectionRestored()
            viewmodel.reload()
        } else {
            noInternetConnection()
        }
    }

    private fun noInternetConnection() {
        binding.noResult.text = getString(R.string.you_are_not_connected_to_internet)
    }

    private fun connectionRestored() {
        binding.noResult.text = getString(R.string.not_records_to_show)
    }

    /**
     * Unregisters the callback from the matching onResume before calling super, so no network
     * updates reach the screen while it is paused.
     */
    override fun onPause() {
        cm.unregisterNetworkCallback(cb)
        super.onPause()
    }

    private val mHandler = Handler()
}
