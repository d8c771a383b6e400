/*
 * Backs a two-page swipe view of connection stats: page 0 shows ConnectHistoryFragment, titled
 * from a string resource through the stored context, and page 1 shows TimelineFragment with a
 * fixed title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the
 * resumed state.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryFragment
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.TimelineFragment

class ConnectStatsPagerAdapter(val context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * Any position other than 1 falls to the history page, so getItem and getPageTitle agree on
     * position 0.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        1 -> TimelineFragment()
        else -> ConnectHistoryFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        1 -> "Timeline"
        else -> getString(R.string.robot_history)
    }

    fun getString(@StringRes resId: Int): String = context.getString( resId )

}
