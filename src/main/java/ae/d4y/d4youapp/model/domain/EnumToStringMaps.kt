/*
 * Links string resource ids to Gender and SexualOrientation values in both directions, so a label
 * chosen on screen can become an enum value and back. Each map is built on first access. A lookup
 * with any other key returns null.
 */
package ae.d4y.d4youapp.model.domain

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender

val stringResToGenderMap: Map<Int, Gender> by lazy {
    mapOf(
        R.string.sex_screen_female to Gender.FEMALE,
        R.string.sex_screen_male to Gender.MALE,
    )
}

val genderToStringResMap: Map<Gender, Int> by lazy {
    mapOf(
        Gender.FEMALE to R.string.sex_screen_female,
        Gender.MALE to R.string.sex_screen_male,
    )
}

val stringResToSexualOrientationMap: Map<Int, SexualOrientation> by lazy {
    mapOf(
        R.string.sexual_orientation_hetero to SexualOrientation.HETERO,
        R.string.sexual_orientation_homo to SexualOrientation.HOMO,
        R.string.sexual_orientation_bi to SexualOrientation.BI,
    )
}
/**
 * This map must stay the exact inverse of the map above, so a value added to one needs a matching
 * entry in the other.
 */
val sexualOrientationToStringResMap: Map<SexualOrientation, Int> by lazy {
    mapOf(
        SexualOrientation.HETERO to R.string.sexual_orientation_hetero,
        SexualOrientation.HOMO to R.string.sexual_orientation_homo,
        SexualOrientation.BI to R.string.sexual_orientation_bi,
    )
}
