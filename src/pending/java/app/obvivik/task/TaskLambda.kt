package app.obvivik.task

import analytics.Analytics
import com.callevo.obvivik.MainActivity
import com.callevo.obvivik.data.model.Place
import com.callevo.obvivik.data.model.Review
import functions.CloudFunction
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.place2.PlaceCreateViewModel
import app.review.ReviewEditViewModel
import app.settings.SettingsViewModel

/** Coroutine bodies for view models, UI nodes and the main activity, selected by [kind]. */
class TaskLambda(
    val captured: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The cast on captured must match kind; any other pairing throws ClassCastException before any
     * work starts.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val owner = captured as f0.j_2
                coroutineScope(f0.i_2(owner, null, 0))
                Unit
            }
            1 -> {
                val viewModel = captured as PlaceCreateViewModel
                // Loading is raised before the fetch, and both the success and the failure path
                // lower it again.
                viewModel.searchState.update { it.copy(isLoading = true) }
                try {
                    val place: Place = viewModel.placeRepository.getPlace(viewModel.placeId)
                    viewModel.searchState.update {
                        it.copy(name = place.name, address = place.address, isLoading = false)
                    }
                } catch (e: Exception) {
                    // e.message can be null, so error may be cleared instead of set.
                    viewModel.searchState.update { it.copy(isLoading = false, error = e.message) }
                }
                Unit
            }
            2 -> {
                val owner = captured as f5.o_2
                val source = p0.e_2.T(b9.s1_2(owner, 5))
                // each new value from the source restarts the transform; -2 is the buffered capacity
                val transform = ra.n_2(a0.h(owner, null, 23), null)
                sa.j_2(transform, source, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND).c(f5.j_2(owner))
                Unit
            }
            3 -> {
                val viewModel = captured as ReviewEditViewModel
                viewModel.uiState.update { it.copy(isLoading = true) }
                try {
                    val reviews: List<Review> = viewModel.reviewRepository.getReviews(viewModel.placeId)
                    // The review is picked by id from all reviews of the place, so an unknown id
                    // ends in the error branch, not an exception.
                    val review = reviews.firstOrNull { it.id == viewModel.reviewId }
                    if (review != null) {
                        viewModel.uiState.update {
                            it.copy(
                                rating = review.rating,
                                comment = review.comment,
                                photoUrl = review.photoUrl,
                                isLoading = false,
                            )
                        }
                    } else {
                        viewModel.uiState.update { it.copy(isLoading = false, error = "Review not found") }
                    }
                } catch (e: Exception) {
                    viewModel.uiState.update { it.copy(isLoading = false, error = e.message) }
                }
                Unit
            }
            4 -> {
                val viewModel = captured as SettingsViewModel
                val authRepository = viewModel.authRepository
                // A stale error is cleared so a retry starts clean.
                viewModel.uiState.update { it.copy(isLoading = true, error = null) }
                try {
                    // If this call throws, signOut and the currentUser reset are skipped and the
                    // user stays signed in with the error shown.
                    authRepository.functionsClient.call(CloudFunction.REQUEST_ACCOUNT_DELETION, emptyMap())
                    Analytics.get().logEvent("delete_account_requested", null)
                    authRepository.auth.signOut()
                    // currentUser is reset only after signOut has returned.
                    authRepository.currentUser.set(null)
                    viewModel.uiState.update { it.copy(isLoading = false, isAccountDeleted = true) }
                } catch (e: Exception) {
                    viewModel.uiState.update { it.copy(isLoading = false, error = e.message) }
                }
                Unit
            }
            5 -> {
                // Waits 16 ms, roughly one 60 Hz frame, then hands f the current System.nanoTime
                // value and returns whatever f returns.
                delay(16L)
                val f = captured as Function1<Any?, Any?>
                val nanos = System.nanoTime()
                f.invoke(nanos)
            }
            6 -> {
                q.t0_2.p(captured as q.t0_2)
                Unit
            }
            7 -> {
                val owner = captured as r.q_2
                val first = kotlin.jvm.internal.u_2()
                val second = kotlin.jvm.internal.u_2()
                val third = kotlin.jvm.internal.u_2()
                owner.r.a().c(d0.o_2(first, second, third, owner, 1))
                Unit
            }
            8 -> {
                a.a_2.B(captured as r.w_2, null)
                Unit
            }
            9 -> {
                val node = captured as r.k0_2
                // alternates between receiving from B and, while w is set, calling it on the next frame
                while (true) {
                    // Each pass waits on B first, so w is checked again only after B.a() returns.
                    node.B?.a()
                    if (node.w != null) {
                        p0.e_2.F(coroutineContext).c(p0.t0_2(r.i_2.d, 0))
                        node.w?.let { (it as r.w0_2).d() }
                    }
                }
            }
            10 -> {
                val node = captured as t1.b0_2
                node.t.invoke(node)
                Unit
            }
            11 -> {
                (captured as MainActivity).authRepository.restoreSession()
                Unit
            }
            else -> {
                (captured as w4.a_2).a.b()
            }
        }
    }
}
