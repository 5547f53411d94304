package com.atlassian.mobilekit.module.emoji;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class TaskExecutors {
    private TaskExecutors() {
    }

    /**
     * Runs tasks one at a time, in submission order, on a thread of its own.
     */
    static Executor newSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
