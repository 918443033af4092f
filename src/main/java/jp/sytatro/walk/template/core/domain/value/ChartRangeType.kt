package jp.sytatro.walk.template.core.domain.value

/**
 * グラフの表示種別
 */
enum class ChartRangeType {
    /** 週間 */
    Weekly,

    /** 月間 */
    Monthly,

    /** 年間 */
    Yearly,
}
