package ext.init

import android.app.Application

/** A module set up with the application (found through ServiceLocator). */
interface AppInitializer {
    fun initialize(application: Application)
}
