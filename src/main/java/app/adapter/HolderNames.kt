package app.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

// The names the adapters use for their base classes.
typealias BaseViewHolder = RecyclerView.ViewHolder
typealias MenusAdapter = ListAdapter<Any, BaseViewHolder>
