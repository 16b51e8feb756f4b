/*
 * SSLSocketFactory that hands every call to a delegate factory. The delegate is built once, in the
 * constructor, from a "TLS" SSLContext on the platform's default X509 trust manager. Each
 * createSocket variant passes the socket it gets through enableTLSOnSocket, which sets the enabled
 * protocols to TLS 1.1 and 1.2. The Context constructor and systemSplunkTrustManag ignore their
 * context and give the same result as the forms without one.
 */
package com.lanlevio.edrive.manager.ws;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory on the platform's trust store that turns TLS 1.1 and 1.2 on for every socket it
 * creates (older devices support them without enabling them by default).
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * setEnabledProtocols replaces the whole list, so every protocol not named here, the older
     * ones included, is off on the returned sockets.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    private SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // Null key managers and a null SecureRandom leave both to the installed providers'
        // defaults.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{systemDefaultTrustManager()}, null);
        delegate = context.getSocketFactory();
    }

    /**
     * The collector's certificate is checked against the same trust store as the other services.
     */
    public TLSSocketFactory(Context context) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        this();
    }

    /**
     * The first X509 trust manager of the platform's default trust store.
     */
    public X509TrustManager systemDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        // Initialising with a null KeyStore makes the factory load the platform's default trust
        // store.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        // The first X509TrustManager is returned. If there is none, the exception message lists
        // every manager the factory gave.
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagerFactory.getTrustManagers()));
    }

    /**
     * The context is unused; the result is the same as systemDefaultTrustManager().
     */
    public X509TrustManager systemSplunkTrustManag(Context context) throws NoSuchAlgorithmException, KeyStoreException {
        return systemDefaultTrustManager();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The socket is not connected yet, so the protocols are set before any handshake.
        return enableTLSOnSocket(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s. autoClose decides whether closing the TLS socket
        // also closes s.
        return enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLSOnSocket(Socket socket) {
        // Sockets that are not SSLSocket pass through unchanged. setEnabledProtocols throws
        // IllegalArgumentException if the platform does not support a listed protocol.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }
}
