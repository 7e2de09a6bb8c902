/*
 * A PublicKey holding parsed subject public key info and its algorithm name, both set by
 * EncodedKeyFactory. The encoding is computed on first request and cached in encodedKey. equals
 * and hashCode compare and hash those encoded bytes, so equal encodings mean equal keys.
 */
package app.crypto.keys2;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import app.crypto.ByteArrays;

import Q6.SubjectPublicKeyInfo;

import z3.PublicKeyEncoder;

public final class X509PublicKey implements PublicKey, Key {

    public transient SubjectPublicKeyInfo keyInfo;
    public transient String algorithm;
    public transient byte[] encodedKey;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof X509PublicKey) {
            X509PublicKey key = (X509PublicKey) o;
            return Arrays.equals(getEncoded(), key.getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        // keyInfo must be set before the first call, because the cached encoding is built from it
        // once and then reused.
        if (encodedKey == null) {
            encodedKey = PublicKeyEncoder.encode(keyInfo);
        }
        return ByteArrays.copy(encodedKey);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashOf(getEncoded());
    }
}
