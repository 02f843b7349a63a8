/*
 * Builds an AR debug overlay that writes diagnostics into three text fields of an inflated
 * TripleTextBinding. Each show method rewrites only its own field, so the fields can be refreshed
 * independently and at different times. The two nested data classes carry the values these methods
 * print.
 */
package com.callaria.android.ar.scene

import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.catalog.ArModelSize
import com.google.ar.core.TrackingState
import com.callaria.android.ar.describeSize as describeDimensions
import com.callaria.android.ar.describeQuaternion
import com.callaria.android.ar.describeVector3
import app.binding2.TripleTextBinding
import de.draveria.shared.layoutInflater
class ArDebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly inside this LinearLayout.
     */
    private val binding = TripleTextBinding.inflate(layoutInflater(), this)

    /**
     * Every field is nullable, and a missing value is printed as the text "null".
     */
    data class SceneUpdateInfo(
        val cameraPoseTranslation: FloatArray?,
        val worldPosition: Vector3?,
        val worldRotation: Quaternion?,
        val cameraMotionTrackingState: TrackingState?,
        val modelTrackingState: TrackingState?,
        val modelCount: Int?
    )

    fun showApiDimension(info: ArModelSize?) {
        // When info is null, the safe call yields null and the template prints "API Dimension:
        // null".
        binding.supers.text = "API Dimension: ${info?.describeDimensions()}"
    }

    fun showMotionUpdate(info: MotionUpdateInfo) {
        // Reads the first three elements as x, y and z, so an array shorter than three throws. A
        // null array gives an empty string.
        val cameraPoseTranslation = info.cameraPoseTranslation
            ?.let {
                Vector3(it[0], it[1], it[2]).describeVector3()
            }
            .orEmpty()

        binding.underline.text = """
            Camera pose translation: $cameraPoseTranslation
            Model world position: ${info.worldPosition.describeVector3()}
            Model world rotation: ${info.worldRotation.describeQuaternion()}
        """.trimIndent()
    }

    /**
     * Unlike SceneUpdateInfo, only the camera translation may be null here.
     */
    data class MotionUpdateInfo(
        val cameraPoseTranslation: FloatArray?,
        val worldPosition: Vector3,
        val worldRotation: Quaternion
    )

    fun showSceneUpdate(info: SceneUpdateInfo) {
        /**
         * Tracking states print their enum names, and any null field prints as "null". trimIndent
         * strips the shared indentation and the blank first and last lines.
         */
        binding.subs.text = """
            Camera motion tracking state: ${info.cameraMotionTrackingState}
            Model's node tracking state: ${info.modelTrackingState}
            Number of objects in the scene: ${info.modelCount}
        """.trimIndent()
    }
}
