/*
 * Room row for a mower in the mowers table, with conversion to and from MowerFb, so one record can
 * move between the local table and that model.
 */
package selrovik.zaldetec.com.remote20.navigation.garage.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import selrovik.zaldetec.com.remote20.navigation.MowerFb

@Entity(tableName = "mowers")
data class Mower(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String = "New Robot",
    var boardserial: String? = "",
    var btAddress: String? = "",
    var modelType: String? = "",
    var password: String? = "0000",
    var programId: Int = 0,
    var imei: String? = "",
    var revision: Int = 0,
    var timestamp: Long = 0L
) {
    companion object {
        /**
         * The id is not copied, so it stays 0 and Room generates a new key on insert.
         */
        fun fromMowerFb(mower: MowerFb): Mower {
            return Mower(
                name = mower.name,
                boardserial = mower.boardserial,
                btAddress = mower.btAddress,
                modelType = mower.modelType,
                password = mower.password,
                programId = mower.programId,
                imei = mower.imei,
                revision = mower.revision,
                timestamp = mower.timestamp
            )
        }
    }

    /**
     * The unnamed null fills the MowerFb parameter between imei and revision; the local id is not
     * carried over.
     */
    fun toMowerFb(): MowerFb {
        return MowerFb(
            name = name,
            boardserial = boardserial,
            btAddress = btAddress,
            modelType = modelType,
            password = password,
            programId = programId,
            imei = imei,
            null,
            revision = revision,
            timestamp = timestamp
        )
    }

}
