/*
 * Resolves a class to a new injector object for it. It turns the class's fully qualified name into
 * a small integer id, then switches on that id to construct the matching generated __Factory. The
 * instance initializer fills the name-to-id map once per registry object, and getMemberInjector
 * only reads it afterward, so the map and the switch must be edited together. Unknown names, and
 * ids that reach no case, leave the result null and hand the request to the child registries of
 * the Toothpick base class. Nothing is cached here: each local match constructs a fresh factory
 * object.
 */
package ca.pelrafen.atvlauncher.factory;

import ca.pelrafen.atvlauncher.LauncherApplication__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.ab__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.ae__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.e__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.h__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.l__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.p__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.t__Factory;
import ca.pelrafen.atvlauncher.screens.a.a.x__Factory;
import ca.pelrafen.atvlauncher.screens.a.c__Factory;
import ca.pelrafen.atvlauncher.screens.a.g__Factory;
import ca.pelrafen.atvlauncher.screens.b.d__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.ai__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.am__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.ap__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.as__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.i__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.o__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.s__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.c.v__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.c.b.f__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.y__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.k__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.n__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.q__Factory;
import ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.u__Factory;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a requested class to a new instance of its generated factory, matched by fully qualified
 * name, and falls back to the child registries when none is known here.
 */
public final class ClassInstanceProvider extends AbstractMemberInjectorRegistry {

    /**
     * Keys must equal Class.getName() exactly; a nested class would need its '$' form. Each value
     * must match the case in getMemberInjector() that builds the same class's factory.
     */
    private final Map<String, Integer> idByClassName;

