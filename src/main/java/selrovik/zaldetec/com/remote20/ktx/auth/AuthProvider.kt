/*
 * Maps a backend version number to an AuthManager, or to null.
 */
package selrovik.zaldetec.com.remote20.ktx.auth

internal interface AuthProvider {
    fun provide(backendVersion: Int): AuthManager?
}
