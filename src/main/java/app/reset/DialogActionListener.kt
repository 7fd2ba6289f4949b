package app.reset

/**
 * The password dialog's action callback: (action, password, flag). DialogClickListener mode 1
 * hands it "reset_password" with the confirmed password, and DashboardActions mode 1 hands it
 * "remove_password".
 */
typealias DialogActionListener = (String, String, Boolean) -> Any?
