/*
 * Hosts the warranty navigation graph for one mower serial. The serial comes from the saved state
 * or the launching intent, is shown as the toolbar subtitle, and is passed to the graph's start
 * destination. When no serial is known, the graph starts at the serial dialog instead. The toolbar
 * is wired to the nav controller, and its fallback back action calls onBackPressed.
 */
package com.valdalor.winterservice.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.valdalor.winterservice.R
import com.valdalor.winterservice.databinding.ActivityWarrantiesListBinding

class WarrantiesListActivity : AppCompatActivity() {

    /**
     * An empty string means no serial is known; setupNavigation checks for that to pick the start
     * destination.
     */
    private var mSerial: String = ""
    private lateinit var binding : ActivityWarrantiesListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWarrantiesListBinding.inflate(layoutInflater)
        // Saved state wins over the intent, so a recreated activity keeps the value it stored in
        // onSaveInstanceState.
        mSerial = if (savedInstanceState != null) {
             savedInstanceState.getString("mower_serial")?: ""
        } else {
            intent.extras?.getString("mower_serial")?: ""
        }
        binding.toolbar.subtitle = mSerial
        setContentView(binding.root)
        setupNavigation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mower_serial", mSerial)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so it only refreshes the field; the subtitle and graph were
        // already set from the same saved value.
        mSerial = savedInstanceState.getString("mower_serial") ?: ""
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.winter_service_graph)
        if (mSerial.isNotEmpty()) {
            // The serial reaches the graph's default start destination as its "mower_serial"
            // argument.
            navHostFragment.navController.setGraph(graph, bundleOf("mower_serial" to mSerial))
        } else {
            // Without a serial, start by asking the user for one
            graph.setStartDestination(R.id.warrantySerialDialog)
            navHostFragment.navController.graph = graph
        }
        // With no top-level destinations, every screen shows the up arrow. The fallback lambda
        // runs when navigateUp cannot pop, and it returns true to report the event handled.
        val appBarConfig = AppBarConfiguration(emptySet(), null) { onBackPressed(); true }
        findViewById<Toolbar>(R.id.toolbar).setupWithNavController(navHostFragment.navController, appBarConfig)
    }

    companion object {
        /**
         * Puts the serial under the same "mower_serial" key that onCreate reads back from the
         * intent extras.
         */
        fun startActivity(fragment: Fragment, serial: String) {
            val intent = Intent(fragment.requireContext(), WarrantiesListActivity::class.java)
            intent.putExtra("mower_serial", serial)
            fragment.startActivity(intent)
        }
    }
}
