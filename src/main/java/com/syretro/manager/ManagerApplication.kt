/*
 * Marks the application class as the app-wide root for Hilt dependency injection.
 */
package com.syretro.manager

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ManagerApplication : Hilt_ManagerApplication()
