// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no Maven
// repository serves. Written from the app's calls: a layout inflated from XML with
// setData(LinkageProvider), getFirstWheelView() and getSecondWheelView().
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Two wheels side by side. The first shows the provider's first level; picking an item there
 * reloads the second wheel with the items linked to it.
 */
public class LinkageWheelLayout extends LinearLayout {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        // Only two wheels are built here; AndroidPicker's LinkageWheelLayout also has a third
        // wheel for a third level.
        secondWheelView = new WheelView(context);
        addView(firstWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(secondWheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        firstWheelView.setOnPickListener(new WheelView.OnPickListener() {
            @Override
            public void onPicked(WheelView wheelView, int position) {
                if (provider != null) {
                    secondWheelView.setData(provider.linkageSecondData(position));
                }
            }
        });
    }

    /** Shows the provider's data, with the first item of each level picked. */
    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setData(provider.provideFirstData());
        secondWheelView.setData(provider.linkageSecondData(0));
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }
}
