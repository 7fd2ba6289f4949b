package app.prefs

/** The lock-message editor names [SharedPrefManager] this way. */
typealias PrefManager = SharedPrefManager
