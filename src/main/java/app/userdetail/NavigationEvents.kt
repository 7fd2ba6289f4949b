package app.userdetail

import androidx.lifecycle.MutableLiveData

/** The events a screen's bound clicks send to its fragment ("loan_form", ...). */
class NavigationEvents : MutableLiveData<String>() {

    /** Sends event from the main thread. */
    fun emit(event: String) {
        value = event
    }
}
