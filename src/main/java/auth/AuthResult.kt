package auth

/**
 * 認証の結果を表すクラス。
 */
sealed class AuthResult {

  /**
   * 認証成功を表す値クラス。
   *
   * @property token トークン。
   */
  data class Success(val token: String) : AuthResult()

  /**
   * 一時的なエラーを表す値クラス。
   *
   * @property error エラー。
   */
  data class TransientError(val error: Exception) : AuthResult()

  /**
   * 認証エラーを表す値クラス。
   *
   * @property error エラー。
   */
  data class AuthError(val error: Exception?) : AuthResult()
}
