package constants

/**
 * The two install QR codes of the app-QR screen, on the same asset host as the form's help images:
 * step one installs the initial app, step two the app itself.
 */
object AppConstants {
    const val AppKey = "https://qr-assets.example/QR/app_initial.png"
    const val posKey = "https://qr-assets.example/QR/app_install.png"
}
