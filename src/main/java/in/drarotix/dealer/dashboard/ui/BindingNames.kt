package `in`.drarotix.dealer.dashboard.ui

import android.widget.TextView
import app.databinding.ListWithRecyclerBinding

// The EMI-due-alert screen's names for the views of its list binding: the two tab labels and the
// title line.
val ListWithRecyclerBinding.lblDueAlert: TextView get() = title
val ListWithRecyclerBinding.lblOffers: TextView get() = subtitle
val ListWithRecyclerBinding.tvTitle: TextView get() = detailText
val ListWithRecyclerBinding.emptyText: TextView get() = detailText
val ListWithRecyclerBinding.lblTitle: TextView get() = detailText

// The code-history screen's name for its list.
val app.databinding.ToolbarRecyclerBinding2.codeHistoryList: androidx.recyclerview.widget.RecyclerView
    get() = rvCodeHistory
