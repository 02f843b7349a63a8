/*
 * Hosts an ARCore scene view and places a single anchor on a detected horizontal surface. On
 * resume it requests the ARCore install if needed, then creates and configures a session once;
 * later resumes only restart the camera. The view is set up with its own directional light and a
 * hidden plane renderer, and the system bars are kept hidden. After a listener is set, each scene
 * frame hit-tests the screen centre until an anchor is made or creation has thrown too many times
 * in a row, and then the per-frame callback is removed. The `cameraStarted` flag keeps `resume`
 * and `pause` calls on the view paired.
 */
package com.callaria.android.ar.scene

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.ar.core.Anchor
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.FatalException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.Light
import com.callaria.android.ar.hitTestPlane
import com.callaria.android.ar.translatePose as offsetPose
import com.callaria.android.ar.replaceTranslationY
import app.binding2.SceneViewBinding
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.screenWidth as getScreenWidth
import com.google.ar.sceneform.math.Vector3
import logging.Logger

class DraveriaArFragment : Fragment() {

    /**
     * Per `setAnchorListener` call, either `onAnchorCreated` fires once and the update callback is
     * removed, or `onAnchorFailed` fires after 900 consecutive `FatalException`s.
     */
    interface AnchorListener {
        fun onAnchorCreated(anchor: Anchor)

        fun onAnchorFailed()
    }

    companion object {
        /**
         * Passed to `setLookDirection` on the node that carries the directional light added in
         * `setupLighting`.
         */
        private val lightDirection = Vector3(0.7f, -1.0f, -0.8f)
        private val lightColor = Color(1.0f, 1.0f, 1.0f)
    }

    /**
     * Passed negated to `requestInstall`, so the first request may prompt the user and a repeat
     * after `INSTALL_REQUESTED` does not, until a later attempt resets it to false.
     */
    private var installRequested = false
    /**
     * Once true, `createSession` returns at once, and no shown code sets it back to false.
     */
    private var sessionFailed = false
    private var cameraStarted = false
    private val requiredFeatures: Set<Session.Feature> = emptySet()
    /**
     * Counts consecutive throws from `createAnchor`; it is reset when creation returns without
     * throwing and on every `setAnchorListener`.
     */
    private var anchorFailureCount = 0
    /**
     * Lazy because `requireActivity` needs an attached fragment; for a 1080×2340 screen this gives
     * (540, 1170).
     */
    private val screenCenter by lazy {
        PointF(requireActivity().getScreenWidth() / 2f, requireActivity().getScreenHeight() / 2f)
    }
    private var anchorListener: AnchorListener? = null

    private val arSceneView: ArSceneView get() = binding.sceneView

    private var _binding: SceneViewBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; outside that window the `!!` throws.
     */
    private val binding
        get() = _binding!!

    private val arFrame: Frame? get() = arSceneView.arFrame

    private val decorView: View get() = requireActivity().window.decorView

    private fun createConfig(session: Session): Config {
        val config = Config(session)

        config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
        config.lightEstimationMode = Config.LightEstimationMode.ENVIRONMENTAL_HDR
        config.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE

        return config
    }

