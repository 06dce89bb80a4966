package com.telriro.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

/**
 * A runtime-permission request bound to one activity. A subclass registers its launcher with the
 * activity (the activity is the LifecycleOwner, so the registration must happen while the
 * activity is being constructed and ends when it is destroyed) and routes the result to the
 * callbacks that the screen stores in its slots: granted, denied, rationale, permanently denied.
 */
abstract class BasePermissionRequester(@JvmField val activity: AppCompatActivity) {

    /** True once the rationale was shown in this round; every result clears it. */
    @JvmField
    var rationaleShown: Boolean = false

    /** The launcher registered with the activity. */
    abstract fun resultLauncher(): ActivityResultLauncher<*>

    /** Starts the request, or reports at once when it is granted already. */
    abstract fun request()
}
