/*
 * Retrofit turns getMigration into a GET of migration/migration_{shop_id}.json relative to the
 * configured base URL. For example, shop id 12 requests migration/migration_12.json.
 */
package com.lanlevio.edrive.manager.migration;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MigrationService {

    @GET("migration/migration_{shop_id}.json")
    Call<MigrationResponse> getMigration(@Path("shop_id") int shopId);

}
