package dagger.hilt.android.internal.lifecycle

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.robolectric.Robolectric

/**
 * A Dragonfly view model as the program's graph creates it for a Hilt screen: through the Hilt
 * view-model factory that the graph's activity component hands a Hilt activity, over a plain
 * activity whose intent extras stand for the screen's navigation arguments. (In Hilt's package:
 * its factory-of-factories is package-private.)
 */
fun <VM : ViewModel> graphViewModel(type: Class<VM>, arguments: Bundle = Bundle()): VM {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java, Intent().putExtras(arguments)).setup().get()
    val app = activity.application as GeneratedComponentManagerHolder
    val retained = (app.generatedComponent() as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
        .retainedComponentBuilder().build()
    val component = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
        .activityComponentBuilder().activity(activity).build()
    val factory = (component as DefaultViewModelFactories.ActivityEntryPoint).hiltInternalFactoryFactory
        .fromActivity(activity, activity.defaultViewModelProviderFactory)
    return ViewModelProvider(activity, factory)[type]
}
