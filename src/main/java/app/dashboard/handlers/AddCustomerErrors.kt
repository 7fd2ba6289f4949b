package app.dashboard.handlers

import app.customer.AddCustomerViewModel

// The add-customer form's refusal of a field: the title and message go to the screen's error
// dialog through the view model's result.
fun AddCustomerViewModel.showError(title: String, content: String) = submitResult(title, content)
