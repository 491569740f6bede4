// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.presenter

import ca.pelrafen.atvlauncher.factory.StandInFactory

class AppsPresenterFactory : StandInFactory()
class ClockPresenterFactory : StandInFactory()
class EditPresenterFactory : StandInFactory()
class FavoritesPresenterFactory : StandInFactory()
class FolderPresenterFactory : StandInFactory()
class InputsPresenterFactory : StandInFactory()
class MenuPresenterFactory : StandInFactory()
class NotificationPresenterFactory : StandInFactory()
class RecentsPresenterFactory : StandInFactory()
class SearchPresenterFactory : StandInFactory()
class SectionsPresenterFactory : StandInFactory()
class ShortcutsPresenterFactory : StandInFactory()
class WallpaperPresenterFactory : StandInFactory()
class WidgetPresenterFactory : StandInFactory()
