/*
 * Returns the MD5 digest of a string's UTF-8 bytes as lowercase hex.
 */
package com.global.pay.utils

import java.security.MessageDigest

object MD5Utils {
    fun digest(s: String): String {
        val bytes = MessageDigest.getInstance("MD5").let { md5 ->
            md5.update(s.toByteArray(Charsets.UTF_8))
            md5.digest()
        }
        return bytes.toHexString()
    }

    fun ByteArray.toHexString(): String {
        // Padding to "%02x" keeps leading zeros, so 16 bytes give 32 characters.
        return joinToString("") { String.format("%02x", it) }
    }
}
