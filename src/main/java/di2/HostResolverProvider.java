package di2;

import app.campaign2.WebsiteUrlResolver;
import hosts.HostResolver;
import dagger.internal.Preconditions;

/**
 * Built by the network module from the website URL resolver; checked before being returned.
 */
public final class HostResolverProvider {    public static HostResolver provideHostResolver(NetworkModule networkModule, WebsiteUrlResolver websiteUrlResolver) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideHostResolver(websiteUrlResolver));
  }
}
