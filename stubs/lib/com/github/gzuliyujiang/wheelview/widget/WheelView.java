// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), which no Maven
// repository serves. Written from the app's calls: setCurtainCorner(int) and getCurrentPosition()
// on the wheels of LinkageWheelLayout.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of items, five rows high, that scrolls and lets the user pick one item by
 * tapping it. The picked item is drawn on a light "curtain"; its index is the current position.
 */
public class WheelView extends ListView {

    /** Listener of LinkageWheelLayout: called when the user picks an item. */
    public interface OnPickListener {
        void onPicked(WheelView wheelView, int position);
    }

    private static final int VISIBLE_ROWS = 5;
    private static final int ROW_HEIGHT_DP = 40;

    private final List<Object> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    private int currentPosition;
    private int curtainCorner;
    private OnPickListener onPickListener;

    public WheelView(Context context) {
        super(context);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        // Here a tap picks the item and the listener fires at once; in AndroidPicker, WheelView is
        // a self-drawn view that picks the item its scrolling stops on at the centre.
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentPosition(position);
                if (onPickListener != null) {
                    onPickListener.onPicked(WheelView.this, position);
                }
            }
        });
    }

    /** Replaces the items and picks the first one. */
    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        currentPosition = 0;
        adapter.notifyDataSetChanged();
        setSelection(0);
    }

    public void setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
    }

    /** Picks the item at position and scrolls it into view. */
    private void setCurrentPosition(int position) {
        currentPosition = position;
        adapter.notifyDataSetChanged();
        smoothScrollToPosition(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Rounds the curtain of the picked item: 4 on its left side, 5 on its right side. */
    public void setCurtainCorner(int curtainCorner) {
        this.curtainCorner = curtainCorner;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = dp(ROW_HEIGHT_DP) * VISIBLE_ROWS;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private GradientDrawable curtain() {
        float r = dp(8);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFF0F0F0);
        if (curtainCorner == 4) {
            drawable.setCornerRadii(new float[]{r, r, 0, 0, 0, 0, r, r});
        } else if (curtainCorner == 5) {
            drawable.setCornerRadii(new float[]{0, 0, r, r, r, r, 0, 0});
        }
        return drawable;
    }

    private final class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setSingleLine(true);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP)));
            }
            view.setText(String.valueOf(items.get(position)));
            boolean picked = position == currentPosition;
            view.setTextColor(picked ? Color.BLACK : Color.GRAY);
            view.setBackground(picked ? curtain() : null);
            return view;
        }
    }
}
