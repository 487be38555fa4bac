// Stand-in for the ELoad listeners' util package (eason.linyuzai.download.listeners.util), which is
// missing from the tree and not served anywhere. Written from the calls of the in-tree listeners.
package eason.linyuzai.download.listeners.util;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Mixed into the view listeners. A null view (e.g. one already collected) is skipped.
 */
public interface ProgressViewRenderer {

    default void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    default void setProgress(ProgressBar bar, int progress) {
        if (bar != null) {
            bar.setProgress(progress);
        }
    }
}
