/*
 * Builds a flat list of cells covering twelve months that end with the current one. Each month
 * gets a title cell, blank cells that line the 1st up with its weekday, and one cell per day. The
 * list feeds a seven-column grid in which titles span a full row. A tap on a day cell runs
 * onDayClick, which updates startItem and endItem, tells the listener, and redraws every cell.
 * onBindViewHolder then colors each day from those two fields.
 */
package com.selvovik.wlw.app.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovik.wlw.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历列表：the last 12 months up to the current one, a week per row starting on Sunday. The first
 * tap picks the start date, the second the end date; a tap before the start, or after a full
 * range, starts again. Dates are reported as yyyy-MM-dd.
 */
public class CalendarList extends FrameLayout {

    /**
     * Number of months shown, the current month included.
     */
    private static final int MONTH_COUNT = 12;

    public interface CalendarSelectedListener {
        void onStartSelected(String startDate);

        void onEndSelected(String endDate);
    }

    /**
     * Built once in the constructor and never changed afterwards; adapter positions are indices
     * into this list.
     */
    private final List<CalendarItem> items = new ArrayList<>();
    /**
     * First day of the range, or null before any tap.
     */
    private CalendarItem startItem;
    /**
     * Second day of the range, never earlier than startItem, or null while only a start is chosen.
     */
    private CalendarItem endItem;
    private CalendarSelectedListener listener;
    private CalendarAdapter adapter;

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_calendar_list, this);
        RecyclerView rvContent = view.findViewById(R.id.rv_calendarlist_content);

        // The items must exist before the span lookup and the adapter read them.
        buildItems();
        // Seven columns, one for each weekday from Sunday to Saturday.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        // A month title fills its whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position).type == CalendarItem.TYPE_MONTH ? 7 : 1;
            }
        });
        rvContent.setLayoutManager(layoutManager);
        adapter = new CalendarAdapter();
        rvContent.setAdapter(adapter);
        // Opens on the current month.
        rvContent.scrollToPosition(items.size() - 1);
    }

    public void setCalendarSelectedListener(CalendarSelectedListener listener) {
        this.listener = listener;
    }

    private void buildItems() {
        Calendar month = Calendar.getInstance();
        // Starting from the 1st keeps add(MONTH) from clamping a day such as the 31st, and lets
        // DAY_OF_WEEK give the weekday of the 1st.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Moves back eleven months; for example, starting in March it reaches the previous year's
        // April, so the loop ends on the current March.
        month.add(Calendar.MONTH, -(MONTH_COUNT - 1));
        for (int i = 0; i < MONTH_COUNT; i++) {
            int year = month.get(Calendar.YEAR);
            int monthOfYear = month.get(Calendar.MONTH) + 1;
            items.add(new CalendarItem(CalendarItem.TYPE_MONTH, year, monthOfYear, 0));
            // Blank cells before the 1st, so it sits under its weekday.
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int b = 0; b < blanks; b++) {
                items.add(new CalendarItem(CalendarItem.TYPE_EMPTY, year, monthOfYear, 0));
            }
            // getActualMaximum gives 28 or 29 for February, depending on the year.
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= days; day++) {
                items.add(new CalendarItem(CalendarItem.TYPE_DAY, year, monthOfYear, day));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private void onDayClick(CalendarItem item) {
        // A new range starts on the first tap, on any tap after a complete range, and on a tap
        // before the current start. A tap on the start day itself falls to the else branch and
        // makes a one-day range.
        if (startItem == null || endItem != null || item.key() < startItem.key()) {
            // Read before endItem is cleared, to know whether the listener must be told that the
            // old end is gone by way of an empty string.
            boolean hadEnd = endItem != null;
            startItem = item;
            endItem = null;
            if (listener != null) {
                listener.onStartSelected(item.date());
                // A new range has no end yet.
                if (hadEnd) {
                    listener.onEndSelected("");
                }
            }
        } else {
            endItem = item;
            if (listener != null) {
                listener.onEndSelected(item.date());
            }
        }
        // Redraws all cells, because the old range and the new one can cover any part of the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * One grid cell. month and day are 1-based, and day is 0 for title and blank cells.
     */
    private static class CalendarItem {
        static final int TYPE_MONTH = 0;
        static final int TYPE_DAY = 1;
        static final int TYPE_EMPTY = 2;

        final int type;
        final int year;
        final int month;
        final int day;

        CalendarItem(int type, int year, int month, int day) {
            this.type = type;
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * yyyyMMdd as a number, for ordering.
         */
        int key() {
            // Example: year Y, month 3 and day 15 give Y * 10000 + 315. Because month and day are
            // each below 100, ordering these numbers matches calendar order.
            return year * 10000 + month * 100 + day;
        }

        String date() {
            // The fields are zero-padded, giving yyyy-MM-dd with a four-digit year.
            return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
        }
    }

    /**
     * An inner class, so it reads items, startItem and endItem of the enclosing view directly.
     */
    private class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView textView;

            Holder(View itemView, int textId) {
                super(itemView);
                textView = itemView.findViewById(textId);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Blank cells reuse the day layout and are emptied in onBindViewHolder.
            if (viewType == CalendarItem.TYPE_MONTH) {
                return new Holder(inflater.inflate(R.layout.item_calendar_month, parent, false),
                        R.id.tv_item_calendarmonth_title);
            }
            return new Holder(inflater.inflate(R.layout.item_calendar_day, parent, false),
                    R.id.tv_item_calendarday_day);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CalendarItem item = items.get(position);
            if (item.type == CalendarItem.TYPE_MONTH) {
                holder.textView.setText(item.year + "年" + item.month + "月");
                return;
            }
            if (item.type == CalendarItem.TYPE_EMPTY) {
                holder.textView.setText("");
                // Holders are recycled between blank cells and day cells, so the background and
                // click listener left by a day must be reset here.
                holder.textView.setBackgroundResource(R.color.transparent);
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.textView.setText(String.valueOf(item.day));
            int key = item.key();
            // A day equal to the start or the end gets the button color, and a day strictly
            // between them gets the range color. With only a start set, only that day is marked.
            boolean isEdge = (startItem != null && key == startItem.key())
                    || (endItem != null && key == endItem.key());
            boolean inRange = startItem != null && endItem != null
                    && key > startItem.key() && key < endItem.key();
            if (isEdge) {
                holder.textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.col_app_btn));
            } else if (inRange) {
                holder.textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.col_calendar_range));
            } else {
                holder.textView.setBackgroundResource(R.color.transparent);
            }
            // The lambda captures the item rather than the position, so the handler gets the cell
            // that was drawn.
            holder.itemView.setOnClickListener(v -> onDayClick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
