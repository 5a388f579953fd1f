package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelretia.salida.BuildingModel;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The location server's calls, relative to the SDK's server URL (the salida_server_url resource).
 * Each carries the SDK's token.
 */
public interface ApiService {

    @Multipart
    @POST("files")
    Call<JsonObject> uploadFile(@Header("Authorization") String token, @Query("type") String type,
                                @Part MultipartBody.Part file);

    @GET("buildings")
    Call<List<BuildingModel>> getBuildings(@Header("Authorization") String token, @Query("cp") String cp);

    @GET("inout_models/{id}")
    Call<JsonElement> getInOutModel(@Header("Authorization") String token, @Path("id") int id);

    @FormUrlEncoded
    @POST("permissions")
    Call<JsonObject> sendPermissions(@Header("Authorization") String token,
                                     @Field("location") int locationPermission,
                                     @Field("background_location") int backgroundLocationPermission,
                                     @Field("providers_accuracy") String providersAccuracy,
                                     @Field("sdk_version") String sdkVersion);

    @GET("user_status")
    Call<JsonObject> getUserStatus(@Header("Authorization") String token, @Query("user") String userSettings);

    @FormUrlEncoded
    @POST("sessions/in")
    Call<JsonObject> sessionIn(@Header("Authorization") String token, @Field("building_id") long buildingId,
                               @Field("time") long time, @Field("session") String session);

    @FormUrlEncoded
    @POST("sessions/out")
    Call<JsonObject> sessionOut(@Header("Authorization") String token, @Field("building_id") long buildingId,
                                @Field("time") long time, @Field("session") String session);

    @FormUrlEncoded
    @POST("samples")
    Call<JsonObject> uploadSamples(@Header("Authorization") String token, @Field("building_id") long buildingId,
                                   @Field("session") String session, @Field("samples") String samples);

    @FormUrlEncoded
    @POST("location")
    Call<JsonObject> calculateLocation(@Header("Authorization") String token, @Field("building_id") long buildingId,
                                       @Field("samples") String samples);
}
