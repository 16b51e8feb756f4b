/*
 * Turns failed web service calls into lists of WsError. One overload decodes the HTTP error body,
 * drops generic error types, falls back to a localized unknown error, and turns token expiry into
 * a broadcast; the other maps a thrown failure to a network or unknown error. A null Context
 * suppresses every fallback and the broadcast, so callers can get an empty list.
 */
package com.lanlevio.edrive.manager.ws;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.lanlevio.edrive.R;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WsErrorUtils {

    public static List<WsError> parseError(Retrofit retrofit, Response<?> response, Context context) {

        boolean isTokenExpired = false;
        // Uses the given Retrofit's own converter for WsErrors, so error bodies are parsed the
        // same way as normal replies.
        Converter<ResponseBody, WsErrors> converter =
                retrofit.responseBodyConverter(WsErrors.class, new Annotation[0]);

        WsErrors errors = new WsErrors();
        try {
            errors = converter.convert(response.errorBody());
            Iterables.removeIf(errors.getErrors(), new Predicate<WsError>() {
                @Override
                public boolean apply(WsError input) {
                    // Matching is case-insensitive, so EXCEPTION or Not_Found are dropped too.
                    return input.getType().equalsIgnoreCase("exception") || input.getType().equalsIgnoreCase("not_found") || input.getType().equalsIgnoreCase("non_field_errors");
                }
            });

            if(errors.getErrors().isEmpty() && context != null) {
                errors.getErrors().add(new WsError(WsErrorType.UNKNOWN, context.getString(R.string.error_ws_unknown)));
            }
        } catch (Exception e) {
            // Any failure lands here; if conversion had already succeeded, the fallback is
            // appended to the partly filtered list.
            if(context != null) {
                errors.getErrors().add(new WsError(WsErrorType.UNKNOWN, context.getString(R.string.error_ws_unknown)));
            }
        }


        // Unlike the filter above this match is case-sensitive, and the loop stops at the first
        // hit, so one broadcast is sent however many errors match.
        for (WsError error : errors.getErrors()) {
            if (error.getType().equals(WsErrorType.TOKEN_EXPIRED)) {
                isTokenExpired = true;
                if(context != null) {
                    context.sendBroadcast(new Intent("StatusManager.ACTION_ERROR_TOKEN"));
                }
                break;
            }
        }

        if (isTokenExpired) {
            // For errors token_expired and email the caller gets an empty list, and only the
            // broadcast reports the problem.
            errors.getErrors().clear();
        }

        return errors.getErrors();
    }

    public static List<WsError> parseError(Throwable throwable, Context context) {
        WsErrors errors = new WsErrors();
        if(context != null) {
            if (throwable instanceof IOException) {
                errors.getErrors().add(new WsError(WsErrorType.NETWORK, context.getString(R.string.error_ws_network)));
            } else {
                errors.getErrors().add(new WsError(WsErrorType.UNKNOWN, context.getString(R.string.error_ws_unknown)));
            }
        }

        return errors.getErrors();
    }

}
