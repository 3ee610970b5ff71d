package report

/** Why a place is reported: [label] is shown in the report sheet, the name is sent as the report's type. */
enum class ReportReason(val label: String) {
    WRONG_LOCATION("Wrong location"),
    CLOSED("Closed or does not exist"),
    INAPPROPRIATE("Inappropriate content"),
    SPAM("Spam"),
    OTHER("Other");

    companion object {
        val all = entries
    }
}
