package com.bellano.dorvono.network.email;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;

/**
 * The JSSE provider EmailSender registers for JavaMail's TLS connections: it names the TLS context and the
 * X.509 key and trust manager factories of the Harmony JSSE implementation. Security.addProvider puts it
 * last, so it only serves where no installed provider offers these services.
 */
public final class JSSEProvider extends Provider {

    private static final long serialVersionUID = 1L;

    public JSSEProvider() {
        super("HarmonyJSSE", 1.0, "Harmony JSSE Provider");
        AccessController.doPrivileged(new PrivilegedAction<Void>() {
            @Override
            public Void run() {
                put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
                put("Alg.Alias.SSLContext.TLSv1", "TLS");
                put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
                put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
                return null;
            }
        });
    }
}
