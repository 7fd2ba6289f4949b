package app.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel

/**
 * The dashboard's tiles, rebuilt from each successful stats load. The screen's menu list follows
 * upcomingEmi, which shows what menus holds.
 */
class DashboardUiState : ViewModel() {
    val menus = MutableLiveData<List<MenusModel>>()
    val upcomingEmi: LiveData<List<MenusModel>> get() = menus
}
