// Passes the minified name app.nav.e0_2 on to the real androidx.navigation.NavHostController.
package app.nav

typealias e0_2 = androidx.navigation.NavHostController
