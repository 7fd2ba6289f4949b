package util

/** Callers here import the one [app.prefs.SharedPrefManager] under this package. */
typealias SharedPrefManager = app.prefs.SharedPrefManager
