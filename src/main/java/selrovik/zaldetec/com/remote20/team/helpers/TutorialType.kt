/*
 * Chooses which tutorial page list TeamTutorialProvider returns.
 */
package selrovik.zaldetec.com.remote20.team.helpers

enum class TutorialType {
    TEAM_TUTORIAL,
    BASE_STATION_TUTORIAL
}
