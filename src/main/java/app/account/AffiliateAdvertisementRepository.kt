/*
 * Fetches affiliate advertisements and records their impressions through the API caller. Both
 * calls first throw NetworkConnectException when isNetworkAvailable reports no network, then run
 * the request on the IO dispatcher and turn failures into a thrown error.
 */
package app.account

import android.content.Context
import app.data.source.NotificationDataSource
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.SpecialDeals
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AffiliateAdvertisementRepository(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
) : NotificationDataSource {

    override suspend fun getAffiliateAdvertisements(): List<SpecialDeals> {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        // A successful response with a null body is not returned here and falls through to the
        // error handling below.
        return withContext(Dispatchers.IO) {
            val response = client.execute { it.getAffiliateAdvertisements() }

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // An empty body yields an empty list.
                    return@withContext body.map { item -> item.toEntity(context) }
                }
            }

            // A parsed error body is thrown tagged with the status, such as 404. A missing body or
            // a null parse result leads to the HttpException below.
            response.errorBody()
                ?.source()
                ?.let { errorConverter.parseWalkError(it) }
                ?.withCode(response.code())
                ?.let { throw it }

            throw HttpException(response)
        }
    }

    override suspend fun recordAffiliateAdvertisementImpression(id: Int) {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        withContext(Dispatchers.IO) {
            val response = client.execute { it.recordAffiliateAdvertisementImpression(id) }

            // Any successful status counts as recorded, and the body is never read.
            if (response.isSuccessful) {
                return@withContext
            }

            response.errorBody()
                ?.source()
                ?.let { errorConverter.parseWalkError(it) }
                ?.withCode(response.code())
                ?.let { throw it }

            throw HttpException(response)
        }
    }

}
