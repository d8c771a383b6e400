/*
 * Koin factory that builds a SyslogTimelineAdapter from a SyslogUiHelper supplied by the caller,
 * not the scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.syslog.SyslogTimelineAdapter
import it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyslogTimelineAdapterDefinition : Function2<Scope, ParametersHolder, SyslogTimelineAdapter>{
    override fun invoke(scope: Scope, holder: ParametersHolder): SyslogTimelineAdapter {
        // The caller must pass the helper at parameter index 0.
        return SyslogTimelineAdapter(holder.elementAt(0, SyslogUiHelper::class))
    }

}
