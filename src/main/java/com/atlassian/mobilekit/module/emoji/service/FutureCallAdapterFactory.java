/*
 * Lets Retrofit service methods return SimpleCompletableFuture<T>. get accepts only that return
 * type, parameterized with a body type rather than Response, and builds a BodyCallAdapter for it.
 * The adapter enqueues the call at once and settles the future from the Retrofit callback: the
 * body on success, an HttpException on an error status, or the thrown error on failure. Cancelling
 * the future with interruption also cancels the HTTP call.
 */
package com.atlassian.mobilekit.module.emoji.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A call adapter that maps HTTP calls onto simplified SimpleCompletableFuture futures
 */
public class FutureCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Instances come only from create().
     */
    private FutureCallAdapterFactory() {}

    public static FutureCallAdapterFactory create() {
        return new FutureCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);

        if (rawType == SimpleCompletableFuture.class) {
            if (returnType instanceof ParameterizedType) {
                Type responseType =
                        getParameterUpperBound(0, (ParameterizedType) returnType);

                if (getRawType(responseType) != Response.class) {
                    return new BodyCallAdapter<>(responseType);
                }

                throw new IllegalStateException("Return type must be SimpleCompletableFuture<Foo> or SimpleCompletableFuture<? extends Foo>");

            }
            throw new IllegalStateException(
                    "SimpleCompletableFuture return type must be parameterized as SimpleCompletableFuture<Foo> or SimpleCompletableFuture<? extends Foo>");
        }

        return null;
    }


    private static final class BodyCallAdapter<R> implements CallAdapter<R, SimpleCompletableFuture<R>> {
        private final Type responseType;

        private BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public SimpleCompletableFuture<R> adapt(final Call<R> call) {
            SimpleCompletableFuture<R> future = new SimpleCompletableFuture<R>() {

                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    // The HTTP call is cancelled only when interruption is allowed; otherwise just
                    // the future is marked cancelled.
                    if (mayInterruptIfRunning) call.cancel();

                    return super.cancel(mayInterruptIfRunning);
                }
            };

            // execute runs the runnable on the calling thread, so the request is enqueued before
            // adapt returns.
            future.execute(new Runnable() {
                @Override
                public void run() {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // A successful status with an empty body completes with null rather
                            // than an error.
                            if (response.isSuccessful()) {
                                future.complete(response.body());
                            } else {
                                future.completeException(new HttpException(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            // Network errors and body conversion failures reach here and fail the
                            // future with the original throwable.
                            future.completeException(t);
                        }
                    });
                }
            });
            return future;
        }
    }

}
