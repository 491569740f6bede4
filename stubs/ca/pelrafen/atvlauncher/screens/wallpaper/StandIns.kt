// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.wallpaper

import ca.pelrafen.atvlauncher.factory.StandInFactory

class WallpaperPickerFactory : StandInFactory()
class WallpaperPreviewFactory : StandInFactory()
