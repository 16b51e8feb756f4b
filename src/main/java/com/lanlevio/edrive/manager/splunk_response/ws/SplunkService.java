/*
 * A Retrofit interface that POSTs a SplunkBody serialised as JSON to the services/collector path
 * of the client's base URL. It sends the given string as the Authorization header and parses the
 * reply into a SplunkResponse.
 */
package com.lanlevio.edrive.manager.splunk_response.ws;

import com.lanlevio.edrive.manager.splunk_response.SplunkResponse;
import com.lanlevio.edrive.manager.splunk_response.Splunk_Model.SplunkBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SplunkService {

    @Headers("Content-Type: application/json")
    @POST("services/collector")
    Call<SplunkResponse> getSplunkBody(@Header("Authorization") String autorisation, @Body SplunkBody splunkBody);

}
