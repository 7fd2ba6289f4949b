package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.bumptech.glide.Glide
import `in`.drarotix.dealer.R
import io.getstream.photoview.PhotoView

/**
 * Loads imageUrl into photoView with Glide, showing images_placeholder until the load finishes.
 */
class PhotoViewBindingImpl2(component: DataBindingComponent?, root: View, photoView: PhotoView)
    : ImageViewerBinding(component, root, photoView) {
    /**
     * Starts clean, so nothing loads until setImageUrl or invalidateAll is called.
     */
    var dirtyFlag: Long = 0

    public override fun invalidateAll() {
        synchronized(this) {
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
        if (25 == variableId) {
            setImageUrl(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
        synchronized(this) {
            dirtyFlag = dirtyFlag or 0x1L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlag
            dirtyFlag = 0L
        }
        val localImageUrl = imageUrl
        // 0x1 (url set) and 0x2 (full rebind) both trigger a load.
        val userFeaturesRoot: Long = dirtyFlagsLocal and 0x3L

        if (userFeaturesRoot != 0L) {
            val view = this.photoView
            // Nothing is loaded while the url is still unset
            if (localImageUrl != null) {
                // Glide ties the request to the view's context, so a new load into the same view
                // replaces any request still pending there.
                Glide.with(view.context)
                        .load(localImageUrl)
                        .placeholder(R.drawable.images_placeholder)
                        .into(view)
            }
        }
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    public override fun setRootTag(view: View) {
        super.setRootTag(view)
    }
}
