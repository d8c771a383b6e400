package com.zaldetec.valdalor.cassiopea.login

import java.security.MessageDigest

/**
 * The MD5 digest of the UTF-8 text, as 32 lower-case hex digits: how passwords travel to the
 * service.
 */
fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
