package app.base.ui

import android.app.Application
import app.base.di.AppDelegate

object AppContext {
    private lateinit var delegate: AppDelegate

    val application: Application
        @JvmName("applicationValue") get() = requiredDelegate.application

    // Callers read it as a property and as getApplication()
    fun getApplication(): Application = application

    fun getString2(about_txt_id: Int): String {
        return application.getString(about_txt_id)
    }

    fun getText3(about_txt_id: Int): CharSequence {
        return application.getText(about_txt_id)
    }

    val requiredDelegate: AppDelegate
        get() = delegate

    // Only the first delegate is kept; later calls are ignored
    fun setDelegate(delegate: AppDelegate) {
        if (!this::delegate.isInitialized) {
            synchronized(this) {
                if (!this::delegate.isInitialized) {
                    this.delegate = delegate
                }
            }
        }
    }
}
