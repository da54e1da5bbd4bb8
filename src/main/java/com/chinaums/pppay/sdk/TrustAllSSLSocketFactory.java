/*
 * SSLSocketFactory for the Apache HTTP client. It builds its own TLS SSLContext from trust
 * managers set up with the given key store, which is also passed to the superclass. Both
 * createSocket overloads take sockets from that context. The layered overload then checks the host
 * name with the superclass's verifier, which throws on a mismatch.
 */
package com.chinaums.pppay.sdk;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSSLSocketFactory extends SSLSocketFactory {
    private SSLContext sslContext;

    public TrustAllSSLSocketFactory(KeyStore keyStore)
            throws UnrecoverableKeyException, NoSuchAlgorithmException,
            KeyStoreException, KeyManagementException {
        super(keyStore);
        sslContext = SSLContext.getInstance("TLS");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers are built from the same keyStore passed to super, so certificate
        // checks use that store's entries.
        tmf.init(keyStore);
        try {
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port,
                                     boolean autoClose) throws IOException {

        Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
        if (sslSocket instanceof SSLSocket) {
            // Only the layered overload verifies the host. The no-argument overload returns an
            // unconnected socket, which has no host yet.
            getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
        }
        return sslSocket;
    }

    @Override
    public final Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
