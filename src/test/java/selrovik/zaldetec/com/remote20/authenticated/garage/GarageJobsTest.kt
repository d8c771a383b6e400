package selrovik.zaldetec.com.remote20.authenticated.garage

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.await

/** The garage list as GarageFragment drives its view model, from the app's Koin definitions over the Realtime Database stand-in. */
@RunWith(RobolectricTestRunner::class)
class GarageJobsTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun robotsAreListedSearchedRenamedDeletedAndOpened() {
        val repo = GlobalContext.get().get<GarageRepo<MowerFb>>() as FirebaseGarageRepo
        runBlocking { repo.initGarage("garage-user") }
        val garage = GlobalContext.get().get<GarageViewModel>()
        garage.garage.await { it != null }
        runBlocking {
            repo.addRobot(MowerFb(name = "Front lawn", btAddress = "00:11:22:33:44:01", programId = 92))
            repo.addRobot(MowerFb(name = "Back lawn", btAddress = "00:11:22:33:44:02", programId = 93))
        }
        val names = { garage.garage.value.orEmpty().map { it.name }.sorted() }
        garage.garage.await { names() == listOf("Back lawn", "Front lawn") }

        garage.setFilter("Back")
        garage.garage.await { names() == listOf("Back lawn") }
        val back = garage.garage.value!!.single()

        garage.updateMowerName("Front lawn", back)
        assertEquals(R.string.robot_name_present, garage.nameAlreadyExists.value!!.getContentIfNotHandled())
        garage.updateMowerName("Orchard", back)
        garage.garageUpdated.await { it != null }
        assertEquals("Orchard", runBlocking { repo.getMower("00:11:22:33:44:02") }!!.name)

        garage.selectMower("00:11:22:33:44:02")
        assertEquals("00:11:22:33:44:02", garage.mowerSelection.await { it != null }!!.getContentIfNotHandled()!!.robotId)

        garage.setEditMode(false)
        garage.deleteMowerAndCleanSubscription(back.mower!!)
        garage.garage.await { names() == listOf("Front lawn") }
    }
}
