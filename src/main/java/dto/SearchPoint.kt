/*
 * Holds a latitude and longitude pair, each as a Double.
 */
package dto

data class SearchPoint(
    val latitude: Double,
    val longitude: Double
)
