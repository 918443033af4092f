/*
 * Three registration kinds: account only, premium only, or both.
 */
package jp.sytatro.walk.template.core.domain.value

enum class AccountRegisterType {
    /** アカウント登録のみ */
    Account,
    /** プレミアム会員登録のみ */
    Premium,
    /** アカウント登録とプレミアム会員登録 */
    BothAccountAndPremium,
}
