/*
 * Runs one of several suspend bodies, chosen by the branch number given at construction; invoke
 * dispatches on it, and branches 0, 1 and 20 have bodies here. Branches 0 and 1 work on a
 * ProfileViewModel's uiState, and branch 20 sends a token through a MainActivity's auth
 * repository. Every change to uiState goes through a compareAndSet retry loop, so an update made
 * by another writer between the read and the write is not overwritten.
 */
package app.profile

import app.network.ApiEndpoint as CloudFunction
import com.callevo.obvivik.MainActivity
import com.callevo.obvivik.data.model.Review
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suspend block shared by several call sites.
 *
 * `branch` picks which body runs:
 * 0 deleteReview, 1 loadReviews, 2 launchFlow, 3 updateRating, 4
 * updateCardPosition, 5 updateBounds, 6 updateAnchor, 7 collectDispatch,
 * 8 scheduleDismiss, 9 collectPlaces, 10 awaitCall, 11 awaitCallAlt,
 * 12 runWithDelay, 13 dispatchAction, 14 dispatchAction2, 15 handleAuthEvents,
 * 16 handleAuthState, 17 emitValue, 18 startSync, 19 injectMembersTask,
 * 20 syncFcmToken, 21 collectListState, 22 registerWebSourcesTask, 23
 * watchLocation, 24 collectSuspend, 25 launchSuspend.
 *
 * Branches that work on the lambda receiver take it from [invoke]; the others
 * read the values given at construction.
 */
class SuspendTask(
    private val target: Any?,
    private val argument: Any?,
    private val branch: Int,
) : suspend (Any?) -> Unit {

    /**
     * Builds a task with no target; the argument and branch are passed straight through.
     */
    constructor(argument: Any?, branch: Int) : this(null, argument, branch)

    /**
     * Fixes branch 1, so invoking the result runs loadReviews against this view model.
     */
    constructor(viewModel: ProfileViewModel) : this(viewModel, null, 1)

    /**
     * None of the dispatched bodies reads the receiver; any branch other than 0, 1 or 20 throws
     * IllegalStateException.
     */
    override suspend fun invoke(receiver: Any?) {
        when (branch) {
            0 -> deleteReview()
            1 -> loadReviews()
            20 -> syncFcmToken()
            else -> throw IllegalStateException("Unknown branch: $branch")
        }
    }

    /**
     * Deletes on the server first and edits local state only after that succeeds, so a failed
     * request leaves the list intact and just records the error.
     */
    private suspend fun deleteReview(): Any? {
        val reviewId = argument as String
        val vm = target as ProfileViewModel
        val flow: MutableStateFlow<ProfileUiState> = vm.uiState
        try {
            vm.reviewRepository.networkService.request(CloudFunction.DELETE_REVIEW, mapOf("reviewId" to reviewId))
        } catch (e: Exception) {
            updateError(flow, e.message); return Unit
        }
        try {
            while (true) {
                val current = flow.value
                val updated = current.reviews.filter { review: Review -> review.id != reviewId }
                // The loop retries until no other write landed in between; for example, ids [a, b,
                // c] with reviewId b become [a, c], and an id not in the list leaves the same
                // contents.
                if (flow.compareAndSet(current, current.copy(reviews = updated))) return Unit
            }
        } catch (e: Exception) {
            updateError(flow, e.message)
        }
        return Unit
    }

    private suspend fun loadReviews(): Any? {
        val vm = target as ProfileViewModel
        val flow = vm.uiState
        // Sets the loading flag and clears any earlier error before fetching, so a stale message
        // is not shown while waiting.
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(current, current.copy(isLoading = true, error = null))) break
        }
        try {
            val places = vm.placeRepository.getUserPlaces()
            // The two fetches run one after the other; if either throws, neither result is stored
            // and the catch records the message.
            val reviews = vm.reviewRepository.getUserReviews()
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(
                        current,
                        current.copy(places = places, reviews = reviews, isLoading = false),
                    )
                ) break
            }
        } catch (e: Exception) {
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(current, current.copy(isLoading = false, error = e.message))) break
            }
        }
        return Unit
    }

    /**
     * Keeps every other field and replaces only the error, so a null message clears it.
     */
    private fun updateError(flow: MutableStateFlow<ProfileUiState>, message: String?) {
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(current, current.copy(error = message))) break
        }
    }

    /**
     * Any failure, including a null argument, is caught and ignored, so a failed sync reports
     * nothing to the caller.
     */
    private suspend fun syncFcmToken(): Any? {
        try {
            (target as MainActivity).authRepository
                .networkService
                .request(CloudFunction.UPDATE_FCM_TOKEN, mapOf("token" to (argument as String?)!!))
        } catch (e: Exception) {
        }
        return Unit
    }

}
