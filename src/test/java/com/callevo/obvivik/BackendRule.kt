package com.callevo.obvivik

import androidx.test.core.app.ApplicationProvider
import com.alperalbayrak.fountainpen.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.rules.ExternalResource
import stubs.backend.BackendServer
import java.net.URI

/**
 * Starts the backend replacement on the port of R.string.backend_url before the activity starts, and
 * stops it (signing the stand-in account out) after the test.
 */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        val url = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.backend_url)
        server = BackendServer(URI(url).port).start()
    }

    override fun after() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
    }
}
