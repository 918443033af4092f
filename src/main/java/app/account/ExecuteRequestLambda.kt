package app.account

import dto.withCode
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class ExecuteRequestLambda(
    private val repo: AppRepository,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts the policy consent with the id fixed at construction; a non-2xx status throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = repo.client.execute(TimedAction(id))
        if (!response.isSuccessful) {
            val error = response.errorBody()?.source()
                ?.let { repo.errorConverter.parseWalkError(it) }
            if (error != null) throw error.withCode(response.code())
            throw HttpException(response)
        }
    }
}
