/*
 * Stateless singleton marker for an outcome that carries no data.
 */
package ae.d4y.d4youapp.data.repository.data

object Success
