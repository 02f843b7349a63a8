package di2;

import injection.ValueProvider;
import json.JsonParser;
import provision.ProvisionChecks;

/**
 * Needs nothing beyond the module; AppDatabaseProvider takes this parser type as an input.
 */
public final class JsonParserProvider implements ValueProvider<JsonParser> {    public static JsonParser provideJsonParser(NetworkModule networkModule) {
    return ProvisionChecks.checkProvided(networkModule.provideJsonParser());
  }
}
