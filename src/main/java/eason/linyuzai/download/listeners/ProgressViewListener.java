/*
 * Base for listeners that draw byte progress onto a TextView and a ProgressBar. It records the
 * total length on each progress callback, turns each throttled byte count into a percent on the
 * main thread, and passes total, count and percent to onProgressUpdate. The views are held through
 * weak references, so the listener does not keep them alive, and they can read as null later.
 */
package eason.linyuzai.download.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import eason.linyuzai.download.task.DownloadTask;
import eason.linyuzai.download.listeners.util.DecimalFormats;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public abstract class ProgressViewListener extends ByteCountListener {
    // Total length, taken from the task when its progress callback starts.
    private long lastTotal;

    private DecimalFormat format;

    private WeakReference<TextView> viewRef;

    private WeakReference<ProgressBar> barRef;

    public ProgressViewListener(TextView view, ProgressBar bar) {
        // Defaults to a 300 ms throttle interval rather than the base class default of 1000.
        this(view, bar, 300);
    }

    public ProgressViewListener(TextView view, ProgressBar bar, long interval) {
        super(interval);
        format = DecimalFormats.defaultFormat();
        viewRef = new WeakReference<>(view);
        barRef = new WeakReference<>(bar);
    }

    @Override
    public void onProgress(DownloadTask task, long contentLength) {
        lastTotal = task.getFileInfo().getTotalLength();
        // super must still run so that ThrottledListener restarts its throttle window.
        super.onProgress(task, contentLength);
    }

    @Override
    public void onValue(Long value) {
        TextView view = viewRef.get();
        ProgressBar bar = barRef.get();
        // The views are fetched first and may be null if they were collected; they are passed on
        // unchecked.
        if (value == null) {
            return;
        }
        // An exact match gives 100 with no rounding. Otherwise, e.g. 512 of 2048 gives 25.0. An
        // unknown total (-1) gives 0 until the finish.
        onProgressUpdate(view, bar, lastTotal, value,
                value == lastTotal ? 100 : lastTotal < 0 ? 0 : (value * 1.0) / lastTotal * 100);
    }

    public abstract void onProgressUpdate(TextView view, ProgressBar bar, long total,
                                          long progress, double percent);

    public DecimalFormat getFormat() {
        return format;
    }

    public void setFormat(DecimalFormat format) {
        this.format = format;
    }

    public ProgressBar getBar() {
        return barRef.get();
    }

    public void setBar(ProgressBar bar) {
        this.barRef = new WeakReference<>(bar);
    }

    public TextView getView() {
        return viewRef.get();
    }

    public void setView(TextView view) {
        viewRef = new WeakReference<>(view);
    }

}
