// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.settings.page

import ca.pelrafen.atvlauncher.factory.StandInFactory

class AboutPageFactory : StandInFactory()
class AdvancedPageFactory : StandInFactory()
class AppearancePageFactory : StandInFactory()
class AppsPageFactory : StandInFactory()
class BackgroundPageFactory : StandInFactory()
class BackupPageFactory : StandInFactory()
class GeneralPageFactory : StandInFactory()
class InputsPageFactory : StandInFactory()
class SectionsPageFactory : StandInFactory()
