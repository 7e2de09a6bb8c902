/*
 * A PrivateKey holding parsed PKCS#8 key info, an algorithm name and key parameters, all set by
 * EncodedKeyFactory after construction. The encoding is rebuilt from keyInfo and params on every
 * getEncoded call. equals and hashCode both work on those bytes, so two instances with the same
 * encoding count as equal.
 */
package app.crypto.keys2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import a.PrivateKeyEncoder;

import app.crypto.ByteArrays;

import Q6.PrivateKeyInfo;

import s6.KeyParams;

public final class PkcsPrivateKey implements PrivateKey, Key {

    public transient PrivateKeyInfo keyInfo;
    public transient String algorithm;
    public transient KeyParams params;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PkcsPrivateKey) {
            PkcsPrivateKey key = (PkcsPrivateKey) o;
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
        try {
            return PrivateKeyEncoder.encode(keyInfo, params).getEncoded();
        } catch (IOException e) {
            // A failed encoding yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashOf(getEncoded());
    }
}
