/*
 * FileProvider subclass built on the paths from XmlResources.fileProviderPaths.
 */
package de.draveria.android.dragonfly.ui.utils

import androidx.core.content.FileProvider
import resources.XmlResources

class DragonflyAppFileProvider : FileProvider(XmlResources.fileProviderPaths)
