/*
 * Lists three orientation constants that carry no extra fields.
 */
package ae.d4y.d4youapp.model.domain

enum class SexualOrientation {
    HETERO,
    HOMO,
    BI
}
