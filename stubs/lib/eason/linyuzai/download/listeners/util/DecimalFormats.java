// Stand-in for the ELoad listeners' util package (eason.linyuzai.download.listeners.util), which is
// missing from the tree and not served anywhere. Written from the calls of the in-tree listeners.
package eason.linyuzai.download.listeners.util;

import java.text.DecimalFormat;

public class DecimalFormats {

    /**
     * A new instance each call, since a DecimalFormat is mutable (listeners may replace theirs).
     */
    public static DecimalFormat defaultFormat() {
        return new DecimalFormat("0.00");
    }
}
