package app.network

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.security.SecretDecryptionException
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts short secrets with an AES-GCM key kept under [alias] in the Android key store; the key
 * is made on first use. The text form is Base64 of the 12-byte IV followed by the ciphertext.
 * [kind] is taken in the form the app's container passes it and changes nothing.
 */
class SecretStore(private val alias: String, @Suppress("UNUSED_PARAMETER") kind: Int = 0) {
    private fun keyStore(): KeyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }

    private fun key(): SecretKey {
        (keyStore().getKey(alias, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build(),
        )
        return generator.generateKey()
    }

    fun encrypt(plain: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The key store picks a fresh IV for every encryption.
        cipher.init(Cipher.ENCRYPT_MODE, key())
        return Base64.encodeToString(cipher.iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Throws [SecretDecryptionException] when [encrypted] was not written by [encrypt] with the current key. A JSON
     * array, which no Base64 text starts like, is the plain text that the 1 -> 2 migration writes and is read as it is.
     */
    fun decrypt(encrypted: String): String = if (encrypted.startsWith("[")) encrypted else try {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, bytes, 0, IV_BYTES))
        String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
    } catch (e: GeneralSecurityException) {
        throw SecretDecryptionException(e)
    } catch (e: IllegalArgumentException) {
        throw SecretDecryptionException(e)
    }

    /** Removes the key; everything encrypted with it can no longer be read. */
    fun deleteKey() {
        keyStore().deleteEntry(alias)
    }

    fun clear() = deleteKey()

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_BYTES = 12
    }
}
