/*
 * Value identifying a product by id, with a private type string.
 */
package dto

data class WalkProduct(val id: String, private val type: String)
