package com.callevo.obvivik

import analytics.Analytics
import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** Hilt's application; without Hilt's Gradle plugin it extends the generated Hilt_App itself. */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        Analytics.init(this)
    }
}
