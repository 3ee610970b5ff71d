/*
 * Exposes the platform MeasurementManager as suspend functions. Each manager call runs inside
 * suspendCancellableCoroutine with a new ImmediateExecutor and a ContinuationOutcomeReceiver built
 * on that continuation, so the caller stays suspended until the receiver is invoked. The three
 * submit methods call UnsupportedMeasurement instead of the manager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import compat.ImmediateExecutor
import compat.UnsupportedMeasurement
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationOutcomeReceiver

/**
 * Suspending wrapper around [MeasurementManager].
 */
class MeasurementClient(context: Context) {
    /**
     * Looked up once per client. The declared type is non-null, so a null from getSystemService
     * throws here, at construction.
     */
    private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun submitRequest(request: MeasurementRequest) {
        suspendCancellableCoroutine<Any?> {
            UnsupportedMeasurement.submitRequest()
        }
    }

    /**
     * Yields the manager's status constant, MEASUREMENT_API_STATE_ENABLED or
     * MEASUREMENT_API_STATE_DISABLED.
     */
    suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { c ->
            manager.getMeasurementApiStatus(
                ImmediateExecutor(),
                ContinuationOutcomeReceiver(c),
            )
        }

    /**
     * Completes with Unit, and the value the receiver delivers is discarded.
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent) {
        suspendCancellableCoroutine<Any> { c ->
            manager.registerSource(
                uri,
                inputEvent,
                ImmediateExecutor(),
                ContinuationOutcomeReceiver(c),
            )
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { c ->
            manager.registerTrigger(
                uri,
                ImmediateExecutor(),
                ContinuationOutcomeReceiver(c),
            )
        }
    }

    suspend fun submitSourceRequest(request: SourceRequest) {
        suspendCancellableCoroutine<Any?> {
            UnsupportedMeasurement.submitSourceRequest()
        }
    }

    suspend fun submitTriggerRequest(request: TriggerRequest) {
        suspendCancellableCoroutine<Any?> {
            UnsupportedMeasurement.submitTriggerRequest()
        }
    }
}
