package app.network

/**
 * The backend's operations. Each is sent as POST <base>/api/<name> with its parameters as a JSON
 * object.
 */
enum class ApiEndpoint {
    CREATE_PLACE,
    GET_PLACE_DETAIL,
    GET_PLACES_BY_VIEWPORT,
    GET_USER_PLACES,
    UPDATE_PLACE,
    CREATE_REVIEW,
    GET_REVIEWS_FOR_PLACE,
    GET_USER_REVIEWS,
    UPDATE_REVIEW,
    DELETE_REVIEW,
    GET_PHOTO_UPLOAD_URL,
    CONFIRM_PHOTO_UPLOAD,
    CREATE_USER_PROFILE,
    UPDATE_FCM_TOKEN,
    REQUEST_ACCOUNT_DELETION,
    REPORT_PLACE,
}
