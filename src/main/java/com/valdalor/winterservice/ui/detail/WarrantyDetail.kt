/*
 * Fragment that shows one WarrantyDoc from its navigation arguments as swipeable pages with
 * matching tabs. onCreateView inflates the layout and keeps the binding. onViewCreated then builds
 * a PagerAdapter for the document and links the tab row to the pager, so the binding must exist
 * before onViewCreated runs.
 */
package com.valdalor.winterservice.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.valdalor.winterservice.databinding.TabPagerLayoutBinding
import com.valdalor.winterservice.databinding.WarrantyDetailPagerLayoutBinding

class WarrantyDetail : Fragment() {
    private val args: WarrantyDetailArgs by navArgs()
    private lateinit var binding: WarrantyDetailPagerLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WarrantyDetailPagerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = PagerAdapter(args.doc)
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Runs once per tab. The position is compared with the view type ordinals, which follow
        // PagerAdapter's page order, so position 1 is labeled as hardware and 2 as test results.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            TabPagerLayoutBinding.inflate(
                layoutInflater
            ).apply {
                tabTitle.text = when (position) {
                    WarrantyViewTypes.DEVICES.ordinal -> "Hardware Info"
                    WarrantyViewTypes.AUTOCHECK.ordinal -> "Tests Results"
                    else -> "Informations"
                }
                tab.customView = this.root
            }
        }.attach()
    }

}
