/*
 * Single-method callback interface that receives one value of type T.
 */
package ae.d4y.d4youapp.util

public interface Consumer<T> {
    fun accept(t: T)
}
