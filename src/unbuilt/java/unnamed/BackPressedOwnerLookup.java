/*
 * Finds the nearest qb2 for the current composition by trying three sources in order. It first
 * reads OnBackPressedDispatcherOwnerLocal from the composer, then the tag on the hosting View and
 * its ancestors, then the Context chain. It returns null when none of the three yields one.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.veldatia.pagekeeper.R;

public abstract class BackPressedOwnerLookup {
    public static final h40 OnBackPressedDispatcherOwnerLocal;

    static {
        kd1 factory = new kd1(16);
        OnBackPressedDispatcherOwnerLocal = new h40(factory);
    }

    /**
     * On every path, each composer.X call is matched by a composer.q(false) before the next source
     * is tried, whichever source succeeds.
     */
    public static qb2 currentBackPressedOwner(y41 composer) {
        qb2 owner = (qb2) composer.k(OnBackPressedDispatcherOwnerLocal);
        Context contextOwner = null;
        if (owner == null) {
            composer.X(1208426157);
            View view = (View) composer.k(AndroidCompositionLocals_androidKt.f);
            // Walk up the view tree looking for a tagged owner.
            while (true) {
                if (view != null) {
                    Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                    if (tag instanceof qb2) {
                        owner = (qb2) tag;
                    } else {
                        owner = null;
                    }
                    if (owner == null) {
                        // A missing tag or one that is not a qb2 moves the search to the parent; a
                        // parent that is not a View ends the walk with no owner.
                        ViewParent parent = j24.a(view);
                        if (parent instanceof View) {
                            view = (View) parent;
                            continue;
                        }
                        view = null;
                        continue;
                    }
                } else {
                    owner = null;
                }
                composer.q(false);
                break;
            }
        } else {
            composer.X(1208423708);
            composer.q(false);
        }
        if (owner == null) {
            composer.X(1208428160);
            // Only contexts that are ContextWrapper instances are tested, unwrapping through
            // getBaseContext; the first non-wrapper context stops the loop unchecked, leaving
            // found null.
            for (Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b); context instanceof ContextWrapper; context = ((ContextWrapper) context)
                    .getBaseContext()) {
                if (context instanceof qb2) {
                    contextOwner = context;
                    break;
                }
            }
            qb2 found = (qb2) contextOwner;
            composer.q(false);
            return found;
        }
        composer.X(1208423789);
        composer.q(false);
        return owner;
    }
}
