/*
 * Holds a postal address as six mutable text fields, each defaulting to an empty string.
 */
package com.zaldetec.valdalor.commons.definitions

data class Address ( var streetNumber: String = "",
                    var street: String = "",
                    var city: String = "",
                    var state: String = "",
                    var zipCode: String = "",
                    var country: String = "")
