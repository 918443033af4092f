package app.data.source;

import dto.DailyStepCount;

import jp.sytatro.walk.template.core.domain.value.ChartRangeType;

import kotlin.coroutines.Continuation;

import app.model.Phase;

import org.threeten.bp.LocalDate;

/**
 * Suspend-style chart access. It has no network check, unlike most sources here.
 */
public interface ChartDataSource {
    Object clearChartCache(Continuation continuation);

    Object loadChart(Phase phase, Continuation continuation);

    Object loadChartRange(LocalDate localDate, LocalDate localDate2, ChartRangeType chartRangeType, Continuation continuation);

    Object loadChartSummary(Continuation continuation);

    Object refreshChart(Continuation continuation);

    Object resetChart(Continuation continuation);

    Object saveChartData(DailyStepCount dailyStepCount, Continuation continuation);
}
