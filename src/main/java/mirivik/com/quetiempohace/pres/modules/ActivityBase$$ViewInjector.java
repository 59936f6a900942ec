/*
 * Binds the toolbar, drawer layout and drawer list fields of an ActivityBase by resource id when
 * inject runs, and clears the same three fields in reset. inject needs the activity's layout
 * already set, because it looks the views up in the source.
 */
package mirivik.com.quetiempohace.pres.modules;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import mirivik.com.quetiempohace.R;

public class ActivityBase$$ViewInjector<T extends mirivik.com.quetiempohace.pres.modules.ActivityBase> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the id is absent from the
        // layout. castView then converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.activity_my_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.activity_my_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.listDrawer, "field 'listDrawer'");
        target.listDrawer = finder.castView(view, R.id.listDrawer, "field 'listDrawer'");
    }

    @Override public void reset(T target) {
        target.toolbar = null;
        target.drawerLayout = null;
        target.listDrawer = null;
    }
}
