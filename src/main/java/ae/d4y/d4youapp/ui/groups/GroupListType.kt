/*
 * Enumerates three group list kinds, named ALL, MY and INVITES.
 */
package ae.d4y.d4youapp.ui.groups

enum class GroupListType {
  ALL,
  MY,
  INVITES;
}
