/*
 * Passes onActivityCreated as the initializer of an ActivityOnCreateLifecycleObserver added to the
 * host activity's lifecycle each time the fragment attaches.
 */
package com.zaldetec.valdalor.commons.lifecycle

import android.content.Context
import androidx.fragment.app.Fragment

abstract class BaseLifecycleFragment: Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().lifecycle.addObserver(
            ActivityOnCreateLifecycleObserver(
                initializer = ::onActivityCreated
            )
        )
    }

    protected abstract fun onActivityCreated()
}
