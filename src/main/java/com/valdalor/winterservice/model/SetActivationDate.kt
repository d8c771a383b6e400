package com.valdalor.winterservice.model

/**Data model for the payload provided to the Activation service.*/
data class SetActivationDate(
    val data: ActivationDateField
)
