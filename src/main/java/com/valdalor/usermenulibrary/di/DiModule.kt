/*
 * Registers two Koin view-model factories: one builds a CycleSetupViewModel with no inputs, and
 * the other wraps a caller-supplied list of day schedules.
 */
package com.valdalor.usermenulibrary.di

import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.WeekScheduleViewModel
import com.valdalor.usermenulibrary.ui.advanced.pages.CycleSetupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userMenuKoinModule = module {
    viewModel {
        CycleSetupViewModel()
    }

    // The days list must be passed as a Koin parameter when injecting; it is copied into a new
    // mutable list before construction.
    viewModel { (days: List<DayScheduleViewModel>) ->
        WeekScheduleViewModel(days.toMutableList())
    }
}
