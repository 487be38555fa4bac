/*
 * Shows progress as downloaded size over total size, each formatted by SizeFormatter with the
 * shared DecimalFormat and its own unit, and sets the bar to the truncated percent.
 */
package eason.linyuzai.download.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import eason.linyuzai.download.listeners.util.ProgressViewRenderer;
import eason.linyuzai.download.listeners.util.SizeFormatter;

public class SizeProgressListener extends ProgressViewListener
        implements ProgressViewRenderer {

    public SizeProgressListener(TextView view, ProgressBar bar) {
        super(view, bar);
    }

    public SizeProgressListener(TextView view, ProgressBar bar, long interval) {
        super(view, bar, interval);
    }

    @Override
    public void onProgressUpdate(TextView view, ProgressBar bar, long total, long progress,
                                 double percent) {
        SizeFormatter.SizeInfo sizeInfoTotal = SizeFormatter.format(total, getFormat());
        SizeFormatter.SizeInfo sizeInfoProgress = SizeFormatter.format(progress, getFormat());
        // The two sizes are scaled separately, so the units on either side of the slash can
        // differ.
        setText(view, sizeInfoProgress.getValue() + SizeFormatter.unit(sizeInfoProgress.getLevel())
                + "/" + sizeInfoTotal.getValue() + SizeFormatter.unit(sizeInfoTotal.getLevel()));
        setProgress(bar, (int) percent);
    }

}
