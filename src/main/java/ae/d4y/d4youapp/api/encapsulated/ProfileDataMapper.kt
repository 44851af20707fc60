/*
 * Maps a GetProfileResponseV2.Response to a Profile by delegating to its toProfile conversion.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.response.GetProfileResponseV2

internal object ProfileDataMapper : (GetProfileResponseV2.Response) -> Profile {

    override fun invoke(profileData: GetProfileResponseV2.Response): Profile = profileData.toProfile()
}
