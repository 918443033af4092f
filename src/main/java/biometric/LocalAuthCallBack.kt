package biometric

/**
 * Outcome of a local (biometric or device credential) authentication.
 */
interface LocalAuthCallBack {
    fun onSuccess()

    fun onError(errorCode: Int, message: CharSequence)

    fun onCancel()

    /**
     * A rejected attempt; the prompt stays open for another try, so nothing has to happen here.
     */
    fun onFailed() {}
}
