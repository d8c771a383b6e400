/*
 * Implements a no-argument function returning RobotEntities.Address, building a new Address from
 * the same five constant fields on every invoke call.
 */
package selrovik.zaldetec.com.remote20.test

import selrovik.zaldetec.com.remote20.connect.RobotEntities

object FakeAddressProvider : () -> RobotEntities.Address {
    override fun invoke(): RobotEntities.Address {
        return RobotEntities.Address(
            "Via Esempio 1",
            "Borgo Esempio",
            "Italy",
            "00000",
            "IT"
        )
    }
}
