/*
 * Runs small suspend bodies for several screens, and the value of kind picks which body runs. Most
 * bodies show a pending message from a UI state in a snackbar and then clear that message in the
 * view model's state. One body shows a fixed report-received text and resets its flag, and one
 * creates a review and uploads its photos. create copies the captured values into a new instance,
 * invoke starts that instance, and invokeSuspend is a resumable state machine whose label records
 * where the body stopped at its last suspension. Values that must outlive a suspension are stored
 * in receiver or capturedFirst before the suspending call and read back when the body resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.background

import analytics.Analytics
import android.content.Context
import android.net.Uri
import app.auth.AuthUiState
import app.auth.AuthViewModel
import com.alperalbayrak.fountainpen.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import app.place.MapUiState
import app.place.MapViewModel
import app.place2.PlaceCreateUiState
import app.place2.PlaceCreateViewModel2 as PlaceCreateViewModel
import app.place2.PlaceEditUiState
import app.place2.PlaceCreateViewModel as PlaceEditViewModel
import app.placedetail.PlaceDetailUiState
import app.placedetail.PlaceDetailViewModel
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.review.ReviewCreateUiState
import app.review.ReviewCreateViewModel
import app.review.ReviewEditUiState
import app.review.ReviewEditViewModel
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.compose.showSnackbar
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 */
class CoroutineTask : SuspendLambda, da.e_2 {
    /**
     * Resume point of the running body. 0 means a fresh start, 1 means it stopped at its first
     * suspending call, and 2 (kind 12 only) means it stopped inside the photo upload loop. Any
     * other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and never changed; both create and invokeSuspend branch on it, and an
     * unlisted value throws "Unknown kind".
     */
    @JvmField
    val kind: Int

    /**
     * A var because kind 12 reuses it to hold the photo iterator across upload suspensions. The
     * other kinds only read the value captured at construction.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * For most kinds this is the view model. For kind 9 it is the MutableState holding the detail
     * UI state, and for kind 12 it is the form snapshot.
     */
    @JvmField
    val capturedThird: Any?

