package com.callevo.obvivik

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.map.SwitchAction
import app.nav2.BottomNavItem
import app.nav2.Home
import app.nav2.PlaceDetail
import app.nav2.PlaceList
import app.place.ScreenContentLambda
import app.placedetail.BottomNavItems
import com.alperalbayrak.fountainpen.R

/** The bottom bar's tabs: the map of places and my profile. */
private val bottomNavItems = listOf(
    BottomNavItem(Home, Icons.Filled.Map, R.string.nav_map),
    BottomNavItem(PlaceList, Icons.Filled.Person, R.string.nav_profile),
)

/**
 * The app shell: a scaffold with the snackbar host and the bottom bar around the navigation host.
 * A venue id handed to the activity opens that place's detail once and is then cleared.
 */
@Composable
fun ComposeUI(pendingVenueId: MutableState<String?>) {
    val navController = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }
    val currentEntry by navController.currentBackStackEntryAsState()
    val activity = LocalContext.current as MainActivity

    LaunchedEffect(pendingVenueId.value) {
        val venueId = pendingVenueId.value ?: return@LaunchedEffect
        navController.navigate(PlaceDetail(venueId))
        SwitchAction(activity, 14).invoke()
    }

    MaterialTheme {
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = {
                NavigationBar { BottomNavItems(bottomNavItems, currentEntry?.destination, navController) }
            },
        ) { innerPadding ->
            // The header (offline banner) and the navigation host.
            ScreenContentLambda(navController, 4).invoke(innerPadding, currentComposer, 0)
        }
    }
}