    private fun showSessionError(sessionException: UnavailableException) {
        val message = when (sessionException) {
            is UnavailableArcoreNotInstalledException -> "Please install ARCore"
            is UnavailableApkTooOldException -> "Please update ARCore"
            is UnavailableSdkTooOldException -> "Please update this app"
            is UnavailableDeviceNotCompatibleException -> "This device does not support AR"
            else -> "Failed to create AR session"
        }
        Logger.log("Error: $message", sessionException)
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The anchor pose starts from the current camera pose, is offset with z = -1.5, and then takes
     * its Y translation from the hit pose's `ty()`. The hit result therefore supplies only the
     * height.
     */
    private fun createAnchor(hitResult: HitResult): Anchor? = try {
        val pose = arFrame?.camera?.pose
            ?.offsetPose(z = -1.5f)
            ?.replaceTranslationY(hitResult.hitPose.ty())
        arSceneView.session?.createAnchor(pose)
            .also { anchorFailureCount = 0 }
    } catch (fatalException: FatalException) {
        // Example: when 900 frames in a row throw, the count reaches 900, the update callback is
        // removed and the listener is told; earlier failures just return null so the next frame
        // retries.
        anchorFailureCount++
        if (anchorFailureCount >= 900) {
            Logger.e(fatalException, "Anchor creation failed - Attempted $anchorFailureCount times")
            arSceneView.scene.removeOnUpdateListener(sceneUpdateListener)
            anchorListener?.onAnchorFailed()
        }
        null
    }

    /**
     * Runs every rendered frame while registered. Frames without a frame object or without camera
     * tracking are skipped, so no anchor is attempted before tracking starts.
     */
    private val sceneUpdateListener = Scene.OnUpdateListener {
        val frame = arFrame ?: return@OnUpdateListener
        if (frame.camera.trackingState != TrackingState.TRACKING) {
            return@OnUpdateListener
        }

        // When nothing is hit at the centre, or `createAnchor` returns null, the callback stays
        // registered and the next frame tries again.
        frame.hitTestPlane(screenCenter.x, screenCenter.y)?.let { hitResult ->
            createAnchor(hitResult)?.let { anchor ->
                anchorListener?.onAnchorCreated(anchor)
                removeSceneUpdateListener()
            }
        }
    }

    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener {
        onWindowFocus(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SceneViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The camera is paused before the view is destroyed. `_binding` is cleared last because
        // `super` and the lines above still reach the view through `binding`.
        stopCamera()
        arSceneView.destroy()
        arSceneView.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The session is created only once. If creation failed or an install is pending, it stays
        // null and the next resume tries again.
        if (arSceneView.session == null) {
            createSession()
        }

        startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyImmersiveMode()

        arSceneView.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)

        // Plane detection still runs in the session; only its rendering is turned off.
        arSceneView.planeRenderer.apply {
            setEnabled(false)
            setVisible(false)
        }
        setupLighting()
        configureCamera()
    }

    private fun configureCamera() {
        arSceneView.scene.camera.apply {
            setNearClipPlane(0.1f)
            setFarClipPlane(100f)
        }
    }

    private fun setupLighting() {
        // The default sunlight is turned off and replaced by a single directional light at 0.8
        // intensity.
        arSceneView.scene.sunlight?.setEnabled(false)
        arSceneView.scene.addChild(
            Node().apply {
                setLight(
                    Light.builder(Light.Type.DIRECTIONAL)
                        .setIntensity(0.8f)
                        .setColor(lightColor)
                        .build()
                )
                setLookDirection(lightDirection)
            }
        )
    }

    private fun onWindowFocus(hasFocus: Boolean) {
        // The bars can reappear temporarily after a swipe, so they are hidden again whenever the
        // window regains focus.
        if (hasFocus) {
            applyImmersiveMode()
        }
    }

    private fun applyImmersiveMode() {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        WindowInsetsControllerCompat(requireActivity().window, decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
    }

    private fun startCamera() {
        if (cameraStarted) {
            return
        }
        // The flag is set before `resume`, so even if the camera is unavailable, `stopCamera` will
        // still call `pause` later.
        cameraStarted = true

        try {
            arSceneView.resume()
        } catch (e: CameraNotAvailableException) {
            // Marks the session as failed, so later `createSession` calls return early.
            sessionFailed = true
        }
    }

    private fun stopCamera() {
        if (!cameraStarted) {
            return
        }
        cameraStarted = false
        arSceneView.pause()
    }

    private fun addSceneUpdateListener() {
        arSceneView.scene.addOnUpdateListener(sceneUpdateListener)
    }

    private fun removeSceneUpdateListener() {
        arSceneView.scene.removeOnUpdateListener(sceneUpdateListener)
    }

    private fun createSession() {
        if (sessionFailed) {
            return
        }

        //  Only request installation if there's no session already created. Once the session is
        //  created, this will no longer be called and instead resume will
        // be called.
        val exception = try {
            if (ArCoreApk.getInstance().requestInstall(requireActivity(), !installRequested)
                == ArCoreApk.InstallStatus.INSTALL_REQUESTED
            ) {
                // The install flow takes over from here. The next `onResume` calls this again and
                // finds the install done or still requested.
                installRequested = true
                return
            }

            installRequested = false
            Session(requireActivity(), requiredFeatures).apply {
                configure(createConfig(this))
                arSceneView.setupSession(this)
            }

            // The success path returns here, so only caught exceptions reach the failure handling
            // below.
            return
        } catch (e: UnavailableException) {
            e
        } catch (e: Exception) {
            // Any other exception is wrapped so that `showSessionError` can take it; it then shows
            // the generic "Failed to create AR session" message.
            UnavailableException().apply { initCause(e) }
        }

        sessionFailed = true

        // Errors with ARCore installation are treated as fatal
        showSessionError(exception)
    }

    fun getSceneView(): ArSceneView = arSceneView

    fun setAnchorListener(listener: AnchorListener) {
        anchorListener = listener
        // Removing before adding prevents a double registration when the listener is set again
        // while the callback is still active.
        removeSceneUpdateListener()
        anchorFailureCount = 0
        addSceneUpdateListener()
    }
}
