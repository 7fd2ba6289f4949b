package app.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

// The names the adapters use for the row holders and their base classes.
typealias BindingHolderK = MenuItemHolder
typealias BindingHolderL = NotificationItemHolder
typealias BindingHolderR = ActivatedUserHolder
typealias CodeHistoryViewHolder = CodeHistoryHolder
typealias KeyViewHolder = KeyDetailHolder
typealias BrandViewHolder = BrandVideoDetailHolder
typealias ContactServiceViewHolder = ContactServiceHolder
typealias SessionViewHolder = SessionDetailsHolder
typealias BaseViewHolder = RecyclerView.ViewHolder
typealias MenusAdapter = ListAdapter<Any, BaseViewHolder>
