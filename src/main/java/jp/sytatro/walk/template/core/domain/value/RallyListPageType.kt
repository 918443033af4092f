/*
 * Enum of two rally list pages, each paired with a tab index.
 */
package jp.sytatro.walk.template.core.domain.value

enum class RallyListPageType(val tabPosition: Int) {
    Campaign(0),
    Finished(1);
}
