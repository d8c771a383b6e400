/*
 * Maps a stored integer code to a login backend; fromOrdinal matches on type, not ordinal, and
 * defaults to CASSIOPEA.
 */
package com.zaldetec.valdalor.cassiopea.login

enum class LoginType (val type: Int){
    CASSIOPEA(0), GGP(1);
    companion object {
        fun fromOrdinal(value: Int): LoginType {
            for (loginType in values()) {
                if (loginType.type == value)
                    return loginType
            }
            return CASSIOPEA
        }
    }
}
