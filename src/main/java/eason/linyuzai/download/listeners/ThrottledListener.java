/*
 * Rate-limits progress callbacks. onStart forwards to emitValue only when at least interval
 * milliseconds have passed since the last emission or since onProgress, while onFinish emits with
 * finish set and then completes. Subclasses decide in emitValue what to push, and receive it in
 * onValue on the main thread.
 */
package eason.linyuzai.download.listeners;

import eason.linyuzai.download.task.DownloadTask;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Forwards values to the main thread at most once per interval; the final value is always delivered.
 */
public abstract class ThrottledListener<T> implements DownloadTask.ProgressCallback {

    public static final long DEFAULT_INTERVAL = 1000;

    private Emitter<T> emitter;

    private Disposable subscription;

    private long lastEmitTime;

    private long interval;

    public ThrottledListener() {
        this(DEFAULT_INTERVAL);
    }

    public ThrottledListener(long interval) {
        this.interval = interval;
        subscription = Observable.create((ObservableOnSubscribe<T>) emitter ->
                this.emitter = emitter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((this::onValue), Throwable::printStackTrace);
    }

    @Override
    public void onStart(DownloadTask task, long bytesRead) {
        long now = System.currentTimeMillis();
        // Unless onProgress has run, lastEmitTime starts at 0, so the first check passes. With
        // interval 1000, calls at 5000, 5400 and 6000 ms emit at 5000 and 6000 only.
        if (now - lastEmitTime >= interval) {
            emitValue(emitter, task, bytesRead, false);
            lastEmitTime = now;
        }
    }

    public abstract void emitValue(Emitter<T> emitter, DownloadTask task,
                                   long length, boolean finish);

    @Override
    public void onFinish(DownloadTask task) {
        emitValue(emitter, task, task.getFileInfo().getTotalLength(), true);
        emitter.onComplete();
    }

    @Override
    public void onProgress(DownloadTask task, long contentLength) {
        // Restarts the window, so onStart calls within interval of this one are dropped;
        // overriders must call super.
        lastEmitTime = System.currentTimeMillis();
    }

    public Disposable getSubscription() {
        return subscription;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public abstract void onValue(T value);

}
