/*
 * Tells DiffUtil how to compare list items for the adapters here, with the constructor's type
 * choosing which model class both items are cast to. areItemsTheSame decides whether an old and a
 * new entry are the same row. DiffUtil asks areContentsTheSame only for such pairs, to decide
 * whether that row must be rebound. Each branch compares either an id field or the whole object
 * through its equals. The type must match what the adapter's list holds, since a mismatch makes
 * the casts throw ClassCastException.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.BrandVideoDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.CodeHistoryDataList
import `in`.drarotix.dealer.dashboard.data.dtos.ContactServiceList
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserEmiModel
import `in`.drarotix.dealer.dashboard.data.dtos.KeyDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel
import `in`.drarotix.dealer.dashboard.data.dtos.NotificationItem
import `in`.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.EmiManagementModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel

/**
 * Types 0 to 12 are mapped below; any other value falls back to ActivatedUserDetailModel.
 */
class ItemDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Example for type 2: two CodeHistoryDataList entries with the same id count as one row even
     * if other fields differ, so DiffUtil reports a change rather than a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0->{
                (oldItem as SessionDetailsModel).id == (newItem as SessionDetailsModel).id
            }
            1->{
                (oldItem as BrandVideoDetailModel).id == (newItem as BrandVideoDetailModel).id
            }
            2->{
                (oldItem as CodeHistoryDataList).id == (newItem as CodeHistoryDataList).id
            }
            // Types 3 and 8 compare ActivatedUserDetailModel the same way here and in
            // areContentsTheSame, as do types 11 and 12 for UserFeaturesDetailsModel.
            3->{
                (oldItem as ActivatedUserDetailModel) == (newItem as ActivatedUserDetailModel)
            }
            4->{
                (oldItem as KeyDetailModel).id == (newItem as KeyDetailModel).id
            }
            5->{
                (oldItem as MenusModel).id == (newItem as MenusModel).id
            }
            6->{
                (oldItem as NotificationItem) == (newItem as NotificationItem)
            }
            7->{
                (oldItem as ContactServiceList) == (newItem as ContactServiceList)
            }
            8->{
                (oldItem as ActivatedUserDetailModel) == (newItem as ActivatedUserDetailModel)
            }
            9->{
                (oldItem as EmiManagementModel) == (newItem as EmiManagementModel)
            }
            10->{
                (oldItem as GetUserEmiModel) == (newItem as GetUserEmiModel)
            }
            11->{
                (oldItem as UserFeaturesDetailsModel).id == (newItem as UserFeaturesDetailsModel).id
            }
            12->{
                (oldItem as UserFeaturesDetailsModel).id == (newItem as UserFeaturesDetailsModel).id
            }
            else -> {
                (oldItem as ActivatedUserDetailModel).id == (newItem as ActivatedUserDetailModel).id
            }
        }
    }

    /**
     * Continuing the type 2 example, the matched pair counts as unchanged only if equals holds on
     * the whole object, so any changed field triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0->{
                (oldItem as SessionDetailsModel) == (newItem as SessionDetailsModel)
            }
            1->{
                (oldItem as BrandVideoDetailModel) == (newItem as BrandVideoDetailModel)
            }
            2->{
                (oldItem as CodeHistoryDataList) == (newItem as CodeHistoryDataList)
            }
            3->{
                (oldItem as ActivatedUserDetailModel).id == (newItem as ActivatedUserDetailModel).id
            }
            4->{
                (oldItem as KeyDetailModel) == (newItem as KeyDetailModel)
            }
            5->{
                (oldItem as MenusModel) == (newItem as MenusModel)
            }
            6->{
                (oldItem as NotificationItem).id == (newItem as NotificationItem).id
            }
            7->{
                (oldItem as ContactServiceList).id == (newItem as ContactServiceList).id
            }
            8->{
                (oldItem as ActivatedUserDetailModel).id == (newItem as ActivatedUserDetailModel).id
            }
            // Type 9 treats EMI rows as unchanged whenever emiNumber matches, so changes to other
            // fields keep the old binding on screen.
            9->{
                (oldItem as EmiManagementModel).emiNumber == (newItem as EmiManagementModel).emiNumber
            }
            10->{
                (oldItem as GetUserEmiModel).id == (newItem as GetUserEmiModel).id
            }
            11->{
                (oldItem as UserFeaturesDetailsModel) == (newItem as UserFeaturesDetailsModel)
            }
            12->{
                (oldItem as UserFeaturesDetailsModel) == (newItem as UserFeaturesDetailsModel)
            }
            else -> {
                (oldItem as ActivatedUserDetailModel) == (newItem as ActivatedUserDetailModel)
            }
        }
    }
}
