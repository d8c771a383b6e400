/*
 * Builds a MigrationManager from the "brand" Koin property and the container's IUserManager, both
 * looked up each time it runs.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.usermanager.IUserManager

import org.koin.core.definition.Definition

import selrovik.zaldetec.com.remote20.navigation.migration.MigrationManager

@Suppress("UNCHECKED_CAST")
internal val MigrationManagerDefinition: Definition<MigrationManager> = {
    MigrationManager(
            getProperty("brand"),
            get<IUserManager>()
    )
}
