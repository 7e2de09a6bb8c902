package dev.trei.priviria

import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.X509Extensions
import org.bouncycastle.x509.X509V3CertificateGenerator
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.security.auth.x500.X500Principal

/** TLS for local servers (webhook URLs must be https): a certificate for 127.0.0.1, served by [server] and held by [trusted]. */
class LocalTls {
    val trusted: KeyStore
    val server: SSLContext

    init {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val cert = X509V3CertificateGenerator().run {
            setSerialNumber(BigInteger.ONE)
            setIssuerDN(X500Principal("CN=127.0.0.1"))
            setSubjectDN(X500Principal("CN=127.0.0.1"))
            setNotBefore(Date(System.currentTimeMillis() - 60_000))
            setNotAfter(Date(System.currentTimeMillis() + 3_600_000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256withRSA")
            addExtension(X509Extensions.SubjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.iPAddress, "127.0.0.1")))
            generate(keys.private)
        }
        val password = "changeit".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("k", keys.private, password, arrayOf(cert)) }
        // The app's HTTP client trusts the platform's store: point it at one holding this certificate.
        val trust = File.createTempFile("trust", ".p12")
        trusted = KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("c", cert) }
        trusted.store(trust.outputStream(), password)
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(password))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        server = SSLContext.getInstance("TLS").apply { init(KeyManagerFactory.getInstance("SunX509").apply { init(keyStore, password) }.keyManagers, null, null) }
    }
}
