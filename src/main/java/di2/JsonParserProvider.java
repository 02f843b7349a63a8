package di2;

import json.JsonParser;
import dagger.internal.Preconditions;

/**
 * Needs nothing beyond the module; AppDatabaseProvider takes this parser type as an input.
 */
public final class JsonParserProvider {    public static JsonParser provideJsonParser(NetworkModule networkModule) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideJsonParser());
  }
}