    { // instance initializer
        // The initializer runs as part of construction, so the map is full before
        // getMemberInjector can be called on this object. Every new registry builds its own copy
        // of all 61 entries, and no other code in this class writes to the map.
        idByClassName = new HashMap<>();
        // Ids run from 0 to 60 with no gap and no repeat, one per key. HashMap.put with an
        // existing key replaces its id, so a duplicated name here would silently leave the earlier
        // id unreachable.
        idByClassName.put("ca.pelrafen.atvlauncher.LauncherApplication", 0);
        idByClassName.put("ca.pelrafen.atvlauncher.appwidget.AppWidgetFavoriteConfigureActivity", 1);
        // Names are matched only as whole strings, so "screens.a.c" here and "widget.dialog.c" (id
        // 58) are separate keys even though both end in "c".
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.c", 2);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.g", 3);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.a", 4);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.e", 5);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.h", 6);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.l", 7);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.p", 8);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.t", 9);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.x", 10);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.ab", 11);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.a.a.ae", 12);
        // Key "screens.b.a" (13) is distinct from "screens.c.a.a" (15) and the other names ending
        // in ".a". Each one gets its own id and, below, its own fully qualified factory.
        idByClassName.put("ca.pelrafen.atvlauncher.screens.b.a", 13);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.b.d", 14);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.c.a.a", 15);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity", 16);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.dialog.DialogCreateFolder", 17);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.dialog.b", 18);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.dialog.d", 19);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.dialog.DialogPickWidget", 20);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.FolderDialogFragment", 21);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.a.a", 22);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.a.d", 23);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.a.a", 24);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.b.a", 25);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.c.a", 26);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.c.b.a", 27);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.c.b.f", 28);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.a", 29);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.k", 30);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.n", 31);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.q", 32);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.u", 33);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b.y", 34);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.b.b", 35);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.d.b", 36);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.f.a", 37);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.f.d", 38);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.f.f", 39);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.f.h", 40);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.b.f.m", 41);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.a", 42);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.e", 43);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.i", 44);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.l", 45);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.o", 46);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.s", 47);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.v", 48);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.y", 49);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ab", 50);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ae", 51);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ai", 52);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.am", 53);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.ap", 54);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.c.as", 55);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.pickfile.PickFileActivity", 56);
        idByClassName.put("ca.pelrafen.atvlauncher.d.a", 57);
        idByClassName.put("ca.pelrafen.atvlauncher.widget.dialog.c", 58);
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut.ApplicationCardFocusedAdapter", 59);
        // A new class needs an entry here with an unused id and a matching case in the switch. An
        // entry without a case gives a null local result and falls through to the child
        // registries.
        idByClassName.put("ca.pelrafen.atvlauncher.screens.launcher.widgets.edit.WidgetEditPresenter", 60);
    }

    /**
     * T is taken from cls, and the returned injector is typed MemberInjector<T> with no runtime
     * check of its type parameter. A null cls throws NullPointerException at cls.getName() before
     * any lookup happens.
     */
    @Override
    public final <T> MemberInjector<T> getMemberInjector(Class<T> cls) {
        // null doubles as the "no local match" marker that the check after the switch reads.
        MemberInjector<T> result = null;
        // getName() returns the binary name, so it must match a key character for character. A
        // name absent from the map gives a null id and skips the switch entirely.
        Integer id = idByClassName.get(cls.getName());
        // Integer division truncates toward zero, so this holds for ids -199 through 199; every id
        // stored above is 0 to 60 and passes.
        if (id != null && id / 200 == 0) {
            // The casts are unchecked and only hold while each id here names the factory of the
            // same class as its key. For example "ca.pelrafen.atvlauncher.screens.a.c" maps to 2,
            // which builds c__Factory. An id with no case leaves result null and goes to the child
            // registries.
            switch (id) {
                // Traced: LauncherApplication gives id 0, this case constructs
                // LauncherApplication__Factory, and the break ends the switch so the non-null
                // result is returned below.
                case 0: result = (MemberInjector<T>) new LauncherApplication__Factory(); break;
                // This factory is not imported, so its package is spelled out. Only factories
                // whose simple name is unique among the imports use the short form.
                case 1: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.appwidget.AppWidgetFavoriteConfigureActivity__Factory(); break;
                case 2: result = (MemberInjector<T>) new c__Factory(); break;
                case 3: result = (MemberInjector<T>) new g__Factory(); break;
                // Several a__Factory classes are built here (screens.a.a, screens.b, screens.c.a,
                // the launcher.fragment packages, launcher.b.f, launcher.c and d). Each is written
                // with its full package to tell them apart.
                case 4: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.a.a.a__Factory(); break;
                case 5: result = (MemberInjector<T>) new e__Factory(); break;
                case 6: result = (MemberInjector<T>) new h__Factory(); break;
                case 7: result = (MemberInjector<T>) new l__Factory(); break;
                case 8: result = (MemberInjector<T>) new p__Factory(); break;
                case 9: result = (MemberInjector<T>) new t__Factory(); break;
                case 10: result = (MemberInjector<T>) new x__Factory(); break;
                case 11: result = (MemberInjector<T>) new ab__Factory(); break;
                case 12: result = (MemberInjector<T>) new ae__Factory(); break;
                case 13: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.b.a__Factory(); break;
                // Id 14 is screens.b.d, whose d__Factory is imported. Id 19, launcher.dialog.d,
                // also has a factory named d__Factory, so case 19 writes its package out in full.
                case 14: result = (MemberInjector<T>) new d__Factory(); break;
                case 15: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.c.a.a__Factory(); break;
                case 16: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity__Factory(); break;
                case 17: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.dialog.DialogCreateFolder__Factory(); break;
                case 18: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.dialog.b__Factory(); break;
                case 19: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.dialog.d__Factory(); break;
                case 20: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.dialog.DialogPickWidget__Factory(); break;
                case 21: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.FolderDialogFragment__Factory(); break;
                case 22: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.a.a__Factory(); break;
                case 23: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.a.d__Factory(); break;
                case 24: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.a.a__Factory(); break;
                case 25: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.b.a__Factory(); break;
                case 26: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.c.a__Factory(); break;
                case 27: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.c.b.a__Factory(); break;
                // Id 28 uses the imported f__Factory from launcher.fragment.c.b. Id 39,
                // launcher.b.f.f, also has a factory named f__Factory, which is why case 39 spells
                // out its package.
                case 28: result = (MemberInjector<T>) new f__Factory(); break;
                case 29: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.fragment.d.a__Factory(); break;
                // Ids 30 through 34 build factories from launcher.fragment.d.b through imports.
                // The keys are listed in the order k, n, q, u, y, and these cases follow the same
                // order.
                case 30: result = (MemberInjector<T>) new k__Factory(); break;
                case 31: result = (MemberInjector<T>) new n__Factory(); break;
                case 32: result = (MemberInjector<T>) new q__Factory(); break;
                case 33: result = (MemberInjector<T>) new u__Factory(); break;
                case 34: result = (MemberInjector<T>) new y__Factory(); break;
                case 35: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.b.b.b__Factory(); break;
                case 36: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.b.d.b__Factory(); break;
                case 37: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.b.f.a__Factory(); break;
                case 38: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.b.f.d__Factory(); break;
                case 39: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.b.f.f__Factory(); break;
                case 40: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.b.f.h__Factory(); break;
                case 41: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.b.f.m__Factory(); break;
                case 42: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.c.a__Factory(); break;
                case 43: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.c.e__Factory(); break;
                // Ids 44, 46, 47, 48 and 52 to 55 build launcher.c factories through imports. The
                // other launcher.c ids (42, 43, 45, 49, 50, 51) share a simple name with an
                // imported factory, so they are written in full.
                case 44: result = (MemberInjector<T>) new i__Factory(); break;
                case 45: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.c.l__Factory(); break;
                case 46: result = (MemberInjector<T>) new o__Factory(); break;
                case 47: result = (MemberInjector<T>) new s__Factory(); break;
                case 48: result = (MemberInjector<T>) new v__Factory(); break;
                case 49: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.c.y__Factory(); break;
                // Id 50 is launcher.c.ab, while the imported ab__Factory belongs to screens.a.a.ab
                // (id 11). This case therefore names its package to build the right class; id 51
                // does the same against id 12.
                case 50: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.c.ab__Factory(); break;
                case 51: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.c.ae__Factory(); break;
                case 52: result = (MemberInjector<T>) new ai__Factory(); break;
                case 53: result = (MemberInjector<T>) new am__Factory(); break;
                case 54: result = (MemberInjector<T>) new ap__Factory(); break;
                case 55: result = (MemberInjector<T>) new as__Factory(); break;
                case 56: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.pickfile.PickFileActivity__Factory(); break;
                case 57: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.d.a__Factory(); break;
                // Id 58, widget.dialog.c, spells out its package because the imported c__Factory
                // belongs to screens.a.c at id 2.
                case 58: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.widget.dialog.c__Factory(); break;
                case 59: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut.ApplicationCardFocusedAdapter__Factory(); break;
                // Id 60 is the highest. The switch has one case per id from 0 to 60, so every id
                // in the map reaches a constructor and only unmapped names reach the fallback.
                case 60: result = (MemberInjector<T>) new ca.pelrafen.atvlauncher.screens.launcher.widgets.edit.WidgetEditPresenter__Factory(); break;
            }
        }
        // no local factory: ask the child registries in turn
        if (result == null) {
            // The child registries' answer is returned unchanged and never passes through the
            // local return below.
            return getMemberInjectorInChildrenRegistries(cls);
        }
        // Reached only when a local case matched, because a child's answer is returned straight
        // from the lookup above.
        return result;
    }
}
