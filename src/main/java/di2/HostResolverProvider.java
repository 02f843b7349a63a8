/*
 * Returns what networkModule.provideHostResolver makes of the HostResolverImpl as the
 * HostResolver; a null result throws NullPointerException.
 */
package di2;

import host.HostResolverImpl;
import host.HostResolver;
import dagger.internal.Preconditions;

public final class HostResolverProvider {    public static HostResolver provideHostResolver(NetworkModule networkModule, HostResolverImpl websiteUrlResolver) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideHostResolver(websiteUrlResolver));
  }
}
