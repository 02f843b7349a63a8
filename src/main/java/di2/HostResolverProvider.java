package di2;

import app.campaign2.WebsiteUrlResolver;
import hosts.HostResolver;
import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Built by the network module from the website URL resolver; checked before being returned.
 */
public final class HostResolverProvider implements ValueProvider<HostResolver> {    public static HostResolver provideHostResolver(NetworkModule networkModule, WebsiteUrlResolver websiteUrlResolver) {
    return ProvisionChecks.checkProvided(networkModule.provideHostResolver(websiteUrlResolver));
  }
}
