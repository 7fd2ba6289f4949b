package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.MenusModel

/**
 * Binds one MenusModel. Type 0 shows menuIcon and menuTitleText. Type 1 shows menuSubtitleText and
 * menuBadgeText, with the badge showing name. Any other type hides all four. A null menu counts as
 * type 0 with no icon and null text.
 */
class MenuItemBindingImpl(component: DataBindingComponent?, root: View, layout: LinearLayout, menuIcon: ImageView,
        menuTitleText: TextView, menuSubtitleText: TextView, menuBadgeText: TextView)
    : MenuItemBinding(component, root, layout, menuIcon, menuTitleText, menuSubtitleText, menuBadgeText) {
    /**
     * Starts at 0, unlike the flags in other bindings. Nothing binds until setMenu or
     * invalidateAll is called.
     */
    var dirtyFlag: Long = 0

    public override fun invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind and passes the 0x3 mask tested in executeBindings.
            dirtyFlag = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlag != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (29 == variableId) {
            setMenu(variable as MenusModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun setMenu(menu: MenusModel?) {
        this.mMenu = menu
        synchronized(this) {
            dirtyFlag = dirtyFlag or 0x1L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dataMenuTypeZeroIcon = 0
        var dirtyFlagsLocal = 0L
        // The flags are copied and cleared together, so a concurrent setMenu marks the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlag
            dirtyFlag = 0L
        }
        val localMenu = mMenu
        val userFeaturesRoot: Long = dirtyFlagsLocal and 0x3L
        val dataShowIcon: Int
        val dataShowDetail: String?
        val dataShowTitle: Int
        val dataShowTitleValue: String?
        if (userFeaturesRoot != 0L) {
            val dataMenuTypeZeroType: Int
            val dataMenuTypeZeroName: String?
            val icon: Int
            val dataMenuTypeZeroDetail: String?
            if (localMenu != null) {
                dataMenuTypeZeroType = localMenu.type
                dataMenuTypeZeroName = localMenu.name
                icon = localMenu.icon
                dataMenuTypeZeroDetail = localMenu.detail
            } else {
                dataMenuTypeZeroDetail = null
                dataMenuTypeZeroName = null
                dataMenuTypeZeroType = 0
                icon = 0
            }
            val isTypeZero = dataMenuTypeZeroType == 0
            val isTypeOne = dataMenuTypeZeroType == 1
            if (userFeaturesRoot != 0L) {
                // These higher bits are only added to the local copy and are not read again; the
                // apply block masks with 0x3.
                dirtyFlagsLocal = dirtyFlagsLocal or if (isTypeZero) 0x8L else 0x4L
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isTypeOne) 0x20L else 0x10L
            }
            // A null name or detail stays null and clears the text.
            dataShowTitleValue = dataMenuTypeZeroName?.toString()
            dataShowDetail = dataMenuTypeZeroDetail?.toString()
            if (isTypeZero) {
                dataShowIcon = View.VISIBLE
            } else {
                dataShowIcon = View.GONE
            }
            if (isTypeOne) {
                dataShowTitle = View.VISIBLE
            } else {
                dataShowTitle = View.GONE
            }
            dataMenuTypeZeroIcon = icon
        } else {
            dataShowDetail = null
            dataShowTitleValue = null
            dataShowTitle = 0
            dataShowIcon = 0
        }

        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            val view = this.menuIcon
            // An icon of 0 clears the drawable rather than leaving the previous icon.
            if (dataMenuTypeZeroIcon != 0) {
                view.setImageResource(dataMenuTypeZeroIcon)
            } else {
                view.setImageDrawable(null)
            }
            this.menuIcon.visibility = dataShowIcon
            TextViewBindingAdapter.setText(this.menuTitleText, dataShowTitleValue)
            // Title visibility follows type 0, the same as the icon, not type 1.
            this.menuTitleText.visibility = dataShowIcon
            TextViewBindingAdapter.setText(this.menuSubtitleText, dataShowDetail)
            this.menuSubtitleText.visibility = dataShowTitle
            TextViewBindingAdapter.setText(this.menuBadgeText, dataShowTitleValue)
            this.menuBadgeText.visibility = dataShowTitle
        }
    }

    companion object {
        @JvmField val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.itemView, 5)
        }
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    public override fun setRootTag(view: View) {
        super.setRootTag(view)
    }
}
