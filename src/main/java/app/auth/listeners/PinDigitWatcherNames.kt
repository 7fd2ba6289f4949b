package app.auth.listeners

/**
 * LockScreenFragment builds the PIN-digit watcher (mode 0) as PinDigitTextWatcher, and
 * DashBoardSupplier builds the lock-message watcher (mode 1) as TextWatcherImpl: both are
 * [PinDigitWatcher].
 */
typealias PinDigitTextWatcher = PinDigitWatcher

typealias TextWatcherImpl = PinDigitWatcher
