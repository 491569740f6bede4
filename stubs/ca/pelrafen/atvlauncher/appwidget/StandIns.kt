// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.appwidget

import ca.pelrafen.atvlauncher.factory.StandInFactory
import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class AppWidgetFavoriteConfigureActivityFactory : StandInFactory()
class AppWidgetFavoriteConfigureActivity__Factory : StandInMemberInjector()
