package com.atlassian.mobilekit.module.emoji.service;

import androidx.arch.core.util.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A very simple future implementation for internal use only. It should not be used to wrap anything but simple operations (e.g. an HTTP service)
 */
class SimpleCompletableFuture<T> extends FutureTask<T> {

    interface CompletionListener<T> {
        void onComplete(T result);
    }

    SimpleCompletableFuture() {
        // The callable never runs; the result comes only from complete or completeException.
        super(new EmptyCallable<T>());
    }

    void execute(Runnable runnable) {
        // Runs the task in place on the caller's thread; no executor is involved.
        runnable.run();
    }

    void complete(T result) {
        set(result);
    }

    void completeException(Throwable e) {
        setException(e);
    }

    SimpleCompletableFuture<T> onComplete(CompletionListener<T> completionListener) {
        try {
            // Blocks the caller until a result is set, then calls the listener on this thread.
            completionListener.onComplete(get());
        } catch (Exception e) {
            completeException(e);
        }

        return this;
    }

    <R> SimpleCompletableFuture<R> map(final Function<T, R> function) {
        SimpleCompletableFuture<R> future = new SimpleCompletableFuture<>();
        try {
            // get() blocks until this future completes; its failure arrives wrapped in an
            // ExecutionException.
            future.complete(function.apply(get()));
        } catch (Exception e) {
            // Fail the mapped future so callers waiting on it are released
            future.completeException(e);
        }

        return future;
    }

    private static class EmptyCallable<T> implements Callable<T> {
        @Override
        public T call() throws Exception {
            return null;
        }
    }
}
