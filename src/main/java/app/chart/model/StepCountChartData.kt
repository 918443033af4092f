package app.chart.model

import dto.DailyStepCount

data class StepCountChartData(
    val stepCounts: List<DailyStepCount>,
    val barEntities: List<BarEntity>,
    val dateLabels: List<String>,
    val averageStepCount: Int,
    val pageNo: Int,
)
