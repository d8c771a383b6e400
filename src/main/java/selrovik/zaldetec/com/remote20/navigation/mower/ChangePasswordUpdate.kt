/*
 * Saves the cached mower back to the garage repository, throwing if none is cached.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

internal suspend fun MowerViewModel.updateChangedPassword() {
    val m = mMower!!
    garageRepo.updateMower(m)
}
