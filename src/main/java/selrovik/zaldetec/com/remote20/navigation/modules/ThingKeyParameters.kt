package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Supplies the thing key as the injection parameter for the MowerHttpClient lookup.
internal class ThingKeyParameters(val thingKey: String) : () -> ParametersHolder {
    /**
     * Builds a fresh holder on every call, with the thing key as its only element at index 0.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(thingKey)
    }
}
