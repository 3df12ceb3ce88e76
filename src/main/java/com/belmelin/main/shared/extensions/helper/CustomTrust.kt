package com.belmelin.main.shared.extensions.helper

import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Certificate pinning: a trust manager that accepts only chains ending in the bundled
 * certificates.
 */
object CustomTrust {
    /**
     * PEM file with the pinned certificates, packaged as a Java resource of the app.
     */
    private const val SEC_CERTIFICATES = "/certificates/sec.pem"

    fun trustedCertificatesInputStreamSec(): InputStream =
        CustomTrust::class.java.getResourceAsStream(SEC_CERTIFICATES)
            ?: throw GeneralSecurityException("$SEC_CERTIFICATES is not bundled")

    /**
     * Reads every X.509 certificate in the stream into an in-memory key store and returns the
     * trust manager built on it. An empty stream is an error, as it would trust nothing.
     */
    fun trustManagerForCertificates(input: InputStream): X509TrustManager {
        val certificates = input.use { CertificateFactory.getInstance("X.509").generateCertificates(it) }
        if (certificates.isEmpty()) throw GeneralSecurityException("expected non-empty set of trusted certificates")

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        certificates.forEachIndexed { index, certificate ->
            keyStore.setCertificateEntry(index.toString(), certificate)
        }

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw GeneralSecurityException("no X509TrustManager for the pinned certificates")
    }
}
