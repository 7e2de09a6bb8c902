/*
 * Holds a salt and a hash, each as a Base64 string.
 */
package app.ads2

data class AppLockCredentials(val saltBase64: String, val hashBase64: String)
