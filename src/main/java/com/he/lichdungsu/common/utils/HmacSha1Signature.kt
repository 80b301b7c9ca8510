/*
 * Computes keyed HMAC-SHA1 signatures of strings with the JDK Mac API.
 */
package com.he.lichdungsu.common.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSha1Signature {
    private const val HMAC_SHA1_ALGORITHM = "HmacSHA1"

    /**
     * HMAC-SHA1 of data under key, as lower-case hex.
     */
    fun calculateRFC2104HMAC(data: String, key: String): String {
        val mac = Mac.getInstance(HMAC_SHA1_ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(), HMAC_SHA1_ALGORITHM))
        // Kotlin's toByteArray encodes as UTF-8, and the 20-byte digest becomes 40 hex characters,
        // two per byte, negative bytes included.
        return mac.doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
