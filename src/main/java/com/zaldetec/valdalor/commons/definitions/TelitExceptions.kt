package com.zaldetec.valdalor.commons.definitions

/**
 * The IoT portal refused the login, or did not answer it.
 */
class TelitAuthException(message: String) : Exception(message)

/**
 * The IoT portal did not carry out a command.
 */
class TelitCommandException(message: String) : Exception(message)
