/*
 * Shows progress as a percentage: the text is the percent passed in, formatted with the shared
 * DecimalFormat and suffixed with %, and the bar gets the same value.
 */
package eason.linyuzai.download.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import eason.linyuzai.download.listeners.util.ProgressViewRenderer;

public class PercentProgressListener extends ProgressViewListener
        implements ProgressViewRenderer {

    public PercentProgressListener(TextView view, ProgressBar bar) {
        super(view, bar);
    }

    public PercentProgressListener(TextView view, ProgressBar bar, long interval) {
        super(view, bar, interval);
    }

    @Override
    public void onProgressUpdate(TextView view, ProgressBar bar, long total, long progress,
                                 double percent) {
        setText(view, getFormat().format(percent) + "%");
        // The cast truncates, so 99.9 percent sets the bar to 99.
        setProgress(bar, (int) percent);
    }

}
