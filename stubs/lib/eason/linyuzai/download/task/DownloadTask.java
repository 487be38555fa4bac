// Stand-in for the ELoad download core (eason.linyuzai.download), which is not served anywhere.
// Written from the app's calls (DevicePresenter, UpgradePresenter) and the in-tree listeners.
package eason.linyuzai.download.task;

import eason.linyuzai.download.info.TransferInfo;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download of a URL into a file. {@link #start()} runs it on an OkHttp background thread; the
 * callbacks are called on that thread.
 */
public class DownloadTask {

    private final OkHttpClient client;

    private final String url;

    private final File file;

    private final List<ProgressCallback> progressCallbacks;

    private final FileInfo fileInfo = new FileInfo();

    private volatile long downloadedLength;

    public DownloadTask(OkHttpClient client, String url, File file,
                        List<ProgressCallback> progressCallbacks) {
        this.client = client;
        this.url = url;
        this.file = file;
        this.progressCallbacks = progressCallbacks;
    }

    /**
     * Calls onProgress(task, contentLength) once when the response arrives, onStart(task,
     * bytesReadSoFar) after each chunk written and onFinish(task) when the file is complete.
     * A failed request or a non-2xx answer is logged and ends the task without onFinish.
     */
    public void start() {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    fileInfo.totalLength = body.contentLength();
                    for (ProgressCallback callback : progressCallbacks) {
                        callback.onProgress(DownloadTask.this, fileInfo.totalLength);
                    }
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            downloadedLength += n;
                            for (ProgressCallback callback : progressCallbacks) {
                                callback.onStart(DownloadTask.this, downloadedLength);
                            }
                        }
                    }
                    for (ProgressCallback callback : progressCallbacks) {
                        callback.onFinish(DownloadTask.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public static class FileInfo {

        // -1 until the response arrives, or when the server sends no length.
        private volatile long totalLength = -1;

        public long getTotalLength() {
            return totalLength;
        }
    }

    public interface ProgressCallback {

        void onStart(DownloadTask task, long bytesRead);

        void onProgress(DownloadTask task, long contentLength);

        void onFinish(DownloadTask task);
    }

    /**
     * Implemented by the in-tree StateDispatchListener.
     */
    public interface StateCallback {

        void onPrepare(DownloadTask task);

        void onStart(DownloadTask task);

        void onResponse(DownloadTask task, Observable<ResponseBody> response);

        void onProgress(DownloadTask task, TransferInfo info);

        void onPause(DownloadTask task);

        void onResume(DownloadTask task);

        void onCancel(DownloadTask task);

        void onError(DownloadTask task, Throwable e);

        void onFinish(DownloadTask task);
    }
}
