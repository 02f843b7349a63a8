/*
 * Draws three measurement axes around a model's collision box, one each for width, height and
 * depth, and each axis is a long bar, two short end markers and a text label showing the size in
 * centimetres. The constructor does all the work. It finds corner points from the box and pushes
 * them outward by the padding of the chosen size preset. It then builds and attaches the child
 * nodes, nudges the labels, and disables any axis whose size text is missing. Afterwards callers
 * show or hide the whole node with setVisibleTracked, which also sums the time it has been shown,
 * read back through getVisibleDurationMillis.
 */
package com.callaria.android.ar.scene.nodes

import android.content.Context
import app.catalog.ArModelSize
import dranovan.LineRenderNode
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.Material
import com.callaria.android.ar.addChildren
import com.callaria.android.ar.isBoxLarger
import com.callaria.android.ar.offsetNodeX
import com.callaria.android.ar.offsetNodeY
import com.callaria.android.ar.offsetNodeZ
import com.callaria.android.ar.rotateBy
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

class DimensionsVisualizerNode(
    context: Context,
    private val modelCollisionShape: Box,
    private val axisLineMaterial: Material,
    arModelSize: ArModelSize
) : Node() {

    /**
     * The getter is re-evaluated on each read, but only dimensionValues reads it, once at
     * construction, so a later change to the box does not switch the preset.
     */
    private val isLargeModel
        get() = modelCollisionShape.isBoxLarger(1f)
    private val dimensionValues = if (isLargeModel) {
        DimensionValues.BIG
    } else {
        DimensionValues.SMALL
    }

    /**
     * Holds the start time of the current visible interval and is null while hidden; each closed
     * interval is added into accumulatedVisibleMillis.
     */
    private var visibleSinceMillis: Long? = null
    private var accumulatedVisibleMillis: Long = 0L

    // width
    private val floorAxisCuboid: LineRenderNode
    private val floorAxisLineB: LineRenderNode
    private val floorAxisLineA: LineRenderNode
    private val floorLabel: LabelNode

    // height
    private val standingAxisCuboid: LineRenderNode
    private val standingAxisLineA: LineRenderNode
    private val standingAxisLineB: LineRenderNode
    private val standingLabel: LabelNode

    // depth
    private val depthAxisCuboid: LineRenderNode
    private val depthAxisLineA: LineRenderNode
    private val depthAxisLineB: LineRenderNode
    private val depthLabel: LabelNode

    init {
        val collision = modelCollisionShape
        val c = collision.center
        val halfSize = collision.size.scaled(0.5f)
        // Worked example: centre (0, 0.5, 0) and size (1, 1, 2) give halfSize (0.5, 0.5, 1), so br
        // = (-0.5, 0, 1), brOpposite = (0.5, 0, 1), tr = (-0.5, 0, -1) and tl = (-0.5, 1, 1),
        // which are the corner br and its neighbours along x, z and y.
        val s = Vector3(-halfSize.x, -halfSize.y, halfSize.z)
        val br = Vector3.add(c, s)
        val brOpposite = Vector3.add(c, Vector3(halfSize.x, -halfSize.y, halfSize.z))
        val tr = Vector3.add(c, Vector3(-halfSize.x, -halfSize.y, -halfSize.z))
        val tl = Vector3.add(c, Vector3(-halfSize.x, halfSize.y, halfSize.z))

        // width
        val startP1 = Vector3(br.x, br.y, br.z + dimensionValues.modelSidePadding)
        // The width line runs from br to brOpposite, pushed toward +z by the padding; with padding
        // 0.1 the example gives (-0.5, 0, 1.1) to (0.5, 0, 1.1).
        val endP1 =
            Vector3(brOpposite.x, brOpposite.y, brOpposite.z + dimensionValues.modelSidePadding)

        // height
        val startP2 =
            Vector3(br.x - dimensionValues.modelSidePadding, br.y, br.z)
        // The height line runs from br up to tl, pushed toward -x; in the example it goes from
        // (-0.6, 0, 1) to (-0.6, 1, 1).
        val endP2 = Vector3(tl.x - dimensionValues.modelSidePadding, tl.y, tl.z)

        // depth
        val startP3 =
            Vector3(br.x - dimensionValues.modelSidePadding, br.y, br.z + dimensionValues.modelSidePadding)
        // The depth line runs from br back to tr, pushed toward both -x and +z so it stays off the
        // box edge; in the example it goes from (-0.6, 0, 1.1) to (-0.6, 0, -0.9).
        val endP3 =
            Vector3(tr.x - dimensionValues.modelSidePadding, tr.y, tr.z + dimensionValues.modelSidePadding)

        // width
        floorAxisCuboid = createAxisLine(
            startP1,
            endP1,
            dimensionValues.axisLineCuboidSizeX,
            dimensionValues.axisLineCuboidSizeY
        )
        // Each end marker is a short bar of axisEndMarkerLength placed on one endpoint; both width
        // markers look along +x, the direction of the width line.
        floorAxisLineB = LineRenderNode(
            axisLineMaterial,
            dimensionValues.axisEndMarkerLength,
            dimensionValues.axisLineCuboidSizeX,
            dimensionValues.axisLineCuboidSizeY
        ).apply {
            setLocalPosition(endP1)
            setLookDirection(Vector3.right())
        }
        floorAxisLineA = LineRenderNode(
            axisLineMaterial,
            dimensionValues.axisEndMarkerLength,
            dimensionValues.axisLineCuboidSizeX,
            dimensionValues.axisLineCuboidSizeY
        ).apply {
            setLocalPosition(startP1)
            setLookDirection(Vector3.right())
        }
        floorLabel = LabelNode(
            context,
            dimensionValues.labelSize,
            arModelSize.widthAlt.formatSize()
        ).apply {
            // The label sits at the midpoint of the width line, (0, 0, 1.1) in the example, and is
            // turned 270 degrees about x.
            val middleP = Vector3.add(startP1, endP1).scaled(0.5f)
            setLocalPosition(middleP)
            rotateBy(Quaternion(Vector3(1f, 0f, 0f), 270f))
        }

        // height
        standingAxisCuboid = createAxisLine(
            startP2,
            endP2,
            dimensionValues.axisLineCuboidSizeX,
            dimensionValues.axisLineCuboidSizeY
        )
        standingAxisLineA = LineRenderNode(
            axisLineMaterial,
            dimensionValues.axisEndMarkerLength,
            dimensionValues.axisLineCuboidSizeX,
            dimensionValues.axisLineCuboidSizeY
        ).apply {
            setLocalPosition(startP2)
            setLookDirection(Vector3.up())
        }
        standingAxisLineB = LineRenderNode(
            axisLineMaterial,
            dimensionValues.axisEndMarkerLength,
            dimensionValues.axisLineCuboidSizeX,
            dimensionValues.axisLineCuboidSizeY
        ).apply {
            setLocalPosition(endP2)
            setLookDirection(Vector3.up())
        }
        standingLabel = LabelNode(
            context,
            dimensionValues.labelSize,
            arModelSize.heightAlt.formatSize()
        ).apply {
            val middleP = Vector3.add(startP2, endP2).scaled(0.5f)
            setLocalPosition(middleP)
            // Two rotations are applied one after the other: first about x, then about z.
            rotateBy(Quaternion(Vector3(1f, 0f, 0f), 90f))
            rotateBy(Quaternion(Vector3(0f, 0f, 1f), 270f))
        }

        //depth
        depthAxisCuboid = createAxisLine(
            startP3,
            endP3,
            dimensionValues.axisLineCuboidSizeX,
            dimensionValues.axisLineCuboidSizeY
        ).apply {
            // After createAxisLine has aimed it, the depth bar gets an extra 135 degree turn about
            // z.
            rotateBy(Quaternion(Vector3(0f, 0f, 1f), 135f))
        }
        // Compared with the other axes, the depth markers swap the two cross-section arguments,
        // and they face the diagonal (1, 0, 1) rather than the line direction.
        depthAxisLineA = LineRenderNode(
            axisLineMaterial,
            dimensionValues.axisEndMarkerLength,
            dimensionValues.axisLineCuboidSizeY,
            dimensionValues.axisLineCuboidSizeX
        ).apply {
            setLocalPosition(startP3)
            setLookDirection(Vector3(1f, 0f, 1f).normalized())
        }
        depthAxisLineB = LineRenderNode(
            axisLineMaterial,
            dimensionValues.axisEndMarkerLength,
            dimensionValues.axisLineCuboidSizeY,
            dimensionValues.axisLineCuboidSizeX
        ).apply {
            setLocalPosition(endP3)
            setLookDirection(Vector3(1f, 0f, 1f).normalized())
        }
        depthLabel = LabelNode(
            context,
            dimensionValues.labelSize,
            arModelSize.depthAlt.formatSize()
        ).apply {
            // The depth label is only placed at the midpoint and gets no rotation.
            setLocalPosition(Vector3.add(startP3, endP3).scaled(0.5f))
        }

        // All twelve nodes are attached here, so they move with this node and follow its enabled
        // state.
        addChildren(
            //width
            floorAxisCuboid,
            floorAxisLineB,
            floorAxisLineA,
            floorLabel,
            //height
            standingAxisCuboid,
            standingAxisLineA,
            standingAxisLineB,
            standingLabel,
            //depth
            depthAxisCuboid,
            depthAxisLineA,
            depthAxisLineB,
            depthLabel
        )

        // These label offsets run after attaching. The floor and standing labels both use the
        // labelToFloorAxis values, while the depth label uses the labelToStandingAxis values. The
        // negated x values push labels further toward -x, the side the height and depth lines were
        // padded toward.
        floorLabel.offsetNodeY(dimensionValues.labelToFloorAxisOffsetY)
            .offsetNodeZ(dimensionValues.labelToFloorAxisOffsetZ)
        standingLabel.offsetNodeY(dimensionValues.labelToFloorAxisOffsetY)
            .offsetNodeX(-dimensionValues.labelToFloorAxisOffsetX)
        depthLabel.offsetNodeZ(dimensionValues.labelToStandingAxisOffsetZ)
            .offsetNodeX(-dimensionValues.labelToStandingAxisOffsetX)

        // This runs last, so an axis with missing text ends up disabled even though its nodes were
        // built and attached.
        hideMissingLabels(arModelSize)
    }

    /**
     * Null becomes an empty string and anything else gets " cm" appended; an empty input would
     * give " cm", but hideMissingLabels disables that label.
     */
    private fun String?.formatSize(): String {
        return if (this != null) "$this cm" else ""
    }

    /**
     * Each axis is checked on its own, and a null or empty size string disables that axis's bar,
     * both markers and its label.
     */
    private fun hideMissingLabels(arModelSize: ArModelSize) {
        if (arModelSize.widthAlt.isNullOrEmpty()) {
            hideFloorAxes()
        }
        if (arModelSize.depthAlt.isNullOrEmpty()) {
            hideDepthAxes()
        }
        if (arModelSize.heightAlt.isNullOrEmpty()) {
            hideStandingAxes()
        }
    }

    private fun setNodesEnabled(enabled: Boolean, vararg axisNodes: Node) = axisNodes.forEach {
        it.isEnabled = enabled
    }

    private fun createAxisLine(
        startVector: Vector3,
        endVector: Vector3,
        size: Float,
        height: Float
    ): LineRenderNode {
        // With startP1 and endP1 from the example, the centre is (0, 0, 1.1), the direction is
        // (-1, 0, 0) and the length is 1. The bar is centred between the two points and aimed
        // along the normalised direction, which points from end to start.
        val lineCenterVector = Vector3.add(startVector, endVector).scaled(0.5f)
        val direction = Vector3.subtract(startVector, endVector)
        val normal = direction.normalized()
        return LineRenderNode(axisLineMaterial, direction.length(), size, height).apply {
            setLocalPosition(lineCenterVector)
            setLookDirection(normal)
        }
    }

    private fun hideFloorAxes() =
        setNodesEnabled(false, floorAxisCuboid, floorAxisLineB, floorAxisLineA, floorLabel)

    private fun hideDepthAxes() =
        setNodesEnabled(false, depthAxisCuboid, depthAxisLineA, depthAxisLineB, depthLabel)

    private fun hideStandingAxes() =
        setNodesEnabled(false, standingAxisCuboid, standingAxisLineA, standingAxisLineB, standingLabel)

    /**
     * Worked example: shown at 1000, hidden at 4000 and shown again at 5000, a call at 6000
     * returns 3000 + 1000 = 4000.
     */
    fun getVisibleDurationMillis(): Long {
        val activeMillis = visibleSinceMillis
            ?.let { System.currentTimeMillis() - it }
            ?: 0L
        return accumulatedVisibleMillis + activeMillis
    }

    /**
     * Sceneform's isActive can be false even when the node is enabled, for example when the node
     * is not in an active scene.
     */
    fun isActiveNow(): Boolean {
        return isActive
    }

    /**
     * Repeated true calls keep the first start time, and a false call while already hidden adds
     * nothing, so no interval is counted twice.
     */
    fun setVisibleTracked(visible: Boolean) {
        isEnabled = visible

        if (visible) {
            if (visibleSinceMillis == null) {
                visibleSinceMillis = System.currentTimeMillis()
            }
        } else {
            visibleSinceMillis?.let {
                accumulatedVisibleMillis += System.currentTimeMillis() - it
                visibleSinceMillis = null
            }
        }
    }

    /**
     * Sizes for drawing the axes. BIG doubles both cross-section sizes and the marker length of
     * SMALL (0.0035 to 0.007, 0.00245 to 0.0049, 0.022 to 0.044), while the side padding stays the
     * same.
     */
    private enum class DimensionValues(
        val modelSidePadding: Float,
        val axisLineCuboidSizeX: Float,
        val axisLineCuboidSizeY: Float,
        val axisEndMarkerLength: Float,
        val labelSize: Float,
        val labelToFloorAxisOffsetX: Float,
        val labelToFloorAxisOffsetY: Float,
        val labelToFloorAxisOffsetZ: Float,
        val labelToStandingAxisOffsetX: Float,
        val labelToStandingAxisOffsetZ: Float,
    ) {
        SMALL(
            0.1f,
            0.0035f,
            0.00245f,
            0.022f,
            0.063f,
            0.03f,
            0.004f,
            0.03f,
            0.005f,
            0.005f
        ),
        BIG(
            0.1f,
            0.007f,
            0.0049f,
            0.044f,
            0.083f,
            0.037f,
            0.004f,
            0.037f,
            0.005f,
            0.005f
        )
    }

    companion object
}
