/*
 * No-op success callback taking an Int that it ignores entirely.
 */
package ae.d4y.d4youapp.api.encapsulated

val SignUp2SuccessHandler: (Int)->Unit = {}
