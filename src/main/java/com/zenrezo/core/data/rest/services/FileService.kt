package com.zenrezo.core.data.rest.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileService {

    @GET
    suspend fun downloadImage(@Url url: String): ResponseBody
}
