/*
 * Resolves a Toothpick Factory for a requested class in two steps. The constructor fills a map
 * from binary class name to an integer index, and getFactory turns that index into a newly built
 * factory through a switch with one case per index. The map is written only during construction
 * and only read afterwards, so the constructor must finish before any lookup. A class whose name
 * is absent from the map, or whose index has no case, gets no factory here and is handed to the
 * child registries kept by AbstractFactoryRegistry, whose answer is returned unchanged.
 */
package ca.pelrafen.atvlauncher.factory;

import ca.pelrafen.atvlauncher.LauncherApplicationFactory;
import ca.pelrafen.atvlauncher.LauncherSettingsFactory;
import ca.pelrafen.atvlauncher.appwidget.AppWidgetFavoriteConfigureActivityFactory;
import ca.pelrafen.atvlauncher.data.DataRepositoryFactory;
import ca.pelrafen.atvlauncher.screens.icon.picker.IconPickerFactory;
import ca.pelrafen.atvlauncher.screens.launcher.LauncherActivityFactory;
import ca.pelrafen.atvlauncher.screens.launcher.data.source.AppSourceFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.apps.AppsFragmentFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.EditFragmentFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.ConfirmStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateMachineFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.FocusStatesFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.IdleStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.MoveStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.RemoveStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.RenameStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.ResizeStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.SelectStateFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.FolderDialogFragmentFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.item.FolderItemAdapterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.item.FolderItemFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.item.FolderItemViewFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.inputs.InputsFragmentFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.shortcuts.ShortcutsFragmentFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.shortcuts.item.ShortcutItemAdapterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.shortcuts.item.ShortcutItemFactory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.shortcuts.item.ShortcutItemViewFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.AppsPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.ClockPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.EditPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.FavoritesPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.FolderPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.InputsPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.MenuPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.NotificationPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.RecentsPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.SearchPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.SectionsPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.ShortcutsPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.WallpaperPresenterFactory;
import ca.pelrafen.atvlauncher.screens.launcher.presenter.WidgetPresenterFactory;
import ca.pelrafen.atvlauncher.screens.pickfile.PickFileActivityFactory;
import ca.pelrafen.atvlauncher.screens.settings.SettingsFragmentFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.AboutPageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.AdvancedPageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.AppearancePageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.AppsPageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.BackgroundPageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.BackupPageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.GeneralPageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.InputsPageFactory;
import ca.pelrafen.atvlauncher.screens.settings.page.SectionsPageFactory;
import ca.pelrafen.atvlauncher.screens.wallpaper.WallpaperPickerFactory;
import ca.pelrafen.atvlauncher.screens.wallpaper.WallpaperPreviewFactory;
import ca.pelrafen.atvlauncher.sections.SectionManagerFactory;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps injectable class names to their factories; classes not known here
 * are looked up in the child registries.
 */
public final class ComponentFactory extends AbstractFactoryRegistry {

    /**
     * Keys are binary class names exactly as Class.getName() returns them, so a nested class must
     * be listed with '$' rather than '.'. Each value must equal a case label in getFactory(). A
     * value with no matching case produces no factory here, and the lookup falls through to the
     * child registries.
     */
    private final Map<String, Integer> indexByClassName = new HashMap<>();

