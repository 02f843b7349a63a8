/*
 * Returns the Resources that AppModule.provideResources gets from the context, and turns a null
 * result into an exception.
 */
package app.di2;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class ResourcesFactory {
    public static Resources provideResources(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideResources(context));
    }
}
