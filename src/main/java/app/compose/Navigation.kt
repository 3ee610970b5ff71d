// Navigation and view model calls for code in compiled form, which hands over its composer.
@file:JvmName("Navigation")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** NavHost(navController, startDestination, modifier, builder = builder); the other parameters keep their defaults. */
fun NavHost(
    navController: NavHostController, startDestination: Any, modifier: Modifier?, p3: Any?, p4: Any?, p5: Any?,
    p6: Any?, p7: Any?, p8: Any?, builder: Function1<*, *>, composer: Composer, changed: Int,
) = composer.bridged {
    // The library NavHost runs inside composer.bridged, so it composes with the caller's composer.
    // A null modifier becomes the empty Modifier. p3 to p8 and changed are not passed on, so
    // NavHost keeps its own defaults for the remaining parameters and does its own change
    // tracking. builder arrives as an untyped Function1, and fn gives it the NavGraphBuilder
    // receiver type that NavHost takes.
    NavHost(navController, startDestination, modifier ?: Modifier, builder = builder.fn<NavGraphBuilder.() -> Unit>())
}

/** LocalViewModelStoreOwner.current */
fun LocalViewModelStoreOwner.current(composer: Composer): ViewModelStoreOwner? = composer.bridged { LocalViewModelStoreOwner.current }

/** createHiltViewModelFactory(owner) */
fun createHiltViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
    composer.bridged { createHiltViewModelFactory(owner) }!!

/** viewModel(modelClass, owner, factory = factory, extras = extras) */
fun viewModel(
    modelClass: Class<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
    extras: CreationExtras, composer: Composer,
): ViewModel = composer.bridged { viewModel(modelClass as Class<ViewModel>, owner, null, factory, extras) }
