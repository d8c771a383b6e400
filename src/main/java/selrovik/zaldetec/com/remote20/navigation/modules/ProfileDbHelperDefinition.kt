/*
 * Returns whatever ProfileDbHelper.getInstance() yields, rather than constructing a helper itself.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper

import org.koin.core.definition.Definition

@Suppress("UNCHECKED_CAST")
internal val ProfileDbHelperDefinition: Definition<ProfileDbHelper> = {
    ProfileDbHelper.getInstance()
}
