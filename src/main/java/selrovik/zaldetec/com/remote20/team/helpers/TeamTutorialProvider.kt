/*
 * Supplies fixed lists of tutorial pages, selected by TutorialType. Each page pairs a title
 * string, a raw animation resource and an info string.
 */
package selrovik.zaldetec.com.remote20.team.helpers

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.pages.TutorialItem

object TeamTutorialProvider {

    /**
     * The team tutorial has five pages, kept in list order.
     */
    private val teamTutorial = listOf(
        TutorialItem(R.string.team_tutorial1_title1, R.raw.team_tutorial1_anim1, R.string.team_tutorial1_info1),
        TutorialItem(R.string.team_tutorial1_title2, R.raw.team_tutorial1_anim2, R.string.team_tutorial1_info2),
        TutorialItem(R.string.team_tutorial1_title3, R.raw.team_tutorial1_anim3, R.string.team_tutorial1_info3),
        TutorialItem(R.string.team_tutorial1_title4, R.raw.team_tutorial1_anim4, R.string.team_tutorial1_info4),
        TutorialItem(R.string.team_tutorial1_title5, R.raw.team_tutorial1_anim5, R.string.team_tutorial1_info5)
    )

    /**
     * The base station tutorial has four pages, kept in list order.
     */
    private val baseStationTutorial = listOf(
        TutorialItem(R.string.base_tutorial1_title1, R.raw.base_tutorial_4, R.string.base_tutorial1_info1),
        TutorialItem(R.string.base_tutorial1_title2, R.raw.base_tutorial_2, R.string.base_tutorial1_info2),
        TutorialItem(R.string.base_tutorial1_title3, R.raw.base_tutorial_3, R.string.base_tutorial1_info3),
        TutorialItem(R.string.base_tutorial1_title4, R.raw.base_tutorial_4, R.string.base_tutorial1_info4)
    )

    /**
     * The when covers every TutorialType, so adding a constant fails compilation until it gets a
     * list here. The same list instance is returned on every call.
     */
    fun provideTutorial(type: TutorialType) = when(type) {
        TutorialType.TEAM_TUTORIAL -> teamTutorial
        TutorialType.BASE_STATION_TUTORIAL -> baseStationTutorial
    }
}
