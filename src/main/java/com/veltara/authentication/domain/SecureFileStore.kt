/*
 * Stores Serializable objects as encrypted files in the app's private files directory, using the
 * key as the file name. Encryption uses Jetpack Security's EncryptedFile under the given
 * MasterKey, and all I/O runs on Dispatchers.IO.
 */
package com.veltara.authentication.domain

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecureFileStore(
  private val context: Context,
  private val masterKey: MasterKey,
) {

  private fun file(key: String): File = File(context.filesDir, key)

  private fun encryptedFile(key: String): EncryptedFile =
    EncryptedFile.Builder(
      context,
      file(key),
      masterKey,
      EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
    ).build()

  suspend fun <T : Serializable> writeToDisk(key: String, item: T) {
    return withContext(Dispatchers.IO) {
      // EncryptedFile refuses to open output over an existing file, so any earlier value is
      // removed first.
      file(key).delete()

      val encryptedFile = encryptedFile(key)

      ObjectOutputStream(encryptedFile.openFileOutput()).use {
        it.writeObject(item)
      }
    }
  }

  suspend fun <T> loadFromDisk(key: String): T? {
    return withContext(Dispatchers.IO) {
      // A missing file, a failed decryption or a failed deserialization all return null.
      try {
        val encryptedFile = encryptedFile(key)

        ObjectInputStream(encryptedFile.openFileInput()).use {
          return@withContext it.readObject() as T
        }
      } catch (e: Exception) {
        null
      }
    }
  }

  suspend fun delete(key: String) {
    return withContext(Dispatchers.IO) {
      // Deleting a key that has no file does nothing.
      file(key).delete()
    }
  }
}
