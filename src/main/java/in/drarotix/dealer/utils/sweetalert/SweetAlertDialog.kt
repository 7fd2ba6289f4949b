package `in`.drarotix.dealer.utils.sweetalert

/** The app's alerts are the SweetAlert library's dialog. */
typealias SweetAlertDialog = cn.pedant.SweetAlert.SweetAlertDialog
