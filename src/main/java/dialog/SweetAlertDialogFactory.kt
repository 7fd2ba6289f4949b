package dialog

/** Callers here import the one [app.dialog.SweetAlertDialogFactory] under this package. */
typealias SweetAlertDialogFactory = app.dialog.SweetAlertDialogFactory
