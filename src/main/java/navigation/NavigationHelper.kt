package navigation

/** Callers here import the one [app.navigation.NavigationHelper] under this package. */
typealias NavigationHelper = app.navigation.NavigationHelper
