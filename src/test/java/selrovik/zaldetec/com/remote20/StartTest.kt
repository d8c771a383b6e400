package selrovik.zaldetec.com.remote20

import android.graphics.Color
import android.view.ViewGroup
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.drawn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.amico.AmicoManager
import selrovik.zaldetec.com.remote20.amico.database.AmicoDatabase
import selrovik.zaldetec.com.remote20.amico.database.Tag
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import standin.ShadowSignInScreens
import standin.StandInServers

/**
 * The app from its launcher: signing in (e-mail, Google, Facebook) reaches the account's garage, whose cards draw
 * their robot's picture (Google's with the account's e-mail in its user record); a wrong password is
 * refused; the first start moves the robots of the local garage into the account's garage and the local friends into
 * the account's friends.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        stopApp()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the robot's picture drawn
    fun signingInShowsTheRobotsOfTheAccountInTheGarage() {
        account("owner@example.com", "lawn-pass-1")
        val activity = launch()
        signIn(activity, "owner@example.com", "lawn-pass-1")
        firstStart(activity)
        waitFor(activity) { texts(it.window.decorView).containsAll(listOf("Front lawn", "Back garden")) }
        // the card's robot picture (its model's image in the profile, fetched with the profile's files) is drawn
        val picture = (find(activity.window.decorView, "Front lawn")!!.parent as ViewGroup).getChildAt(0)
        waitFor(activity, 10) { picture.width > 0 && picture.height > 0 && drawn(picture).let { shot ->
            (0 until shot.width * shot.height).count { Color.alpha(shot.getPixel(it % shot.width, it / shot.width)) > 0 } } > 100 }
        // no line of the garage is blank, and its search field, opened by a tap on Search, says what it is for
        val garage = shown(activity)!!.requireView()
        assertEquals(null, find(garage, ""))
        tap(find(garage, "Search")!!)
        assertEquals("Search", garage.findViewById<EditText>(R.id.search_txt).hint?.toString())
    }

    @Test
    fun aWrongPasswordIsRefused() {
        account("refused@example.com", "lawn-pass-1")
        val activity = launch()
        signIn(activity, "refused@example.com", "lawn-pass-2")
        waitFor(activity) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.sync_in_error), ShadowToast.getTextOfLatestToast())
        assertTrue(shown(activity) is selrovik.zaldetec.com.remote20.navigation.SplashFragment)
    }

    @Test
    fun signingInWithGoogleReachesTheGarageAndWritesTheAccountsEmailIntoItsUser() {
        signInWith("Google")
        var email: Any? = null
        FirebaseDatabase.getInstance().getReference("users/${FirebaseAuth.getInstance().currentUser!!.uid}/email")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { email = snapshot.value }
                override fun onCancelled(error: DatabaseError) {}
            })
        assertEquals(ShadowSignInScreens.GOOGLE_EMAIL, email)
    }

    @Test
    fun signingInWithFacebookReachesTheGarage() = signInWith("Facebook")

    /** Signs in from the splash with the sign-in service on [button] (the host's sign-in screen stands in) and follows the first start. */
    private fun signInWith(button: String) {
        FirebaseAuth.getInstance().signOut()
        val activity = launch()
        click(activity, button)
        firstStart(activity)
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
    }

    @Test
    fun aRobotAndAFriendOfTheLocalDatabasesAreMovedIntoTheAccount() {
        account("mover@example.com", "lawn-pass-1", emptyList())
        val local = Mower().apply { robot_id = "local-1"; name = "Side lawn"; btAddress = "00:11:22:33:44:09"; programId = 14 }
        val friend = Tag("AA:BB:CC:00:00:09", "Rex", imageId = R.drawable.dog, loc = null)
        thread {
            GlobalContext.get().get<MowerDatabase>().garageDao().insertMowers(local)
            GlobalContext.get().get<AmicoDatabase>().amicoDao().insertFriend(friend)
        }.join()
        val activity = launch()
        signIn(activity, "mover@example.com", "lawn-pass-1")
        firstStart(activity)
        waitFor(activity) { texts(it.window.decorView).contains("Side lawn") }
        // the friends the friends page reads
        waitFor(activity, 10) { runBlocking { GlobalContext.get().get<AmicoManager>().getFriendsAsync() }.any { it.name == "Rex" } }
    }
}
