/*
 * Moves progress callbacks onto the Android main thread. Each on* callback wraps its arguments in
 * a TaskEvent and pushes it into an RxJava stream, and the subscriber routes each event by its
 * type to the matching handle* hook. The on* methods are final, so subclasses override only the
 * hooks. onFinish ends the stream, so events sent after it are never delivered.
 */
package eason.linyuzai.download.listeners;

import eason.linyuzai.download.task.DownloadTask;
import eason.linyuzai.download.task.TaskEvent;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Re-dispatches progress callbacks on the main thread.
 */
public abstract class EventDispatchListener implements DownloadTask.ProgressCallback {

    /**
     * Captured when the stream below is subscribed. The subscription is made during field
     * initialization with no subscribeOn, so this is set before any callback can use it.
     */
    private Emitter<TaskEvent> emitter;

    private Disposable subscription = Observable.<TaskEvent>create(emitter -> this.emitter = emitter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> {
                switch (event.getType()) {
                    case 1:
                        handleProgress(event.getTask(), event.getProgressValue());
                        break;
                    case 0:
                        handleStart(event.getTask(), event.getStartValue());
                        break;
                    case 2:
                        handleFinish(event.getTask());
                        break;
                }
            }, Throwable::printStackTrace);

    @Override
    public final void onStart(DownloadTask task, long bytesRead) {
        emitter.onNext(TaskEvent.ofStart(task, bytesRead));
    }

    public void handleStart(DownloadTask task, long bytesRead) {

    }

    @Override
    public final void onFinish(DownloadTask task) {
        emitter.onNext(TaskEvent.ofFinish(task));
        emitter.onComplete();
    }

    @Override
    public final void onProgress(DownloadTask task, long contentLength) {
        emitter.onNext(TaskEvent.ofProgress(task, contentLength));
    }

    public void handleProgress(DownloadTask task, long contentLength) {

    }

    public void handleFinish(DownloadTask task) {

    }

    public Disposable getSubscription() {
        return subscription;
    }

}
