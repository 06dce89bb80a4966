/*
 * Immutable ad error value; equality and hashing cover code, message and domain.
 */
package ads

data class PhAdError(val code: Int, val message: String, val domain: String)
