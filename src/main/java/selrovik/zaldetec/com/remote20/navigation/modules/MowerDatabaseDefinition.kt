/*
 * Koin factory that opens the Room database file "garage-room" as MowerDatabase, using the context
 * resolved from the scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import androidx.room.Room
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase

internal object MowerDatabaseDefinition : Function2<Scope, ParametersHolder, MowerDatabase> {
    /**
     * The three migrations chain schema versions 1 to 4, so an existing file at any of those
     * versions upgrades step by step. Each invoke builds a new database object.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = Room.databaseBuilder(
        scope.get(),
        MowerDatabase::class.java,
        "garage-room"
    )
        .addMigrations(MowerDatabase.MIGRATION_1_2, MowerDatabase.MIGRATION_2_3, MowerDatabase.MIGRATION_3_4)
        .build()
}
