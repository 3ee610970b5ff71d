// Passes the minified names of package qa on to the real libraries: ScrollKt (h.s = verticalScroll, h.r = rememberScrollState) and navigation-compose NavHost (m_2.b).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package qa

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.fn

object h {
    /** Modifier.verticalScroll(state) */
    @JvmStatic
    fun s(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** rememberScrollState() */
    @JvmStatic
    fun r(composer: Composer): ScrollState {
        var state: ScrollState? = null
        val body: @Composable () -> Unit = { state = rememberScrollState() }
        (body.fn<(Composer, Int) -> Unit>())(composer, 1)
        return state!!
    }
}

object m_2 {
    /** NavHost(navController, startDestination, modifier, builder = builder); the other parameters keep their defaults. */
    @JvmStatic
    fun b(
        navController: NavHostController, startDestination: Any, modifier: Modifier?, p3: Any?, p4: Any?, p5: Any?,
        p6: Any?, p7: Any?, p8: Any?, builder: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            NavHost(navController, startDestination, modifier ?: Modifier, builder = builder.fn<NavGraphBuilder.() -> Unit>())
        }
        (body.fn<(Composer, Int) -> Unit>())(composer, 1)
    }
}
