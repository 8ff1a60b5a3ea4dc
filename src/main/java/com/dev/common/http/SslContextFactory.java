/*
 * Supplies the TLS pieces that NetworkApi installs on its OkHttp client. getSSlSocketFactory
 * trusts the certificates bundled under assets/ssl, or falls back to the default trust store when
 * that folder is empty. getX509TrustManager returns the platform's default trust manager.
 * getHostnameVerifier accepts one fixed hostname and passes every other host to the default
 * verifier. The first two methods build fresh objects on each call and return null when setup
 * throws.
 */
package com.dev.common.http;

import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslContextFactory {

    public static X509TrustManager getX509TrustManager() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory trustManagerFactory;
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore loads the system's default CA certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp needs a single X509TrustManager; any other result is thrown here, caught
            // below and turned into a null return.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trustManager;
    }


    public static SSLSocketFactory getSSlSocketFactory() {
        try {
            CertificateFactory certificateFactory;
            TrustManagerFactory trustManagerFactory;
            InputStream inputStream;
            KeyStore keyStore;
            // Lists every file in the assets ssl folder, and each one is then parsed as an X.509
            // certificate.
            String[] certificates = Utils.getApp().getAssets().list("ssl");

            if (certificates != null && certificates.length > 0) {
                certificateFactory = CertificateFactory.getInstance("X.509");
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null arguments creates an empty keystore, ready to be filled with
                // the bundled certificates.
                keyStore.load(null, null);
                for (int i = 0; i < certificates.length; i++) {
                    inputStream = Utils.getApp().getAssets().open("ssl" + "/" + certificates[i]);
                    // Entries are aliased by their index, so the first file becomes alias "0". A
                    // file that is not a valid certificate throws, and the whole method then
                    // returns null.
                    keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(inputStream));
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
                String algorithm = TrustManagerFactory.getDefaultAlgorithm();
                trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
                trustManagerFactory.init(keyStore);
                //根据TrustManagerFactory创建SSLContext
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                return sslContext.getSocketFactory();
            } else {
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                // Null trust managers make the SSLContext fall back to the default trust store.
                sslContext.init(null, null, new SecureRandom());
                return sslContext.getSocketFactory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return (hostname, session) -> {
            Log.e("SslContextFactory", "getHostnameVerifier: " + hostname);
            // This exact hostname is accepted without checking the certificate's names; every
            // other host, including subdomains of it, goes to the default verifier.
            if ("允许放行的https".equals(hostname)) {
                return true;
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        };
    }
}
