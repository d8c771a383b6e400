package com.valdalor.mowercontrollerlibrary.mower.controllers

/**
 * Stored in mPollMode to choose what the controller polls.
 */
enum class MowerPollMode {
    NONE,     // Stop polling
    STATUS,   // Status polling
    DRIVE,    // Drive mode
}
