package loan

/** Which loan-form request a saved-form answer belongs to; it picks the success message. */
enum class LoanFormAction {
    CREATE_LOAN,
    UPDATE_LOAN
}
