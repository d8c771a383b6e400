/*
 * Holds constants; the Koin module uses API_CASSIOPEA_URL as its fallback base URL.
 */
package com.valdalor.dealarsmodule

object Config {
    const val API_CASSIOPEA_URL = "https://api.example/"
    const val PWD = "<PASSWORD>"
    const val USER = "<USER>"
}
