/*
 * Holds the three Int values that one tutorial entry binds into its layout.
 */
package selrovik.zaldetec.com.remote20.team.pages

data class TutorialItem(val title: Int, val animation: Int, val message: Int)
