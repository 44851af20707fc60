/*
 * Ignores the list of FleaMarketPhotos passed in, whether empty or not.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.FleaMarketPhotos

internal object AddPhotoFleaMarketListHandler : (List<FleaMarketPhotos>) -> Unit by {}
