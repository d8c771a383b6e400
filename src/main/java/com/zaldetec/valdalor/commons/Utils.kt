/*
 * Returns the distinct, non-empty country names of all available locales in the default locale's
 * language, sorted without regard to case.
 */
package com.zaldetec.valdalor.commons

import java.util.Locale

fun getCountries(): List<String> {
    val locales = Locale.getAvailableLocales()
    val countries = mutableListOf<String>()

    for (locale in locales) {
        val country = locale.displayCountry
        if (country.isNotEmpty() && !countries.contains(country)) {
            countries.add(country)
        }
    }

    countries.sortWith(String.CASE_INSENSITIVE_ORDER)
    return countries
}
