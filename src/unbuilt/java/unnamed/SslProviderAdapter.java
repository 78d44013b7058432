/*
 * Socket handler factory that reports false for every SSL socket in isSupported and builds a new
 * ProviderSocketHandler on each createAdapter call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslProviderAdapter implements SslSocketHandlerFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        boolean supported = ProviderPlatform.supported;
        return false;
    }

    @Override
    public final SslSocketHandler createAdapter(SSLSocket socket) {
        return new ProviderSocketHandler();
    }
}
