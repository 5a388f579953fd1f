/*
 * Retrofit interface with one GET call on the relative path "license" that yields an EntitySCP.
 */
package com.pelretia.common;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LicenseService {

    @GET("license")
    Call<EntitySCP> getLicense();
}
