package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.CompletedTask;
import com.google.firebase.ValueMapper;

/**
 * Stand-in for Cloud Functions for Firebase's callable reference (not served here): the data goes
 * to the function as plain values (maps, lists, strings, numbers), as it would over the wire.
 */
public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        FirebaseFunctions.Handler handler = functions.find(name);
        if (handler == null) {
            return CompletedTask.failure(new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND));
        }
        try {
            return CompletedTask.success(new HttpsCallableResult(ValueMapper.toPlain(handler.handle(ValueMapper.toPlain(data)))));
        } catch (FirebaseFunctionsException e) {
            return CompletedTask.failure(e);
        } catch (Exception e) {
            return CompletedTask.failure(new FirebaseFunctionsException(e.getMessage(), FirebaseFunctionsException.Code.INTERNAL));
        }
    }
}
