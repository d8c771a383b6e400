/*
 * Performs one-time process startup for an Android application in a fixed sequence. It sets up
 * logging and time-zone data, Firebase with offline persistence, preferences and Facebook event
 * logging. It then starts the Koin container with thirteen modules, and finally sets up the
 * notification channel and the log parsers. Each step runs synchronously on the calling thread.
 */
package selrovik.zaldetec.com.remote20

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zaldetec.valdalor.commons.trac.BatteryLogXmlParser
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import com.valdalor.dealarsmodule.dealersModule
import com.valdalor.syslogreport.syslogHttpmodule
import com.valdalor.usermenulibrary.di.userMenuKoinModule
import com.valdalor.winterservice.winterServiceHttpKoinModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.ar.ar_module
import selrovik.zaldetec.com.remote20.authenticated.support.remoteServiceDiModule
import selrovik.zaldetec.com.remote20.dealears.dealersServiceHttpKoinModule
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.navigation.modules.amicoModule
import selrovik.zaldetec.com.remote20.navigation.modules.mainModule
import selrovik.zaldetec.com.remote20.navigation.modules.renewalModule
import selrovik.zaldetec.com.remote20.navigation.modules.voiceAssistantModule
import selrovik.zaldetec.com.remote20.promotions.mktModule
import selrovik.zaldetec.com.remote20.team.teamModule
import timber.log.Timber

object DefaultAppConfigurator : ApplicationConfigurator {

  /**
   * Must run only once per process, because startKoin throws if a Koin context is already started
   * and a second Timber.plant would duplicate log output.
   */
  override fun configureApplication(application: android.app.Application) {
    Timber.plant(Timber.DebugTree())
    AndroidThreeTen.init(application)
    application.run {
      FirebaseApp.initializeApp(this)
      // Firebase accepts this setting only before the database instance is first used, so it sits
      // directly after initializeApp.
      FirebaseDatabase.getInstance().setPersistenceEnabled(true)

      PresfManager.initialize(this)
      // A failure here is printed and swallowed so the rest of startup still runs.
      try {
        AppEventsLogger.activateApp(this@run)
      } catch (e: Exception) {
        e.printStackTrace()
      }

      startKoin {
        androidLogger(Level.INFO)
        androidContext(applicationContext)
        // Reads Koin properties from the koin.properties asset file.
        androidFileProperties()
        koin.loadModules(
          listOf(
            winterServiceHttpKoinModule,
            mainModule,
            userMenuKoinModule,
            voiceAssistantModule,
            amicoModule,
            dealersModule,
            dealersServiceHttpKoinModule,
            syslogHttpmodule,
            renewalModule,
            mktModule,
            teamModule,
            remoteServiceDiModule,
            ar_module
          )
        )
      }

      // The cast requires the received instance to be this package's Application subclass,
      // otherwise a ClassCastException stops startup after Koin has already started.
      NotificationService.initChannel(this as Application)
      ErrorLogXmlParser.getInstance().setup(this)
      BatteryLogXmlParser.getInstance().setup(this)
    }
  }
}
