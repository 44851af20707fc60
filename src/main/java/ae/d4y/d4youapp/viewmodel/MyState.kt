/*
 * A two-case status: NetworkStatusViewModel maps an available network to Fetched and an
 * unavailable one to Error.
 */
package ae.d4y.d4youapp.viewmodel

sealed class MyState{
    object Fetched: MyState()
    object Error: MyState()
}
