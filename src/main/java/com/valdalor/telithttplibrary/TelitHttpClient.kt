package com.valdalor.telithttplibrary

import android.os.SystemClock

import com.valdalor.telithttplibrary.api.TelitHttpService
import com.zaldetec.valdalor.commons.definitions.AuthCall
import com.zaldetec.valdalor.commons.definitions.AuthData
import com.zaldetec.valdalor.commons.definitions.AuthParams
import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.KeepOutReply
import com.zaldetec.valdalor.commons.definitions.TelitAuthException
import com.zaldetec.valdalor.commons.definitions.TelitCommandException
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommandParams
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import com.zaldetec.valdalor.commons.definitions.ThingFind
import com.zaldetec.valdalor.commons.definitions.ThingFindCmd
import com.zaldetec.valdalor.commons.definitions.thingsArgs
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

open class TelitHttpClient(
    val service: TelitHttpService,
    val appToken: String,
    appId: String? = null,
    thingKey: String? = null
) : BaseHttpSafeClient() {



    companion object {
        const val TIMEOUT = 10_000L
        /**
         * Error code that makes a request clear the session and retry with a fresh login.
         */
        const val INVALID_SESSION_ERROR_CODE = -90000
        /**
         * 1000 * 60 * 2 = 120000 ms, which is two minutes of session reuse, measured with
         * uptimeMillis.
         */
        const val LOGIN_EXPIRE_TIME = (1000 * 60 * 2).toLong()
        /**
         * 1000 * 80 = 80000 ms, the limit for the recheck and send after a wake-up.
         */
        const val WAKEUP_TIMEOUT = (1000 * 80).toLong()
    }

    // session
    private var lastSessionIdTime: Long = 0
    var sessionId: String? = null
        protected set

    // account
    var thingKey: String? = thingKey

    private var authParams: AuthParams = AuthParams(appToken = appToken, appId = appId, thingKey = thingKey)

    val hasValidAuthParams: Boolean
        get() = with(authParams) {
            appId != null && appToken != null && thingKey != null
        }

    /**
     * Reset session id
     */
    private fun resetSession() {
        sessionId = null
        lastSessionIdTime = 0
    }

    /**
     * Change client data in case of context change
     */
    fun setAuthParams(appId: String, thingKey: String) {
        // The current session is cleared here so the next login() uses the new params.
        resetSession()
        this.thingKey = thingKey
        authParams = AuthParams(appToken = appToken, appId = appId, thingKey = thingKey)
    }

    /**
     * Clear client data in case of context change
     */
    fun resetClient() {
        // reset session
        resetSession()

        // change client data
        this.thingKey = null
        // hasValidAuthParams is now false, so every call that logs in returns null or false until
        // setAuthParams is called.
        authParams = AuthParams(appToken = appToken, appId = null, thingKey = null)
    }


    /**
     * Login using the auth params, reusing the current session while it is still valid
     */
    suspend fun login(): Boolean {
        if (!hasValidAuthParams) return false
        // The cached session is reused only while it is set and expired() does not report it older
        // than LOGIN_EXPIRE_TIME. In that case no network call is made.
        if (this.sessionId != null && this.lastSessionIdTime != 0L && !expired(this.lastSessionIdTime, LOGIN_EXPIRE_TIME)) return sessionId != null

        // auth params

        val command = AuthCall(auth = AuthData(params = authParams))
        
        // workflow
        val reply = safeApiCall({ service.auth(command).await() }, "Error While Login")
        
        // check result
        if ((reply?.auth?.success == false) || (reply?.success == false)) {
            // remove session id
            resetSession()
            // The session is cleared before throwing, so the next login() starts from scratch.
            throw TelitAuthException("Error While Login, ${reply?.auth?.errorCodes} - ${reply?.auth?.errorMessages}")
        }
        // A null reply from safeApiCall is also treated as a login failure. Login therefore
        // returns a value or throws, except when auth params are incomplete.
        if (reply == null) {
            // remove session id
            resetSession()
            throw TelitAuthException("Error While Login, No reply from service!!")
        }
        
        // get session id
        this.sessionId = reply.auth!!.params!!.sessionId
        // get login time
        this.lastSessionIdTime = SystemClock.uptimeMillis()
        
        return sessionId != null
    }

    /**
     * Load client data using IMEI
     */
    suspend fun findThing(imeis: Array<String>): ThingFind? {
        // If the reply carries INVALID_SESSION_ERROR_CODE, checkSessionId clears the session and
        // findThing calls itself to log in again.
        if (!login()) return null

        // command: default thing args, imei list, verbose
        val cmd = ThingFindCmd(
            thing_find = TelitPortalGenericCommand(
                command = "thing.list",
                params = TelitPortalCommandParams(thingsArgs, imeis.toList(), true)
            )
        )

        // workflow
        val reply = safeApiCall({ service.findThing(cmd).await() }, "Error While Fecthing thing with imei:")
        
        // recall if require
        if (reply?.thing_find == null && reply?.success == false && checkSessionId(reply.errorCodes)) return findThing(imeis)
        
        return reply?.thing_find
    }

    /**
     * Check if client is online/offline using imei 
     */
    suspend fun isOnline(imei: String): Boolean {
        // A result with no entries counts as offline. A null reply or missing result gives false.
        return findThing(arrayOf(imei))?.params?.result?.takeIf { it.isNotEmpty() }?.all { it.connected == true } ?: false
    }

    /**
     * Wake up client using IMEI
     */
    suspend fun wakeUp(imei: String): Boolean {
        // Sends the SMS "UP" in seven-bit coding. A reply with no wake_up block counts as success.
        // A null reply or an explicit false throws instead of returning false.
        if (!login()) return false

        // command
        val cmd = TelitPortalGenericCommand(
            command = "sms.send",
            params = TelitPortalCommandParams(imei = imei, message = "UP", coding = "SEVEN_BIT")
        )

        // workflow
        val reply = safeApiCall({ service.wakeUp(cmd).await() }, "Error While Wake Up")

        //  success
        if (reply != null && reply.wake_up?.success != false) return true

        // fail
        throw TelitCommandException("Error WakeUp , ${reply?.wake_up?.errorCodes} - ${reply?.wake_up?.errorMessages}")
    }

    /**
     * Send command to client, 
     * wake up client if require and send command
     */
    suspend fun command(imei: String, cmd: TelitPortalCommand? = null): Boolean {
        // Holders written inside the withTimeout block and read after it.
        val reply = Ref.BooleanRef()
        val isAwake = Ref.BooleanRef()

        // check if awake
        isAwake.element = isOnline(imei)

        // wakeUp throws on failure, which aborts the command. On success it waits TIMEOUT (10 s)
        // before the single recheck below.
        if (!isAwake.element) {
            // wake up
            wakeUp(imei)
            // wait to wake up
            delay(TIMEOUT)
        }

        // check if awake
        withTimeout(WAKEUP_TIMEOUT) {
            // The recheck and the send share one WAKEUP_TIMEOUT budget. Overrunning it throws
            // TimeoutCancellationException out of command() instead of returning false.
            if (!isAwake.element) {
                isAwake.element = isOnline(imei)
            }

            // cmd defaults to null; a null cmd gives false.
            if (isAwake.element) {
                // send cmd
                reply.element = cmd?.let { simpleCommand(it) }?.cmd?.success ?: false
            }
        }

        // False when the device is still offline after the recheck, or when the reply has no
        // cmd.success.
        return reply.element

    }

    /**
     * Send command to client with reply
     * wake up client if require and send command
     */
    suspend fun commandWithReply(imei: String, cmd: TelitPortalCommand? = null): TelitGenericReply? {
        val reply = Ref.ObjectRef<TelitGenericReply?>()
        val isAwake = Ref.BooleanRef()

        // check if awake
        isAwake.element = isOnline(imei)

        if (!isAwake.element) {
            // wake up
            wakeUp(imei)
            // wait to wake up
            delay(TIMEOUT)
        }

        // check if awake
        withTimeout(WAKEUP_TIMEOUT) {
            if (!isAwake.element) {
                isAwake.element = isOnline(imei)
            }
            
            if (isAwake.element) {
                // send cmd
                reply.element = cmd?.let { simpleCommand(it) }
            }
        }

        return reply.element

    }



    /**
     * Send command to client
     */
    suspend fun simpleCommand(cmd: TelitPortalCommand): TelitGenericReply? {
        if (!login()) return null

        // send command and get reply
        val reply = safeApiCall({ service.command(cmd).await() }, "")
        // recall if require
        if (reply?.cmd?.success == false && checkSessionId(reply.cmd?.errorCodes)) {
            // Repeats once the session is reset. login() then fetches a new session id.
            return simpleCommand(cmd)
        }

        return reply
    }

    /**
     * Check if reply contained the invalid session error and reset the session if so
     */
    private fun checkSessionId(errorCodes: List<Int>?): Boolean {
        // True means the caller should repeat its call. The session is already cleared, so the
        // repeated call's login() authenticates again.
        if (errorCodes != null && errorCodes.contains(INVALID_SESSION_ERROR_CODE)) {
            resetSession()
            return true
        }
        return false
    }

    /**
     * Send batch command to client,
     * wake up client if require and send command
     */
    suspend fun batchCommand(imei: String, cmd: KeepOutCmd): KeepOutReply? {
        val reply = Ref.ObjectRef<KeepOutReply?>()
        val isAwake = Ref.BooleanRef()

        // check if awake
        isAwake.element = isOnline(imei)

        // Waits 10000 ms, the same value as TIMEOUT.
        if (!isAwake.element) {
            // wake up
            wakeUp(imei)
            // wait to wake up
            delay(10_000)
        }

        withTimeout(WAKEUP_TIMEOUT) {
            // check again if awake
            if (!isAwake.element) {
                isAwake.element = isOnline(imei)
            }

            // Sent without login() or the invalid-session retry.
            if (isAwake.element) {
                // send cmd
                reply.element = safeApiCall({ service.batchCommand(cmd).await() }, "")
            }
        }

        return reply.element
    }

    /**
     * Retrive locations from cmd
     */
    suspend fun locations(cmd: TelitPortalCommand): TelitGenericReply? {
        // Unlike simpleCommand, there is no retry on an invalid session.
        if (!login()) return null

        // send command and get reply
        return safeApiCall({ service.locations(cmd).await() }, "")
    }
    
    /**
     * Create new thing with thing key and name
     */
    suspend fun createThing(name: String?, thingKey: String?, defKey: String? = "client"): TelitGenericReply? {

        // command
        val cmd = TelitPortalCommand(
            cmd = TelitPortalGenericCommand(
                command = "thing.create",
                params = TelitPortalCommandParams(
                    defKey = defKey,
                    name = name,
                    thingKey = thingKey
                )
            )
        )

        return simpleCommand(cmd)
    }

    /**
     * Update thing name with provided thing key
     */
    suspend fun setClientName(name: String?, thingKey: String?): Boolean {

        // command
        val cmd = TelitPortalCommand(
            cmd = TelitPortalGenericCommand(
                command = "thing.update",
                params = TelitPortalCommandParams(
                    name = name,
                    key = thingKey
                )
            )
        )

        // False on a null reply or a missing success flag.
        return simpleCommand(cmd)?.cmd?.success == true
    }

    /**
     * Find thing using imei
     */
    suspend fun findClient(imei: String?): TelitGenericReply? {

        // command
        val cmd = TelitPortalCommand(
            cmd = TelitPortalGenericCommand(
                command = "thing.find",
                params = TelitPortalCommandParams(
                    key = imei
                )
            )
        )

        return simpleCommand(cmd)
    }

}
