package ui.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/* Whether the destination or any of its parents has the given id */
fun hasDestinationId(destination: NavDestination, id: Int)
        = destination.hierarchy.any { it.id == id }
