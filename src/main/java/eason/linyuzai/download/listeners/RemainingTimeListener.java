/*
 * Estimates the remaining download time into a TextView. Before each delta is emitted, it stores
 * how many bytes remain. Then, on the main thread, it divides that by the delta and prints the
 * quotient as days and hours, hours and minutes, minutes and seconds, or seconds alone.
 */
package eason.linyuzai.download.listeners;

import android.widget.TextView;

import eason.linyuzai.download.task.DownloadTask;
import eason.linyuzai.download.listeners.util.ProgressViewRenderer;

import io.reactivex.Emitter;

import java.lang.ref.WeakReference;

public class RemainingTimeListener extends ProgressDeltaListener implements ProgressViewRenderer {

    private WeakReference<TextView> viewRef;

    /**
     * Set to -1 when the total length is unknown, which onValue shows as unknown text.
     */
    private long remainingLength;

    public RemainingTimeListener(TextView view) {
        super();
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void emitValue(Emitter<Long> emitter, DownloadTask task, long length,
                          boolean finish) {
        long total = task.getFileInfo().getTotalLength();
        if (total == -1) {
            remainingLength = -1;
        } else {
            remainingLength = total - task.getDownloadedLength();
        }
        super.emitValue(emitter, task, length, finish);
    }

    private String formatTwoDigits(int value) {
        // Pads single digits with a zero, so 7 gives 07 while 123 stays 123.
        return value >= 10 ? value + "" : "0" + value;
    }

    @Override
    public void onValue(Long value) {
        TextView view = viewRef.get();
        String result;
        // A zero delta would make the long division below throw, so it is shown as unknown too.
        if (remainingLength == -1 || value == 0) {
            result = "未知";
        } else {
            // The delta is read as bytes per second, matching the default 1000 ms interval:
            // 7,500,000 bytes remaining at 50,000 gives 150, shown as 02 minutes 30 seconds.
            long s = remainingLength / value;
            if (s >= 86400) {
                int day = (int) (s / 86400);
                int hour = (int) ((s - (day * 60 * 60 * 24)) / 3600);
                result = "剩余" + formatTwoDigits(day) + "天" + formatTwoDigits(hour) + "时";
            } else if (s >= 3600) {
                int hour = (int) (s / 3600);
                int minute = (int) ((s - (hour * 60 * 60)) / 60);
                result = "剩余" + formatTwoDigits(hour) + "时" + formatTwoDigits(minute) + "分";
            } else if (s >= 60) {
                int minute = (int) (s / 60);
                int second = (int) (s - minute * 60);
                result = "剩余" + formatTwoDigits(minute) + "分" + formatTwoDigits(second) + "秒";
            } else {
                result = "剩余" + formatTwoDigits((int) s) + "秒";
            }
        }
        setText(view, result);
    }

    public TextView getView() {
        return viewRef.get();
    }

    public void setView(TextView view) {
        viewRef = new WeakReference<>(view);
    }

}
