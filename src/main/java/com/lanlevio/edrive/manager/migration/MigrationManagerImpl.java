/*
 * Fetches a shop's migration data through the Retrofit service that WsManager provides and passes
 * the outcome to a WsDelegate. newInstance keeps one shared instance. getMigration enqueues the
 * call and returns at once. Either the parsed body goes to onSuccess, or the failure is turned
 * into a WsError list and goes to onError.
 */
package com.lanlevio.edrive.manager.migration;

import android.content.Context;

import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationManagerImpl implements MigrationManager {

    private static MigrationManagerImpl instance;

    /**
     * Only the first call builds the instance; later calls ignore their arguments and return the
     * same object.
     */
    public static MigrationManagerImpl newInstance(Context appContext, WsManager wsManager) {
        if (instance == null) {
            instance = new MigrationManagerImpl(appContext, wsManager);
        }
        return instance;
    }

    protected Context context;

    private WsManager wsManager;

    /**
     * Public, so direct construction creates a separate instance apart from the shared one.
     */
    public MigrationManagerImpl(Context context, WsManager wsManager) {
        this.wsManager = wsManager;
        this.context = context;
    }

    @Override
    public void getMigration(int shopId, final WsDelegate<MigrationResponse> wsDelegate) {
        // enqueue runs the request asynchronously, so this method returns before either callback
        // fires.
        wsManager.getMigrationService().getMigration(shopId).enqueue(new Callback<MigrationResponse>() {
            @Override
            public void onResponse(Call<MigrationResponse> call, Response<MigrationResponse> response) {
                // Retrofit calls onResponse for every HTTP status, and body() is null when the
                // status is not a success, so the delegate can receive null. The request is sent
                // even without a delegate.
                if (wsDelegate != null)
                    wsDelegate.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<MigrationResponse> call, Throwable t) {
                // Only transport or conversion failures arrive here; the errors are parsed before
                // the delegate null check.
                List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (wsDelegate != null)
                    wsDelegate.onError(errors);
            }
        });
    }
}
