package selrovik.zaldetec.com.remote20.navigation.mower.controllers

/**
 * Stored in the nullable mPollMode, so null can occur besides NONE.
 */
enum class MowerPollMode {
    NONE,
    STATUS,
    DRIVE
}
