/*
 * Serves the files the answers point to. Uploads come first. The h5 pages and the share QR code
 * are built anew on every request. All other files (device pictures, model frames, avatars and
 * update packages) are generated from their path and kept in a synchronized cache for the life of
 * the process. Images are drawn with java.awt in headless mode, and QR codes come from ZXing.
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubserver.State.DeviceType;
import stubserver.State.Question;
import stubserver.State.User;
import stubserver.State.Version;

/**
 * Files the answers point at, made on first request: device pictures, avatars, the 3-D model frames (a machine body
 * turning one step a frame), QR codes, the update package and the h5 pages; plus the uploaded pictures.
 */
class Media {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Map<String, byte[]> cache = new HashMap<>();

    /** The bytes at path (no leading slash), or null. base is this server's root URL as the caller reached it (the share code needs it). */
    static byte[] file(State st, String path, String base) {
        if (st.uploads.containsKey(path)) return st.uploads.get(path);
        if (path.equals("h5/share_app_code.png")) {
            Version v = latest(st, 1);
            return v == null ? null : qrPng(base + apkPath(v), 300);
        }
        if (path.equals("h5/agreement.html")) return page("用户协议", st.pages.get("agreement"));
        if (path.equals("h5/policy.html")) return page("隐私政策", st.pages.get("policy"));
        if (path.startsWith("h5/help/") && path.endsWith(".html")) {
            Question q = st.question(path.substring(8, path.length() - 5));
            return q == null ? null : page(q.title, q.answer);
        }
        synchronized (cache) {
            if (cache.containsKey(path)) return cache.get(path);
            byte[] data = generate(st, path);
            if (data != null) cache.put(path, data);
            return data;
        }
    }

    private static byte[] generate(State st, String path) {
        for (DeviceType t : st.deviceTypes) {
            if (path.equals("files/img/" + t.node + ".png")) return png(frame(t, 0, 1, 320, 200));
            String folder = modelFolder(t);
            if (path.startsWith(folder) && path.endsWith(".png")) {
                try {
                    int n = Integer.parseInt(path.substring(folder.length(), path.length() - 4));
                    return n >= 1 && n <= t.modelCount ? png(frame(t, n - 1, t.modelCount, 320, 200)) : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        for (User u : st.users) if (path.equals("files/img/avatar-" + u.id + ".png")) return png(avatar(u.id));
        for (Version v : st.versions) if (path.equals(apkPath(v))) return apk(v);
        return null;
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".webp")) return "image/webp";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static String imageExtension(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P') return ".png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return ".jpg";
        if (d.length > 2 && d[0] == 'G' && d[1] == 'I') return ".gif";
        return ".bin";
    }

    static String modelFolder(DeviceType t) {
        return "files/model/" + t.node + "/";
    }

    // ---------------------------------------------------------------- update package

    static String apkPath(Version v) {
        return "files/app/wlw-" + v.versionNum + ".apk";
    }

    /** The newest version for a system (1 = Android), or null. */
    static Version latest(State st, int systems) {
        Version best = null;
        for (Version v : st.versions) if (v.systems == systems && (best == null || compareVersion(v.versionNum, best.versionNum) > 0)) best = v;
        return best;
    }

    /** A zip (as an APK is) holding the version's notes; made once, through file()'s cache. */
    private static byte[] apk(Version v) {
        // A real Android APK holds a manifest and compiled code. This zip holds only a text entry
        // and random padding, so it can be downloaded but not installed.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write(("versionNum=" + v.versionNum + "\n" + v.versionInfo + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("assets/padding.bin"));
                byte[] pad = new byte[64 * 1024];
                new java.util.Random(v.id).nextBytes(pad);
                zip.write(pad);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"). */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---------------------------------------------------------------- images

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] qrPng(String text, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            return png(img);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's QR card image, as the details screen decodes it. */
    static String qrDataUri(String projectNum) {
        return "data:image/PNG;base64," + Base64.getEncoder().encodeToString(qrPng(projectNum, 240));
    }

    /** A machine body (a box with a hopper) seen from angle step/steps of a full turn; colour by kind. */
    static BufferedImage frame(DeviceType t, int step, int steps, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color base = Color.getHSBColor((t.id * 0.23f) % 1f, 0.55f, 0.85f);
        double a = 2 * Math.PI * step / steps + 0.5;
        double[][] box = {{-1.4, 0, -0.8}, {1.4, 0, -0.8}, {1.4, 0, 0.8}, {-1.4, 0, 0.8},
                {-1.4, 1, -0.8}, {1.4, 1, -0.8}, {1.4, 1, 0.8}, {-1.4, 1, 0.8}};
        int[][] faces = {{0, 1, 5, 4}, {1, 2, 6, 5}, {2, 3, 7, 6}, {3, 0, 4, 7}, {4, 5, 6, 7}};
        int[] px = new int[8], py = new int[8];
        double[] depth = new double[8];
        for (int i = 0; i < 8; i++) {
            double x = box[i][0] * Math.cos(a) - box[i][2] * Math.sin(a);
            double z = box[i][0] * Math.sin(a) + box[i][2] * Math.cos(a);
            px[i] = (int) (w / 2 + x * w * 0.22);
            py[i] = (int) (h * 0.75 - box[i][1] * h * 0.35 + z * h * 0.12);
            depth[i] = z;
        }
        Integer[] order = {0, 1, 2, 3};
        java.util.Arrays.sort(order, (p, q) -> Double.compare(avg(depth, faces[p]), avg(depth, faces[q])));
        order = new Integer[]{order[0], order[1], order[2], order[3], 4}; // far sides first, the top last
        for (int f : order) {
            Polygon poly = new Polygon();
            for (int v : faces[f]) poly.addPoint(px[v], py[v]);
            float shade = f == 4 ? 1f : 0.6f + 0.3f * (float) Math.abs(Math.cos(a + f * Math.PI / 2));
            g.setColor(new Color(Math.min(255, (int) (base.getRed() * shade)), Math.min(255, (int) (base.getGreen() * shade)),
                    Math.min(255, (int) (base.getBlue() * shade))));
            g.fillPolygon(poly);
            g.setColor(base.darker().darker());
            g.setStroke(new BasicStroke(1.5f));
            g.drawPolygon(poly);
        }
        int topX = (px[4] + px[6]) / 2, topY = (py[4] + py[6]) / 2;
        g.setColor(base.darker());
        g.fillPolygon(new int[]{topX - 30, topX + 30, topX + 12, topX - 12}, new int[]{topY - 40, topY - 40, topY, topY}, 4);
        g.dispose();
        return img;
    }

    private static double avg(double[] depth, int[] face) {
        double s = 0;
        for (int v : face) s += depth[v];
        return s / face.length;
    }

    static BufferedImage avatar(String userId) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((userId.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillOval(0, 0, 120, 120);
        g.setColor(Color.WHITE);
        g.fillOval(38, 20, 44, 44);
        g.fillArc(18, 70, 84, 80, 0, 180);
        g.dispose();
        return img;
    }

    // ---------------------------------------------------------------- pages

    static byte[] page(String title, String text) {
        StringBuilder body = new StringBuilder();
        for (String para : (text == null ? "" : text).split("\n"))
            body.append("<p>").append(para.replace("&", "&amp;").replace("<", "&lt;")).append("</p>\n");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head>\n<body><h3>" + title + "</h3>\n" + body + "</body></html>\n";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
