/*
 * Callback receiving each atomizer reading the polling helper obtains.
 */
package selrovik.zaldetec.com.remote20.authenticated.zdefender

import com.zaldetec.valdalor.commons.definitions.AtomizerTestData

interface ZDefenderOwner {
    fun onZDefenderData(atomizerTestData: AtomizerTestData)
}
