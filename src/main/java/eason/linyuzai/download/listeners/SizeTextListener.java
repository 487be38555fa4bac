/*
 * Shows download speed in a TextView. Each throttled delta from ProgressDeltaListener is scaled by
 * SizeFormatter and printed with a rate unit. The DecimalFormat used can be swapped through
 * setFormat.
 */
package eason.linyuzai.download.listeners;

import android.widget.TextView;

import eason.linyuzai.download.listeners.util.DecimalFormats;
import eason.linyuzai.download.listeners.util.ProgressViewRenderer;
import eason.linyuzai.download.listeners.util.SizeFormatter;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class SizeTextListener extends ProgressDeltaListener implements ProgressViewRenderer {

    private WeakReference<TextView> viewRef;

    private DecimalFormat format;

    public SizeTextListener(TextView view) {
        // Uses the default 1000 ms interval, so each delta covers at least one interval since the
        // previous emission.
        super();
        format = DecimalFormats.defaultFormat();
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onValue(Long value) {
        // view may be null once it is collected; it is passed to setText unchecked.
        TextView view = viewRef.get();
        SizeFormatter.SizeInfo sizeInfo = SizeFormatter.format(value, format);
        String unit = SizeFormatter.rateUnit(sizeInfo.getLevel());
        setText(view, sizeInfo.getValue() + unit);
    }

    public DecimalFormat getFormat() {
        return format;
    }

    public void setFormat(DecimalFormat format) {
        this.format = format;
    }

    public TextView getView() {
        return viewRef.get();
    }

    public void setView(TextView view) {
        viewRef = new WeakReference<>(view);
    }

}
