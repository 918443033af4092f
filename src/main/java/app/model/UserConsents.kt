package app.model

import jp.sytatro.walk.template.core.domain.entity.UserConsent

/**
 * The policy consents the user still has to give.
 */
typealias UserConsents = List<UserConsent>
