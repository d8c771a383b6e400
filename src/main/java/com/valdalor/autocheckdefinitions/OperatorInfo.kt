/*
 * Describes an operator by name, birth date and sex, read from JSON via Moshi and parcelled by
 * Parcelize. Two computed properties format the name and birth date for display.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.text.DateFormat
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true, generator = "kotlin")
data class OperatorInfo (
    @Json(name = "firstname")
    val firstname : String = "",
    @Json(name = "lastname")
    val lastname: String = "",
    @Json(name = "date_of_birth")
    val date_of_birth: Long = 0,
    @Json(name = "sex")
    val sex : Sex = Sex.NONE
) : Parcelable {
    /**
     * Adds the space only when both parts are non-empty, so "Ana" with an empty last name gives
     * "Ana".
     */
    val fullname : String
        get() = if (firstname.isEmpty() && lastname.isEmpty())
            ""
        else if (firstname.isEmpty())
            lastname
        else if (lastname.isEmpty())
            firstname
        else
            "$firstname $lastname"

    /**
     * Treats date_of_birth as epoch milliseconds, formatted in the default locale's medium date
     * style.
     */
    val birthDay : String
        get() = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(date_of_birth))
}
