// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.settings

import ca.pelrafen.atvlauncher.factory.StandInFactory

class SettingsFragmentFactory : StandInFactory()
