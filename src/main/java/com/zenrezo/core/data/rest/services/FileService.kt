package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.file.FileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Uploads a multipart file and fetches images by address.
 */
interface FileService {

    /**
     * The file part names itself; the "image" part is sent alongside it.
     */
    @Multipart
    @POST("api/files")
    suspend fun upload(@Part file: MultipartBody.Part, @Part("image") image: RequestBody): FileResponse

    @GET
    suspend fun downloadImage(@Url url: String): ResponseBody
}
