package errors

/**
 * HTTP statuses that carry a meaning of their own in the API's answers.
 */
enum class ErrorCodes(private val statusCode: Int) {
    /**
     * The request was understood but refused; the body is the API's WalkError.
     */
    WALK_ERROR(422);

    fun code(): Int = statusCode
}
