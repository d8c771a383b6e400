/*
 * Lists five garage states: loading, saving, updated, error and loaded.
 */
package selrovik.zaldetec.com.remote20.navigation

enum class GarageStatus {
    LOADING, SAVING, UPDATED, ERROR,LOADED
}
