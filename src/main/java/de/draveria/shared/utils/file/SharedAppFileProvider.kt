/*
 * FileProvider subclass whose path configuration comes from FileProviderResources.filePaths, which
 * it hands to the superclass constructor.
 */
package de.draveria.shared.utils.file

import androidx.core.content.FileProvider
import res.FileProviderResources

class SharedAppFileProvider : FileProvider(FileProviderResources.filePaths) {
}
