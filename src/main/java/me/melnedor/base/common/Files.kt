/*
 * Writes a Bitmap as a JPEG at quality 90 to a new file in the app's external pictures directory
 * and returns a file Uri to it, or null when writing fails. createImageFile names each file with a
 * local-time timestamp prefix, and File.createTempFile adds a unique part, so calls in the same
 * second do not clash.
 */
package me.melnedor.base.common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Convertir Bitmap a Uri y guardar en archivo temporal
fun bitmapToUri(context: Context, bitmap: Bitmap): Uri? {
    // This call comes before the try, so an IOException while creating the file reaches the caller
    // instead of yielding null.
    val file = createImageFile(context)
    return try {
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.flush()
        }
        Uri.fromFile(file)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

private fun createImageFile(context: Context): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
        "JPEG_${timeStamp}_",
        ".jpg",
        storageDir
    )
}
