// Stand-in for the ELoad listeners' util package (eason.linyuzai.download.listeners.util), which is
// missing from the tree and not served anywhere. Written from the calls of the in-tree listeners.
package eason.linyuzai.download.listeners.util;

import java.text.DecimalFormat;

/**
 * Scales a byte count by 1024 per level: 0 = B, 1 = KB, 2 = MB, 3 = GB, 4 = TB.
 */
public class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Example: 1536 gives value "1.50" (with a "0.00" format) at level 1.
     */
    public static SizeInfo format(long size, DecimalFormat format) {
        double value = size;
        int level = 0;
        while (value >= 1024 && level < UNITS.length - 1) {
            value /= 1024;
            level++;
        }
        return new SizeInfo(format.format(value), level);
    }

    public static String unit(int level) {
        return UNITS[level];
    }

    /**
     * The unit per second, e.g. "KB/s" for level 1.
     */
    public static String rateUnit(int level) {
        return UNITS[level] + "/s";
    }

    public static class SizeInfo {

        private final String value;

        private final int level;

        public SizeInfo(String value, int level) {
            this.value = value;
            this.level = level;
        }

        public String getValue() {
            return value;
        }

        public int getLevel() {
            return level;
        }
    }
}
