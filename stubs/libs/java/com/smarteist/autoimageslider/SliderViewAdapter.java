/*
 * Stand-in for com.github.smarteist:autoimageslider's SliderViewAdapter (the library is not served here).
 * As in the library it is a PagerAdapter; the pages are made and bound by the subclass's
 * instantiateItem / destroyItem / isViewFromObject. SliderView below shows them.
 */
package com.smarteist.autoimageslider;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SliderViewAdapter<VH> extends PagerAdapter {

    interface DataSetListener {
        void dataSetChanged();
    }

    private DataSetListener dataSetListener;

    void dataSetChangedListener(DataSetListener listener) {
        dataSetListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (dataSetListener != null) {
            dataSetListener.dataSetChanged();
        }
    }
}
