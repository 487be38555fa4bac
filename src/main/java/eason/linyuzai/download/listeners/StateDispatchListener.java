/*
 * Moves download state callbacks onto the Android main thread. Each on* method packs its arguments
 * into a TaskEvent through the matching factory and pushes it into an RxJava stream. The
 * subscriber switches on the event type to call the matching handle* hook, whose default does
 * nothing. The stream is subscribed while the object is constructed, so the emitter is ready
 * before any callback. onFinish completes the stream, after which a cancel, an error or any other
 * event is dropped.
 */
package eason.linyuzai.download.listeners;

import eason.linyuzai.download.info.TransferInfo;
import eason.linyuzai.download.task.DownloadTask;
import eason.linyuzai.download.task.TaskEvent;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * Re-dispatches state callbacks on the main thread.
 */
public abstract class StateDispatchListener implements DownloadTask.StateCallback {

    private Emitter<TaskEvent> emitter;

    /**
     * Subscribing here, with no subscribeOn, runs the create lambda at once on the constructing
     * thread, and that is what assigns emitter.
     */
    private Disposable subscription = Observable.<TaskEvent>create(emitter -> this.emitter = emitter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> {
                // Each of the nine codes maps to one hook; a type not listed here is ignored
                // without error.
                switch (event.getType()) {
                    case 3:
                        handleResponse(event.getTask(), event.getResponse());
                        break;
                    case 11:
                        handleProgress(event.getTask(), event.getTransferInfo());
                        break;
                    case 5:
                        handleStart(event.getTask());
                        break;
                    case 6:
                        handlePause(event.getTask());
                        break;
                    case 10:
                        handleResume(event.getTask());
                        break;
                    case 9:
                        handleFinish(event.getTask());
                        break;
                    case 8:
                        handleCancel(event.getTask());
                        break;
                    case 7:
                        handleError(event.getTask(), event.getError());
                        break;
                    case 4:
                        handlePrepare(event.getTask());
                        break;
                }
            }, Throwable::printStackTrace);

    /**
     * Unlike EventDispatchListener, these on* methods are not final; an override that skips super
     * bypasses the main-thread hook.
     */
    @Override
    public void onStart(DownloadTask task) {
        emitter.onNext(TaskEvent.ofStateStart(task));
    }

    @Override
    public void onResponse(DownloadTask task, Observable<ResponseBody> response) {
        emitter.onNext(TaskEvent.ofResponse(task, response));
    }

    @Override
    public void onFinish(DownloadTask task) {
        emitter.onNext(TaskEvent.ofStateFinish(task));
        emitter.onComplete();
    }

    @Override
    public void onResume(DownloadTask task) {
        emitter.onNext(TaskEvent.ofResume(task));
    }

    @Override
    public void onCancel(DownloadTask task) {
        emitter.onNext(TaskEvent.ofCancel(task));
    }

    @Override
    public void onError(DownloadTask task, Throwable e) {
        emitter.onNext(TaskEvent.ofError(task, e));
    }

    @Override
    public void onProgress(DownloadTask task, TransferInfo info) {
        emitter.onNext(TaskEvent.ofTransfer(task, info));
    }

    @Override
    public void onPrepare(DownloadTask task) {
        emitter.onNext(TaskEvent.ofPrepare(task));
    }

    @Override
    public void onPause(DownloadTask task) {
        emitter.onNext(TaskEvent.ofPause(task));
    }

    public void handleFinish(DownloadTask task) {

    }

    public void handleCancel(DownloadTask task) {

    }

    public void handleError(DownloadTask task, Throwable e) {

    }

    public void handleStart(DownloadTask task) {

    }

    public void handleResponse(DownloadTask task, Observable<ResponseBody> response) {

    }

    public void handleProgress(DownloadTask task, TransferInfo info) {

    }

    public void handleResume(DownloadTask task) {

    }

    public void handlePause(DownloadTask task) {

    }

    public void handlePrepare(DownloadTask task) {

    }

    /**
     * Disposing it stops all further delivery to the hooks.
     */
    public Disposable getSubscription() {
        return subscription;
    }

}
