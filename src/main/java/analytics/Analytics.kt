package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics; [init] is given the application context when the app starts. */
object Analytics {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** One photo uploaded, to a "place" or a "review". */
    fun logPhotoUpload(targetType: String) =
        getAnalytics().logEvent("photo_upload", Bundle().apply { putString("target_type", targetType) })
}
