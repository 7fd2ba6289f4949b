package in.drarotix.dealer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_video_brand, in the form the view-binding generator gives; the fragment
 * looks its views up itself and hands them in.
 */
public final class FragmentVideoBrandBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView iconBack;

    public final RecyclerView recyBrand;

    public FragmentVideoBrandBinding(RelativeLayout rootView, ImageView iconBack, RecyclerView recyBrand) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.recyBrand = recyBrand;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
