package app.nav.compose

import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Passes on to navigation-compose: the destination for a typed route whose content is a composable
 * lambda instance, as NavGraphBuilder.composable<T> builds it.
 */
@Suppress("UNCHECKED_CAST")
fun ComposeDestination(navigator: ComposeNavigator, route: KClass<*>, content: Any): NavDestination =
    ComposeNavigatorDestinationBuilder(
        navigator, route, emptyMap<KType, NavType<*>>(),
        content.asContent<@androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit>(),
    ).build()

/** Unchecked: `as` to a function type checks Kotlin's arity, which is 2 for every ComposableLambda. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asContent(): T = this as T
