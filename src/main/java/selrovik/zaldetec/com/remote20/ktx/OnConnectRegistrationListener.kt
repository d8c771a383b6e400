/*
 * Callbacks for connect registration states: success carrying connectImei, progress, busy, full,
 * failed or no connection.
 */
package selrovik.zaldetec.com.remote20.ktx

interface OnConnectRegistrationListener {
    fun onConnectRegistrationSuccess(connectImei: String)
    fun onConnectRegistrationProgress()
    fun onConnectRegistrationBusy()
    fun onConnectRegistrationFailed()
    fun onConnectRegistrationFull()
    fun onConnectRegistrationNoConnect()
}
