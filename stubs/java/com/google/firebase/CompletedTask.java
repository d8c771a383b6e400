package com.google.firebase;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Part of the stand-ins for Firebase Database, Auth, Functions and Firestore (not served here):
 * the finished Task they hand back. Their work is done in memory before the call returns, so
 * listeners run at once on the caller's thread.
 */
public final class CompletedTask<T> extends Task<T> {
    private final T result;
    private final Exception exception;

    private CompletedTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> CompletedTask<T> success(T result) { return new CompletedTask<>(result, null); }

    public static <T> CompletedTask<T> failure(Exception e) { return new CompletedTask<>(null, e); }

    @Override public boolean isComplete() { return true; }
    @Override public boolean isSuccessful() { return exception == null; }
    @Override public boolean isCanceled() { return false; }
    @Override public Exception getException() { return exception; }

    @Override public T getResult() {
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    @Override public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> l) { l.onComplete(this); return this; }
    @Override public Task<T> addOnCompleteListener(Activity a, OnCompleteListener<T> l) { return addOnCompleteListener(l); }
    @Override public Task<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) { return addOnCompleteListener(l); }

    @Override public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
        if (exception == null) l.onSuccess(result);
        return this;
    }
    @Override public Task<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) { return addOnSuccessListener(l); }
    @Override public Task<T> addOnSuccessListener(Executor e, OnSuccessListener<? super T> l) { return addOnSuccessListener(l); }

    @Override public Task<T> addOnFailureListener(OnFailureListener l) {
        if (exception != null) l.onFailure(exception);
        return this;
    }
    @Override public Task<T> addOnFailureListener(Activity a, OnFailureListener l) { return addOnFailureListener(l); }
    @Override public Task<T> addOnFailureListener(Executor e, OnFailureListener l) { return addOnFailureListener(l); }
}
