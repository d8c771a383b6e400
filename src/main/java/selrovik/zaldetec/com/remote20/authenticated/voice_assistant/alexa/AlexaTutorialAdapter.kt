/*
 * Supplies the four pages of the Alexa setup pager from a fixed array, with the login page last
 * and wired to the listener so it can report completion. getItem hands back the same instance each
 * time a position is asked for.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantListener

/**
 * Adapter per il viewpager che contiene il tutorial della funzionalità Alexa.
 */

class AlexaTutorialAdapter(val listener: VoiceAssistantListener?, val fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Array order is page order and its size is the page count.
     */
    private val fragments = arrayOf(
        AlexaFragmentOne(),
        GenericAlexaFragment.newInstance(R.layout.alexa_skill_fragment),
        GenericAlexaFragment.newInstance(R.layout.alexa_permissions_fragment),
        AlexaLoginFragment().apply {
            mListener = listener
        }
    )

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
