/*
 * Immutable value pairing a package name with version code and name.
 */
package dto

data class AppConfig(
  val packageName: String,
  val versionCode: Int,
  val versionName: String
)
