package alerts

/** Callers here import the one [app.alert.AlertHelper] under this package. */
typealias AlertHelper = app.alert.AlertHelper
