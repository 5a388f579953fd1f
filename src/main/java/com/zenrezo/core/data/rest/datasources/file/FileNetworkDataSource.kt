/*
 * Downloads images into the injected storage folder and uploads pictures or videos as multipart
 * form data, both through FileService. downloadImage streams the response body into a file named
 * from the URL and returns that file's absolute path, while upload returns the URL in the server's
 * reply.
 */
package com.zenrezo.core.data.rest.datasources.file

import com.zenrezo.core.data.rest.services.FileService
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import javax.inject.Named

class FileNetworkDataSource @Inject constructor(
    private val fileService: FileService,
    @Named("storageImagesPath") private val imagePath: String,
) {

  /**
   * A name with several dots loses only its last extension, so ".../a.b.png" becomes the file
   * "a.b". Any earlier file with the same name is overwritten.
   */
  suspend fun downloadImage(url: String): String {
    val responseBody = fileService.downloadImage(url)
    val inputStream = responseBody.byteStream()
    var outputFile: File? = null

    try {
      // A malformed URL throws here, after the body has been fetched; the finally block still
      // closes it.
      val realUrl = URI(url)
      // Last path segment of the URL, without its extension
      var fileName = realUrl.path.substring(realUrl.path.lastIndexOf('/') + 1)
      if (fileName.contains(".")) {
        fileName = fileName.substring(0, fileName.lastIndexOf('.'))
      }
      outputFile = File(imagePath, fileName)

      val buffer = ByteArray(4096)
      var bytesRead: Int
      FileOutputStream(outputFile).use { outputStream ->
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
          outputStream.write(buffer, 0, bytesRead)
        }

        outputStream.flush()
      }
    } catch (e: URISyntaxException) {
      e.printStackTrace()
      throw e
    } catch (e: IOException) {
      e.printStackTrace()
      throw e
    } finally {
      responseBody.close()
    }

    // outputFile is set before any write, and every caught error is rethrown, so this point is
    // reached only with a non-null file.
    return outputFile!!.absolutePath
  }

  // Uploads a picture or a video; gives the URL where the server keeps it
  suspend fun upload(file: File, image: Boolean): String? {
    val type = (if (image) "image/*" else "video/*").toMediaType()
    val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type))
    // The image flag goes as a text/plain part holding "true" or "false".
    return fileService.upload(part, image.toString().toRequestBody("text/plain".toMediaType())).url
  }
}
