/*
 * Supplies the Gson from networkModule.provideGson and rejects a null result with
 * NullPointerException.
 */
package di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class JsonParserProvider {    public static Gson provideJsonParser(NetworkModule networkModule) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideGson());
  }
}