    @JvmField
    val capturedSecond: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Builds a fresh instance with label 0 that shares this instance's captured values and takes
     * the given continuation as its completion; value is not used. The constructor is picked by
     * how each kind lays out its captured values.
     */
    override fun create(value: Any?, continuation: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = continuation as Continuation<Any?>
        when (kind) {
            // These kinds keep everything in the three captured fields, so receiver starts null
            // and is filled only while the body runs.
            1, 3, 4, 5, 8, 10, 11, 13, 14 ->
                return CoroutineTask(capturedFirst, capturedSecond, capturedThird, completion, kind)
            // These kinds carry an input in receiver as well, so it is copied along with the other
            // three fields.
            7, 9, 15, 18 ->
                return CoroutineTask(receiver, capturedFirst, capturedSecond, capturedThird, completion, kind)
            // Only the view model and the form snapshot are copied. receiver and capturedFirst are
            // overwritten during the run with the review id and the photo iterator, so a new run
            // must not inherit them.
            12 -> return CoroutineTask(capturedSecond, capturedThird, completion, 12)
            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }

    /**
     * Each call makes a fresh copy through create and runs its body at once with a successful Unit
     * result, so this instance's own label is never advanced. The returned value is either the
     * suspension marker or Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<Any?>) as CoroutineTask
        return when (kind) {
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a call inside the body suspends; the caller later re-enters
     * with the result of that call and label already advanced. Returns Unit once the body
     * finishes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val done = Unit
        when (kind) {
            // Reads the pending auth message when the body runs; when it is null, nothing is shown
            // and nothing changes. Otherwise the body shows the message in the snackbar and clears
            // it in the view model's state.
            1 -> {
                val viewModel: AuthViewModel
                // A nonzero label means this is a resume after the snackbar call, so the body
                // skips straight to clearing the message.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Locals do not survive a suspension, so the view model is read back from
                    // receiver, where the fresh-start branch stored it.
                    viewModel = receiver as AuthViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    // The message is taken from the MutableState's value at run time, not at
                    // capture time.
                    val message = ((capturedFirst as MutableState<Any?>).value as AuthUiState).message ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as AuthViewModel
                    receiver = viewModel
                    // Set before the call so that a later resume takes the branch above instead of
                    // showing the snackbar again.
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                // Clearing happens both after an immediate return and after a resume, so the
                // message is cleared only once the snackbar call has completed.
                val state = viewModel.state
                // Read, copy with the field cleared, and compareAndSet. The loop retries until no
                // other write lands between the read and the swap, so concurrent changes to other
                // fields are kept.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as AuthUiState).copy(message = null))) break
                }
                return done
            }
            // Same flow as kind 1, but the map screen's error field is shown and then cleared
            // through the view model's _uiState.
            3 -> {
                val viewModel: MapViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as MapViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val message = ((capturedFirst as MutableState<Any?>).value as MapUiState).error ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as MapViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel._uiState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as MapUiState).copy(error = null))) break
                }
                return done
            }
            // Same flow as kind 1 for the place-create screen, clearing message in the view
            // model's state.
            4 -> {
                val viewModel: PlaceCreateViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as PlaceCreateViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val message = ((capturedFirst as MutableState<Any?>).value as PlaceCreateUiState).message ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as PlaceCreateViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.state
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as PlaceCreateUiState).copy(message = null))) break
                }
                return done
            }
            // Same flow, but the PlaceEditUiState lives in the view model's searchState, and its
            // message field is cleared there.
            5 -> {
                val viewModel: PlaceEditViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as PlaceEditViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val message = ((capturedFirst as MutableState<Any?>).value as PlaceEditUiState).message ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as PlaceEditViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.searchState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as PlaceEditUiState).copy(message = null))) break
                }
                return done
            }
            // Same flow for the place detail screen, clearing message through _uiState.
            8 -> {
                val viewModel: PlaceDetailViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as PlaceDetailViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val message = ((capturedFirst as MutableState<Any?>).value as PlaceDetailUiState).message ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as PlaceDetailViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel._uiState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as PlaceDetailUiState).copy(message = null))) break
                }
                return done
            }
            // The layout differs here: receiver holds the SnackbarHostState, capturedFirst a
            // Context, capturedSecond the view model and capturedThird the MutableState.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    // Does nothing unless the current detail state has reportReceived set.
                    if (!((capturedThird as MutableState<Any?>).value as PlaceDetailUiState).reportReceived) {
                        return done
                    }
                    val snackbarHostState = receiver as SnackbarHostState
                    // The text comes from a string resource, not from the state, so the state only
                    // carries a flag.
                    val text = (capturedFirst as Context).getString(R.string.place_detail_report_received)
                    label = 1
                    if (snackbarHostState.showSnackbar(text, this) === suspended) {
                        return suspended
                    }
                }
                // After the snackbar call completes, reportReceived is reset to false with the
                // same compareAndSet retry loop used elsewhere.
                val state = (capturedSecond as PlaceDetailViewModel)._uiState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as PlaceDetailUiState).copy(reportReceived = false))) break
                }
                return done
            }
            // Same flow for the profile screen, clearing error through uiState.
            10 -> {
                val viewModel: ProfileViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as ProfileViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val message = ((capturedFirst as MutableState<Any?>).value as ProfileUiState).error ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as ProfileViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.uiState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as ProfileUiState).copy(error = null))) break
                }
                return done
            }
            // Same flow for the review-create screen, showing and then clearing error through
            // _uiState.
            11 -> {
                val viewModel: ReviewCreateViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as ReviewCreateViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val error = ((capturedFirst as MutableState<Any?>).value as ReviewCreateUiState).error ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as ReviewCreateViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(error, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel._uiState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as ReviewCreateUiState).copy(error = null))) break
                }
                return done
            }
            // Rating, text and photo URIs come from the form snapshot captured at launch, not from
            // the view model's current state.
            12 -> {
                // Creates the review, uploads its photos and logs the result.
                val form = capturedThird as ReviewCreateUiState
                val rating = form.rating
                val photos = form.photoUris
                val viewModel = capturedSecond as ReviewCreateViewModel
                val state = viewModel._uiState
                // On a resume, only labels 1 and 2 are valid, and the loading flag is not set
                // again.
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // On a fresh start, isLoading is set and any old error is cleared before any
                    // repository call.
                    q9.n_2.z(result)
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value, (value as ReviewCreateUiState).copy(isLoading = true, error = null))) break
                    }
                }
                // Any exception from creating the review, uploading, or logging ends in the catch
                // block below, so isLoading is always reset on failure.
                try {
                    val photoIterator: Iterator<*>
                    val reviewId: String
                    // Label 2 is a resume after one upload. The iterator and review id are
                    // restored from the fields saved before that upload, the finished upload is
                    // logged, and the loop then continues with the next URI.
                    if (label == 2) {
                        photoIterator = capturedFirst as Iterator<*>
                        reviewId = receiver as String
                        q9.n_2.z(result)
                        Analytics.logPhotoUpload("review")
                    } else {
                        val created: Any?
                        if (label == 1) {
                            q9.n_2.z(result)
                            created = result.getOrThrow()
                        } else {
                            val repository = viewModel.reviewRepository
                            val placeId = viewModel.placeId
                            // The review text is trimmed before it is sent.
                            val text = form.text.trim().toString()
                            label = 1
                            // The createReview call runs with this object as its continuation. If
                            // it suspends, this method later resumes with label 1 and the created
                            // id in result.
                            created = suspend { repository.createReview(placeId, rating, text) }.startCoroutineUninterceptedOrReturn(this)
                            if (created === suspended) {
                                return suspended
                            }
                        }
                        // The result of createReview is used as the review id for every photo
                        // upload.
                        reviewId = created as String
                        photoIterator = photos.iterator()
                    }
                    while (photoIterator.hasNext()) {
                        val uri = photoIterator.next() as Uri
                        // A URI with no entry in photoBytes is skipped without uploading or
                        // logging, yet it still counts toward photo_count below.
                        val bytes = viewModel.photoBytes[uri.toString()] as ByteArray? ?: continue
                        val photoRepository = viewModel.photoRepository
                        // The review id and iterator go into fields before the upload, because the
                        // resumed call at label 2 reads them back from there.
                        receiver = reviewId
                        capturedFirst = photoIterator
                        label = 2
                        // If the upload suspends, the method returns here. The matching
                        // logPhotoUpload then runs in the label 2 branch instead of on the next
                        // line.
                        if (suspend { photoRepository.uploadPhoto(bytes, "review", reviewId) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        Analytics.logPhotoUpload("review")
                    }
                    // Both values come from the form's URI list, not from the number of uploads.
                    // For example, 3 URIs with bytes for 2 give 2 uploads, has_photos 1 and
                    // photo_count 3, while an empty list gives 0 and 0.
                    val empty = photos.isEmpty()
                    val size = photos.size
                    val firebaseAnalytics: FirebaseAnalytics = Analytics.getAnalytics()
                    val parameters = ParametersBuilder()
                    parameters.param("rating", rating.toLong())
                    parameters.param("has_photos", if (!empty) 1L else 0L)
                    parameters.param("photo_count", size.toLong())
                    // The review_created event is logged only after every photo has been handled.
                    firebaseAnalytics.logEvent("review_created", parameters.bundle)
                    // submitted is set to true only on full success, in the same step that clears
                    // isLoading.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value, (value as ReviewCreateUiState).copy(isLoading = false, submitted = true))) break
                    }
                    return done
                } catch (exception: Exception) {
                    // On failure the error holds the exception's message, which may be null, and
                    // submitted stays unchanged.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value, (value as ReviewCreateUiState).copy(isLoading = false, error = exception.message))) break
                    }
                    return done
                }
            }
            // Same flow for the review-edit screen, clearing error through _uiState.
            13 -> {
                val viewModel: ReviewEditViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as ReviewEditViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val message = ((capturedFirst as MutableState<Any?>).value as ReviewEditUiState).error ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as ReviewEditViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel._uiState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as ReviewEditUiState).copy(error = null))) break
                }
                return done
            }
            // Same flow for the settings screen, clearing error through uiState.
            14 -> {
                val viewModel: SettingsViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    viewModel = receiver as SettingsViewModel
                    q9.n_2.z(result)
                } else {
                    q9.n_2.z(result)
                    val message = ((capturedFirst as MutableState<Any?>).value as SettingsUiState).error ?: return done
                    val snackbarHostState = capturedSecond as SnackbarHostState
                    viewModel = capturedThird as SettingsViewModel
                    receiver = viewModel
                    label = 1
                    if (snackbarHostState.showSnackbar(message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.uiState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as SettingsUiState).copy(error = null))) break
                }
                return done
            }
            else -> throw IllegalStateException("Unknown kind: $kind")
        }
    }

    /**
     * The arity passed to the superclass is 2 in every constructor. This one also fills receiver
     * for kinds that carry an input there.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        capturedFirst = first
        capturedSecond = second
        capturedThird = third
    }

    /**
     * receiver stays null until the body stores the view model in it before its first suspension.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
        capturedThird = third
    }

    /**
     * Leaves receiver and capturedFirst null. Kind 12 fills them only with the review id and
     * iterator during its upload loop.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        capturedSecond = second
        capturedThird = third
    }
}
