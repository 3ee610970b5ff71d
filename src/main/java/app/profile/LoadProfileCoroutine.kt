package app.profile

// Variant 0 collects the repository's user channel, variant 1 its user flow
class LoadProfileCoroutine(val variant: Int, val viewModel: ProfileViewModel) {
    /**
     * Suspends for as long as the collected source keeps emitting. It ends only on completion or
     * cancellation.
     */
    suspend fun run() {
        when (variant) {
            0 -> viewModel.authRepository.userChannel.collect(ProfileCollector(viewModel, 0))
            else -> viewModel.authRepository.user.collect(ProfileCollector(viewModel, 1))
        }
    }
}
