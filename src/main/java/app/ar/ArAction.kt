package app.ar

import app.catalog.Product2
import app.catalog.SimpleProduct

/**
 * The actions of the AR screen's view model (ar.braronix.ArVariantsViewModel) and its [ArReducer].
 */
sealed class ArAction

/** The simple the AR screen opened with: its colour variants are loaded. */
class LoadColorVariantsAction(val simple: SimpleProduct) : ArAction()

/** A colour variant was tapped. */
class SelectSimpleAction(val sku: String) : ArAction()

/** ARCore's tracking failure reason of a frame ("NONE" when there is none), with the session start. */
class DispatchTrackingErrorAction(val name: String, val startTime: Long) : ArAction()

/** A tracking failure the screen shows. */
class TrackingErrorAction(val name: String) : ArAction()

class UpdateSimpleAction(val simple: SimpleProduct) : ArAction()

class UpdateColorVariantsAction(val products: List<Product2>, val sku: String) : ArAction()

object ModelAddedAction : ArAction()

object ModelTrackingLostAction : ArAction()

object ShowBlockingErrorAction : ArAction()

object ShowNoArModelForSimpleAction : ArAction()

object ColorDeviationCheckAction : ArAction()

object ShowColorDeviationLongAction : ArAction()

object ShowColorDeviationShortAction : ArAction()

object CloseArAction : ArAction()
