package app.account

import android.content.Context
import app.data.source.TargetDataSource
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionAnswerRequest
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionDetailResponse
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionImpressionResponse
import app.model.RewardType2
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.MissionDetail
import dto.MissionImpression
import dto.Missions
import dto.withCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * 미션 데이터 소스 구현.
 */
class MissionRepository(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val  errorConverter: WalkErrorParser,
) : TargetDataSource {

    override suspend fun postMissionAnswers(missionId: Long, answers: List<Long>): MissionDetail {
        // 네트워크 연결 상태 확인
        if (!isNetworkAvailable(context)) {
            // The network check runs on the caller's dispatcher, so no request is made when
            // offline.
            throw NetworkConnectException("Unable to connect to the network.")
        }
        // client.execute is called on Dispatchers.IO, and every result or exception leaves through
        // this block.
        return withContext(Dispatchers.IO) {
            val request = MissionAnswerRequest(answers)
            val resp: Response<MissionDetailResponse> = client.execute { api ->
                api.answerMission(missionId, request)
            }

            if (resp.isSuccessful) {
                // A 2xx response with a null body does not return here. It falls through to the
                // error-body parsing and usually ends in HttpException.
                resp.body()?.let { return@withContext it.toEntity(context) }
            }
            // 에러 본문에서 WalkError 메시지를 읽기 위해 errorBody 파싱
            resp.errorBody()?.source()
                ?.let{errorConverter.parseWalkError(it)}
                ?.let { throw it.withCode(resp.code()) }

            // This runs when the error body is absent or parseWalkError yields null. The status
            // code is then carried only by the HttpException.
            throw HttpException(resp)
        }
    }

    override suspend fun fetchCampaignMissions(page: Int): Missions {
        // 네트워크 연결 상태 확인
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        return withContext(Dispatchers.IO) {
            val resp = client.execute { api ->
                api.getCampaignMissions(page)
            }

            if (resp.isSuccessful) {
                resp.body()
                    ?.map { it.toEntity(context) }
                    ?.let { missions ->
                        // 보상이 Nothing 인 미션은 제거
                        val nonNothingMissions = missions.filter {
                            // Missions with a null reward are kept, because null is not equal to
                            // RewardType2.Nothing.
                            it.reward?.rewardType != RewardType2.Nothing
                        }

                        // The second argument is false only when no mission is left, either
                        // because the body was empty or because every mission had a Nothing
                        // reward. The page number is still carried through.
                        return@withContext if (nonNothingMissions.isEmpty()) {
                            Missions(nonNothingMissions, false, page)
                        } else {
                            Missions(nonNothingMissions, true, page)
                        }
                    }
            }
            // 에러 본문에서 WalkError 메시지를 읽기 위해 errorBody 파싱
            resp.errorBody()?.source()
                ?.let {errorConverter.parseWalkError(it)}
                ?.let { throw it.withCode(resp.code()) }
            // fallback
            throw HttpException(resp)
        }
    }

    override suspend fun fetchMissionDetail(missionId: Long): MissionDetail {
        // 네트워크 연결 상태 확인
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        return withContext(Dispatchers.IO) {
            val resp: Response<MissionDetailResponse> = client.execute { api ->
                api.getMissionDetail(missionId)
            }

            if (resp.isSuccessful) {
                resp.body()?.let { return@withContext it.toEntity(context) }
            }
            // 에러 본문에서 WalkError 메시지를 읽기 위해 errorBody 파싱
            resp.errorBody()?.source()
                ?.let{errorConverter.parseWalkError(it)}
                ?.let{ throw it.withCode(resp.code()) }

            throw HttpException(resp)
        }
    }

    override suspend fun recordMissionImpression(missionId: Long): MissionImpression {
        // 네트워크 연결 상태 확인
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        return withContext(Dispatchers.IO) {
            val resp: Response<MissionImpressionResponse> = client.execute { api ->
                api.recordMissionImpression(missionId)
            }

            if (resp.isSuccessful){
                // As in the other calls, a success response with no body is treated as an error.
                resp.body()
                    ?.let { return@withContext it.toEntity(context) }
            }
            // 에러 본문에서 WalkError 메시지를 읽기 위해 errorBody 파싱
            resp.errorBody()?.source()
                ?.let{errorConverter.parseWalkError(it)}
                ?.let{ throw it.withCode(resp.code()) }

            throw HttpException(resp)
        }
    }
}
