/*
 * A key factory that turns parsed PKCS#8 and X.509 key info into this package's PkcsPrivateKey and
 * X509PublicKey, and turns those keys back into encoded key specs. The constructor passes the
 * fixed supportedKeyOids set to BaseKeyFactory. generatePrivate and generatePublic parse the
 * wrapper, keep the parsed info on the new key, and name the algorithm from its OID through
 * AlgorithmNames. engineGetKeySpec and engineTranslateKey accept only the two key classes this
 * factory creates.
 */
package app.crypto.keys2;

import V1.ClickableRow;

import Q6.AlgorithmIdentifier;
import Q6.PrivateKeyInfo;
import Q6.SubjectPublicKeyInfo;

import d7.PublicKeyInfos;

import s7.BaseKeyFactory;

import t6.KeyOids;

import v6.PrivateKeyInfoWrapper;

import w6.PublicKeyInfoWrapper;

import x7.AlgorithmNames;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class EncodedKeyFactory extends BaseKeyFactory {

    /**
     * Filled once by the static block before any constructor runs, and shared by every instance.
     */
    public static final HashSet supportedKeyOids = new HashSet<>();

    static {
        supportedKeyOids.add(KeyOids.B1);
        supportedKeyOids.add(KeyOids.C1);
        supportedKeyOids.add(KeyOids.D1);
        supportedKeyOids.add(KeyOids.E1);
        supportedKeyOids.add(KeyOids.F1);
        supportedKeyOids.add(KeyOids.G1);
    }

    public EncodedKeyFactory() {
        super(supportedKeyOids);
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfoWrapper keyInfo) throws IOException {
        PkcsPrivateKey key = new PkcsPrivateKey();
        // params is kept because PkcsPrivateKey.getEncoded needs it together with keyInfo to
        // rebuild the encoding.
        key.params = keyInfo.params;
        key.keyInfo = (PrivateKeyInfo) ClickableRow.parsePrivateKey(keyInfo);
        key.algorithm = AlgorithmNames.nameOf(((AlgorithmIdentifier) key.keyInfo.algorithmId).oid);
        return key;
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfoWrapper keyInfo) throws IOException {
        X509PublicKey key = new X509PublicKey();
        key.keyInfo = (SubjectPublicKeyInfo) PublicKeyInfos.parse(keyInfo);
        key.algorithm = AlgorithmNames.nameOf(((AlgorithmIdentifier) key.keyInfo.algorithmId).oid);
        return key;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof PkcsPrivateKey) {
            // This matches when cls is PKCS8EncodedKeySpec or a subclass. Asking for a wider type
            // such as KeySpec falls through to the unknown-specification error.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((PkcsPrivateKey) key).getEncoded());
            }
        } else if (key instanceof X509PublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((X509PublicKey) key).getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }
        // Reached when a known key is paired with the wrong spec class, for example a
        // PkcsPrivateKey asked for X509EncodedKeySpec.
        throw new InvalidKeySpecException("Unknown key specification: " + cls + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys of the two own classes are returned unchanged; keys from other providers are not
        // converted.
        if (key instanceof PkcsPrivateKey || key instanceof X509PublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
