package com.mivavik.club;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

/**
 * Runs OkHttp's queued calls (Retrofit's RxJava adapter enqueues every request) on the calling thread, so that
 * a request is answered before the step that made it returns and idling the main looper delivers the answer.
 */
@Implements(value = Dispatcher.class, isInAndroidSdk = false)
public class ShadowDispatcher {
    private static final ExecutorService IN_LINE = new AbstractExecutorService() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    };

    @Implementation
    protected ExecutorService executorService() {
        return IN_LINE;
    }
}