    /**
     * Registers 56 names under the indices 0 through 55, each index used once and in the same
     * order as the case labels in getFactory. HashMap.put replaces an earlier value, so listing a
     * name twice would keep only the last index given to it. Adding a class takes two matching
     * edits: a put here with a fresh index, and a case with that label below. The compiler checks
     * neither pairing, and a mismatched number builds the factory written under that other label.
     */
    public ComponentFactory() {
        // Worked example: LauncherApplication.class.getName() yields exactly this string, so
        // getFactory reads 0 from the map, 0 / 200 is 0, and case 0 builds a
        // LauncherApplicationFactory.
        indexByClassName.put("ca.pelrafen.atvlauncher.LauncherApplication", 0);
        // Keys are matched as whole strings, not as prefixes. This entry and the one at index 55,
        // whose key extends this one with ".a", are separate lookups, and a request for either
        // name never reaches the other's index.
        indexByClassName.put("ca.pelrafen.atvlauncher.d", 1);
        indexByClassName.put("ca.pelrafen.atvlauncher.appwidget.AppWidgetFavoriteConfigureActivity", 2);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.g", 3);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.a", 4);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.e", 5);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.h", 6);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.l", 7);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.p", 8);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.t", 9);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.x", 10);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.ab", 11);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.ae", 12);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.b.a", 13);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.b.d", 14);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.c.a.a", 15);
        // Longer names like this one are matched the same way, character for character. Renaming
        // or moving the class changes what getName() returns, and this entry would then no longer
        // be found.
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity", 16);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.FolderDialogFragment", 17);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.a.a", 18);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.a.d", 19);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.a.h", 20);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.a.a", 21);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.b.a", 22);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.c.a", 23);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.c.b.a", 24);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.c.b.f", 25);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.c.b.i", 26);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.a", 27);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.a", 28);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.c", 29);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.e", 30);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.g", 31);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.i", 32);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.k", 33);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.n", 34);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.q", 35);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.u", 36);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.y", 37);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.f.h", 38);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.a", 39);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.e", 40);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.i", 41);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.l", 42);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.o", 43);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.s", 44);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.v", 45);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.y", 46);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ab", 47);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ae", 48);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ai", 49);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.am", 50);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ap", 51);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.as", 52);
        indexByClassName.put("ca.pelrafen.atvlauncher.screens.pickfile.PickFileActivity", 53);
        indexByClassName.put("ca.pelrafen.atvlauncher.sections.a", 54);
        // Highest index in use. A class added after it would take 56, which still passes the range
        // test in getFactory but needs its own case label to produce anything.
        indexByClassName.put("ca.pelrafen.atvlauncher.d.a", 55);
    }

    /**
     * Answers only for exactly the requested class, because matching is by name. A subclass,
     * superclass or interface of a listed class finds no entry and goes to the child registries.
     * The type argument must not be null, since type.getName() would throw a NullPointerException
     * before any lookup happens.
     */
    @Override
    public final <T> Factory<T> getFactory(Class<T> type) {
        // Raw Factory that at most one case fills, because every case ends in break. It stays null
        // for an unknown name, an out-of-range index or an index without a case, and that null is
        // what sends the call to the child registries below.
        Factory instance = null;
        // Map.get returns null for a name never registered. An array type's name starts with '['
        // and a primitive's name is a keyword such as "int", while every key here starts with
        // "ca.", so neither kind of type can match.
        Integer index = indexByClassName.get(type.getName());
        // The switch is used only when the index is in 0..199. For example, 55 / 200 is 0, so it
        // passes, but 200 / 200 is 1, which skips to the child registries. Java integer division
        // truncates toward zero, so -199 would also pass. Every index registered in the
        // constructor lies between 0 and 55.
        if (index != null && index / 200 == 0) {
            // The null check runs first, and && stops evaluation when it fails. The Integer is
            // therefore unboxed for the division and for this switch only when it holds a value; a
            // null would otherwise throw a NullPointerException on unboxing. The switch has no
            // default branch.
            switch (index) {
                // Each case assigns a brand-new factory and breaks, so exactly one constructor
                // runs per matched call. Repeated lookups of the same class receive distinct
                // factory objects, because nothing is cached between calls.
                case 0: {
                    instance = new LauncherApplicationFactory();
                    break;
                }
                case 1: {
                    // The switch sees only the number and never the name. This label must stay
                    // equal to the value put for the matching key in the constructor, or that key
                    // gets another case's factory.
                    instance = new LauncherSettingsFactory();
                    break;
                }
                case 2: {
                    instance = new AppWidgetFavoriteConfigureActivityFactory();
                    break;
                }
                case 3: {
                    instance = new SettingsFragmentFactory();
                    break;
                }
                case 4: {
                    instance = new GeneralPageFactory();
                    break;
                }
                case 5: {
                    instance = new AppearancePageFactory();
                    break;
                }
                case 6: {
                    instance = new BackgroundPageFactory();
                    break;
                }
                case 7: {
                    instance = new SectionsPageFactory();
                    break;
                }
                case 8: {
                    instance = new AppsPageFactory();
                    break;
                }
                case 9: {
                    instance = new InputsPageFactory();
                    break;
                }
                case 10: {
                    instance = new BackupPageFactory();
                    break;
                }
                case 11: {
                    instance = new AdvancedPageFactory();
                    break;
                }
                case 12: {
                    instance = new AboutPageFactory();
                    break;
                }
                case 13: {
                    instance = new WallpaperPickerFactory();
                    break;
                }
                case 14: {
                    instance = new WallpaperPreviewFactory();
                    break;
                }
                case 15: {
                    instance = new IconPickerFactory();
                    break;
                }
                case 16: {
                    // Case labels run from 0 to 55 with no gaps, one for each index put in the
                    // constructor. Every registered name therefore reaches a constructor call
                    // somewhere in this switch.
                    instance = new LauncherActivityFactory();
                    break;
                }
                case 17: {
                    instance = new FolderDialogFragmentFactory();
                    break;
                }
                case 18: {
                    instance = new FolderItemFactory();
                    break;
                }
                case 19: {
                    instance = new FolderItemViewFactory();
                    break;
                }
                case 20: {
                    instance = new FolderItemAdapterFactory();
                    break;
                }
                case 21: {
                    instance = new AppsFragmentFactory();
                    break;
                }
                case 22: {
                    instance = new InputsFragmentFactory();
                    break;
                }
                case 23: {
                    instance = new ShortcutsFragmentFactory();
                    break;
                }
                case 24: {
                    instance = new ShortcutItemFactory();
                    break;
                }
                case 25: {
                    instance = new ShortcutItemViewFactory();
                    break;
                }
                case 26: {
                    instance = new ShortcutItemAdapterFactory();
                    break;
                }
                case 27: {
                    instance = new EditFragmentFactory();
                    break;
                }
                case 28: {
                    // Indices 28 through 37 are consecutive keys in one package. Their case bodies
                    // must follow the constructor's numbering label by label, not alphabetical
                    // order. Swapping two case bodies would hand each of those classes the other's
                    // factory without any error.
                    instance = new IdleStateFactory();
                    break;
                }
                case 29: {
                    instance = new MoveStateFactory();
                    break;
                }
                case 30: {
                    instance = new SelectStateFactory();
                    break;
                }
                case 31: {
                    instance = new RenameStateFactory();
                    break;
                }
                case 32: {
                    instance = new RemoveStateFactory();
                    break;
                }
                case 33: {
                    instance = new FocusStatesFactory();
                    break;
                }
                case 34: {
                    instance = new ResizeStateFactory();
                    break;
                }
                case 35: {
                    instance = new EditStateFactory();
                    break;
                }
                case 36: {
                    instance = new ConfirmStateFactory();
                    break;
                }
                case 37: {
                    instance = new EditStateMachineFactory();
                    break;
                }
                case 38: {
                    instance = new AppSourceFactory();
                    break;
                }
                case 39: {
                    instance = new AppsPresenterFactory();
                    break;
                }
                case 40: {
                    instance = new InputsPresenterFactory();
                    break;
                }
                case 41: {
                    instance = new ShortcutsPresenterFactory();
                    break;
                }
                case 42: {
                    instance = new FolderPresenterFactory();
                    break;
                }
                case 43: {
                    instance = new SectionsPresenterFactory();
                    break;
                }
                case 44: {
                    instance = new WallpaperPresenterFactory();
                    break;
                }
                case 45: {
                    instance = new ClockPresenterFactory();
                    break;
                }
                case 46: {
                    instance = new MenuPresenterFactory();
                    break;
                }
                case 47: {
                    instance = new SearchPresenterFactory();
                    break;
                }
                case 48: {
                    instance = new FavoritesPresenterFactory();
                    break;
                }
                case 49: {
                    instance = new RecentsPresenterFactory();
                    break;
                }
                case 50: {
                    instance = new WidgetPresenterFactory();
                    break;
                }
                case 51: {
                    instance = new NotificationPresenterFactory();
                    break;
                }
                case 52: {
                    instance = new EditPresenterFactory();
                    break;
                }
                case 53: {
                    instance = new PickFileActivityFactory();
                    break;
                }
                case 54: {
                    instance = new SectionManagerFactory();
                    break;
                }
                case 55: {
                    // Last case. The raw factory is later returned as Factory<T> through an
                    // unchecked conversion, so no runtime check ties DataRepositoryFactory to the
                    // requested class. Only the key-to-index pairing in the constructor links the
                    // two.
                    instance = new DataRepositoryFactory();
                    break;
                }
            }
        }

        // Reached in three situations: the map has no entry, the index fails the range test, or
        // the switch has no matching case. In each of them the lookup is delegated rather than
        // ending in an exception here.
        if (instance == null) {
            // The child registries are asked in the order they were added, and the first non-null
            // answer is returned; null comes back when none answers, so callers must handle a null
            // return. If two could answer for the same type, their order decides which one is used.
            return getFactoryInChildrenRegistries(type);
        }

        // Only a factory built by the switch above reaches this return.
        return instance;
    }
}
