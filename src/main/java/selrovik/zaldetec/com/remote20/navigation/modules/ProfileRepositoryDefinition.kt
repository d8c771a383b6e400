/*
 * Wraps a ProfileRepository around the container's ProfileDbHelper, which
 * ProfileDbHelperDefinition supplies through ProfileDbHelper.getInstance().
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper

import org.koin.core.definition.Definition

import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository

@Suppress("UNCHECKED_CAST")
internal val ProfileRepositoryDefinition: Definition<ProfileRepository> = {
    ProfileRepository(
            get<ProfileDbHelper>()
    )
}
