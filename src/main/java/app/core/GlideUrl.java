/*
 * Identifies a remote image by its URL text and its headers. equals and hashCode use both, for
 * memory-cache lookups, while the disk-cache digest uses the URL text alone. The URL is kept as
 * given; its encoded form and a parsed URL are computed on first use and reused afterwards.
 */
package app.core;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Cache key made of a URL (given as String or URL) and its headers.
 */
public class GlideUrl implements Key {
    /**
     * Characters that Uri.encode leaves unchanged, so URL syntax such as "/", "?" and "&" and
     * existing "%" escapes survive encoding.
     */
    private static final String SAFE_CHARS = "@#&=*+-_.,:!?()/~'%;$";

    /**
     * Exactly one of stringUrl and originalUrl is non-null, depending on the constructor used.
     */
    @Nullable
    private final String stringUrl;
    private final StringMapSource headers;
    @Nullable
    private final URL originalUrl;
    @Nullable
    private URL parsedUrl;
    @Nullable
    private String encodedUrl;
    /**
     * volatile, so bytes computed on one thread are visible to others; two threads may both
     * compute them, and they get equal bytes.
     */
    @Nullable
    private volatile byte[] cachedBytes;
    /**
     * 0 means not computed yet; a key whose real hash is 0 is recomputed on each call, with the
     * same result.
     */
    private int cachedHash;

    public GlideUrl(URL url) {
        this(url, StringMapSource.DEFAULT);
    }

    public GlideUrl(String url) {
        this(url, StringMapSource.DEFAULT);
    }

    public GlideUrl(URL url, StringMapSource headers) {
        this.originalUrl = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    public GlideUrl(String url, StringMapSource headers) {
        this.originalUrl = null;
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    private byte[] getKeyBytes() {
        if (cachedBytes == null) {
            cachedBytes = getCacheKey().getBytes(Key.CHARSET);
        }
        return cachedBytes;
    }

    public String getEncodedUrl() {
        return getSafeUrl();
    }

    // Percent-encodes the URL while keeping the characters in SAFE_CHARS.
    private String getSafeUrl() {
        // isEmpty also covers the first call, when encodedUrl is still null.
        if (TextUtils.isEmpty(encodedUrl)) {
            String stringValue = this.stringUrl;
            if (TextUtils.isEmpty(stringValue)) {
                stringValue = Preconditions.checkNotNull(originalUrl).toString();
            }
            encodedUrl = Uri.encode(stringValue, SAFE_CHARS);
        }
        return encodedUrl;
    }

    private URL getParsedUrl() throws MalformedURLException {
        if (parsedUrl == null) {
            // Parsed from the encoded text, so a raw string containing spaces still forms a valid
            // URL.
            parsedUrl = new URL(getSafeUrl());
        }
        return parsedUrl;
    }

    public String getCacheKey() {
        return stringUrl != null ? stringUrl : Preconditions.checkNotNull(originalUrl).toString();
    }

    public Map<String, String> getHeaders() {
        return headers.asMap();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideUrl) {
            GlideUrl other = (GlideUrl) o;
            return getCacheKey().equals(other.getCacheKey())
                   && this.headers.equals(other.headers);
        }
        return false;
    }

    public URL toURL() throws MalformedURLException {
        return getParsedUrl();
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            cachedHash = getCacheKey().hashCode();
            // Combines the hashes as 31 * urlHash + headersHash, over the same two fields that
            // equals compares.
            cachedHash = 31 * cachedHash + headers.hashCode();
        }
        return cachedHash;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Headers are left out here, so two keys that differ only in headers produce the same
        // disk-cache digest.
        messageDigest.update(getKeyBytes());
    }

    @Override
    public String toString() {
        return getCacheKey();
    }
}
