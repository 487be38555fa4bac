/*
 * Shows a full-width dialog pinned to the bottom of the screen, in which the user picks a start
 * date and an end date from a calendar list. The calendar's listener stores each pick in a field
 * and shows it with slashes. The OK handler, installed by setOnDialogClickListener, passes both
 * stored values to the caller only when neither is empty, then dismisses the dialog.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.ToastUtils;
import com.selvovik.wlw.app.widget.calendar.CalendarList;

public class SelectDateDialog extends Dialog {
    @BindView(R.id.iv_dialogselectdate_close)
    ImageView ivDialogselectdateClose;
    @BindView(R.id.calendar_dialogselectdate_list)
    CalendarList calendarList;
    @BindView(R.id.tv_dialogselectdate_startdate)
    TextView tvDialogselectdateStartdate;
    @BindView(R.id.tv_dialogselectdate_enddate)
    TextView tvDialogselectdateEnddate;
    @BindView(R.id.tv_dialogselectdate_ok)
    TextView tvDialogselectdateOk;
    private Context context;
    /**
     * These hold the picks in the calendar's own hyphenated form. They stay null until picked,
     * which blocks the OK handler.
     */
    private String startDate;
    private String endDate;

    public SelectDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Widens the window to the screen and anchors it to the bottom with the DialogBottomAnim
     * animation; onCreate calls it once the content view is set.
     */
    public void initWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        window.setGravity(Gravity.BOTTOM);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date);
        // Binding must follow setContentView, because the fields are looked up in the layout just
        // set. It must also precede the listener setup below.
        ButterKnife.bind(this);
        initWindow();
        ivDialogselectdateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        calendarList.setCalendarSelectedListener(new CalendarList.CalendarSelectedListener() {
            @Override
            public void onEndSelected(String endDate) {
                SelectDateDialog.this.endDate = endDate;
                // Only the local parameter is rewritten, so the field keeps its hyphens while the
                // label shows, for example, 1-2-3 as 1/2/3.
                endDate = endDate.replace("-", "/");
                tvDialogselectdateEnddate.setText(endDate);
            }

            @Override
            public void onStartSelected(String startDate) {
                SelectDateDialog.this.startDate = startDate;
                startDate = startDate.replace("-", "/");
                tvDialogselectdateStartdate.setText(startDate);
            }
        });
    }


    /**
     * The OK view is bound only in onCreate, so call this after the dialog is created. A null
     * listener leaves the OK view without a click handler.
     */
    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        if (listener != null) {
            tvDialogselectdateOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                        ToastUtils.showToast(context, "请选择起始时间");
                        return;
                    }
                    listener.onOkClick(startDate, endDate);
                    dismiss();
                }
            });
        }
    }

    public interface MyDialogClickListener {
        void onOkClick(String startDate, String endDate);
    }
}
