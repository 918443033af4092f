package jp.sytatro.walk.template.account.items

/**
 * The paging buttons of the bonus calendar header.
 */
enum class CalendarPaging {
    PreviousMonth,
    NextMonth,
}
