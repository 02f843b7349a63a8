/*
 * Serves as the process-wide application object: it wires dependency injection, supplies the
 * shared Coil image loader and runs startup work. onCreate starts Firebase, calls the superclass,
 * runs the two initializer containers in turn, registers the login prompt state on the event bus
 * and finally initializes the AR manager. The injected fields are lateinit, so onCreate reads them
 * only after super.onCreate has returned.
 */
package de.draveria.android.oneapplication

import android.os.Build
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ar.ArManager
import app.init.CompositeAppInitializer
import app.init.CompositeApplicationInitializer
import app.injection.BaseInjectedApplication
import app.sharing.LoginPromptState
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import de.draveria.android.eventbus.EventBusWrapper
import dagger.hilt.EntryPoints
import coil.ImageLoaderFactory
import dagger.android.DaggerApplication
import java.io.File
import javax.inject.Inject

class OneApp : BaseInjectedApplication(), LifecycleObserver, ViewModelStoreOwner, ImageLoaderFactory {

    /**
     * Owned by the application, so view models kept here live as long as the process.
     */
    override val viewModelStore = ViewModelStore()

    @Inject
    lateinit var timeMachine: LoginPromptState

    @Inject
    lateinit var arManager: ArManager

    @Inject
    lateinit var appInitializersContainer: CompositeAppInitializer

    @Inject
    lateinit var sharedAppInitializersContainer: CompositeApplicationInitializer

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // The injector is fetched through a Hilt entry point on this application.
        return EntryPoints.get(this, OneAppInjectorFactory::class.java)
    }

    /**
     * Coil asks the application for its loader because it implements ImageLoaderFactory.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.2)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(File(cacheDir, "image_cache"))
                    .maxSizeBytes(50L * 1024 * 1024)
                    .build()
            }
            .crossfade(false)
            .components {
                // Animated images: platform ImageDecoder from API 28, GIF decoder below
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    override fun onCreate() {
        // Started before super.onCreate, so code run from there can already use the default
        // Firebase app.
        FirebaseApp.initializeApp(this)
        super.onCreate()

        // App initializers run before the shared ones.
        appInitializersContainer.initialize(this)
        sharedAppInitializersContainer.initialize(this)

        EventBusWrapper.register(timeMachine)
        arManager.initialize(this)
    }

    interface OneAppInjectorFactory : AndroidInjector<OneApp>
}
