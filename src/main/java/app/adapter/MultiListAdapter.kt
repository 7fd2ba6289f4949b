package app.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrandVideoDetailBinding
import app.databinding.ContactServiceBinding
import app.listener.EmiClickListener
import app.listener.PhoneLinkSpan
import `in`.drarotix.dealer.dashboard.data.dtos.BrandVideoDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.ContactServiceList

/**
 * Simple adapter for Data Bindings
 */
class MultiListAdapter(
    val context: Context,
    private val type: Int,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    when (type) {
        /**
         * type 1 lists ContactServiceList items diffed with callback 7; every other type lists
         * BrandVideoDetailModel items diffed with callback 1.
         */
        1 -> ItemDiffCallback(7)
        else -> ItemDiffCallback(1)
    }
) {


    // Shows the given items in place of the current ones.
    fun updateList(list: List<Any?>?) {
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row kind depends on the constructor type, not viewType, so one adapter shows a
        // single kind of row.
        return when (type) {
            0 -> {
                BrandViewHolder(
                    BrandVideoDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // The holder keeps this adapter so binding can reach its context.
                ContactServiceViewHolder(
                    this,
                    ContactServiceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                holder as BrandViewHolder
                val item = getItem(position) as BrandVideoDetailModel
                holder.binding.setBrandVideo(item)
                holder.binding.executePendingBindings()

                // The listener is set again on every bind so a recycled row acts on its current
                // item.
                holder.itemView.setOnClickListener(EmiClickListener(item,4,this))
            }
            else -> {
                holder as ContactServiceViewHolder
                val item = getItem(position) as ContactServiceList
                val adapter = holder.owner
                val binding = holder.binding
                binding.setContactService(item)
                binding.executePendingBindings()

                val isPhoneEmpty = item.phone.isNullOrEmpty()
                // Both flags are strings, and only exactly "1" counts as active.
                val isCallActive = item.isCallActive=="1"
                val isWhatsappActive = item.isWhatsappActive=="1"
                val tv=binding.nameText
                // The name row shows only when there is a phone and at least one channel is
                // active.
                tv.visibility=if (!isPhoneEmpty && (isCallActive || isWhatsappActive)) View.VISIBLE else View.GONE
                binding.primaryIcon.setOnClickListener(EmiClickListener(item,7,adapter))

                val spannableStringBuilder = SpannableStringBuilder()
                // The builder holds only the name text, so the span runs from 0 to its length; for
                // example, "Support" spans 0 to 7.
                spannableStringBuilder.append(tv.text.toString())
                spannableStringBuilder.setSpan(PhoneLinkSpan(
                    adapter.context,
                    item.phone.orEmpty(), tv), spannableStringBuilder.length - tv.text.toString().length, spannableStringBuilder.length, 0)
                // Without LinkMovementMethod, taps never reach clickable spans in the text.
                tv.movementMethod= LinkMovementMethod.getInstance()
                // SPANNABLE keeps the span attached to the stored text.
                tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

                // The secondary icon follows the call flag, and the primary icon follows the
                // WhatsApp flag.
                binding.secondaryIcon.visibility=if (isCallActive)View.VISIBLE else View.GONE
                binding.primaryIcon.visibility=if (isWhatsappActive)View.VISIBLE else View.GONE
            }
        }
    }
}
