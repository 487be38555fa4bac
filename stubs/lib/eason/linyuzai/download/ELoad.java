// Stand-in for the ELoad download core (eason.linyuzai.download), which is not served anywhere.
// Written from the app's calls (DevicePresenter, UpgradePresenter) and the in-tree listeners.
package eason.linyuzai.download;

import android.content.Context;

import eason.linyuzai.download.task.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Entry point: {@code new ELoad.Builder(ctx).setDownloadPath(dir).addProgressCallback(cb).build()
 * .url(url).filename(name).create().start()} downloads the URL into dir/name.
 */
public class ELoad {

    // One client for every ELoad instance; DevicePresenter builds one ELoad per file. Downloads run one
    // after another on one thread, so the callbacks of several tasks never run at the same time.
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(Executors.newSingleThreadExecutor())).build();

    private final String downloadPath;

    private final List<DownloadTask.ProgressCallback> progressCallbacks;

    private ELoad(Builder builder) {
        downloadPath = builder.downloadPath;
        progressCallbacks = new ArrayList<>(builder.progressCallbacks);
    }

    public DownloadRequest url(String url) {
        return new DownloadRequest(url);
    }

    public static class Builder {

        private String downloadPath;

        private final List<DownloadTask.ProgressCallback> progressCallbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        /**
         * The callback gets the events of every task this ELoad creates.
         */
        public Builder addProgressCallback(DownloadTask.ProgressCallback callback) {
            progressCallbacks.add(callback);
            return this;
        }

        public ELoad build() {
            return new ELoad(this);
        }
    }

    public class DownloadRequest {

        private final String url;

        private String filename;

        DownloadRequest(String url) {
            this.url = url;
        }

        public DownloadRequest filename(String filename) {
            this.filename = filename;
            return this;
        }

        public DownloadTask create() {
            return new DownloadTask(CLIENT, url, new File(downloadPath, filename), progressCallbacks);
        }
    }
}
