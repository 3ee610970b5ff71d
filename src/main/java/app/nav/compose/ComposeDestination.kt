package app.nav.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KType
import app.compose.fn

/**
 * Passes on to navigation-compose: the destination for a typed route whose content is a composable
 * lambda instance, as NavGraphBuilder.composable<T> builds it.
 */
fun ComposeDestination(navigator: ComposeNavigator, route: KClass<*>, content: Any): NavDestination =
    ComposeNavigatorDestinationBuilder(
        navigator, route, emptyMap<KType, NavType<*>>(),
        content.fn<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(),
    ).build()
