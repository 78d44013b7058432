/*
 * One function object serving four callbacks chosen by variant. The fields tabs and navigation
 * hold captured values whose types differ per case, and invoke casts them, along with value, to
 * what the chosen case expects. The two constructors differ only in argument order, so either
 * builds the same object.
 */
package unnamed;

import com.veldatia.model.Bookmark;

import java.util.List;

public final class MultiCaseCallback implements UnaryFunction {
    public final int variant;
    public final boolean tab;
    public final Object tabs;
    public final Object navigation;

    public MultiCaseCallback(boolean tab, Object tabs, Object navigation, int variant) {
        this.variant = variant;
        this.tab = tab;
        this.tabs = tabs;
        this.navigation = navigation;
    }

    public MultiCaseCallback(Object tabs, boolean tab, Object navigation, int variant) {
        this.variant = variant;
        this.tabs = tabs;
        this.tab = tab;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            // Registers a TabChangeListener with the host controller and returns a
            // ListenerDisposer holding host and that listener.
            case 0: {
                NavHostState host = (NavHostState) this.tabs;
                List list = (List) this.navigation;
                TabChangeListener listener = new TabChangeListener(this.tab, list, host);
                host.controller.listeners.add(listener);
                return new ListenerDisposer(0, host, listener);
            }
            // With tab set, the chosen bookmark's id goes into the state holder; otherwise it is
            // handed to onSelect.
            case 1: {
                UnaryFunction onSelect = (UnaryFunction) this.tabs;
                MutableStateHolder selected = (MutableStateHolder) this.navigation;
                Bookmark bookmark = (Bookmark) value;
                if (this.tab) {
                    selected.setValue(bookmark.getId());
                } else {
                    onSelect.invoke(bookmark.getId());
                }
                return unit;
            }
            // Places the item at 0, 0, with the state's current value as the last argument, plus 5
            // when tab is set; a value of 3 gives 8.
            case 2: {
                StateValue offset = (StateValue) this.tabs;
                PlaceableItem placeable = (PlaceableItem) this.navigation;
                ((PlacementContext) value).place(placeable, 0, 0, ((Number) offset.getValue()).floatValue() + (this.tab ? 5.0F : 0.0F));
                return unit;
            }
            // Every variant other than 0 to 2 sets semantics: role 0 when tab is set, a click
            // action wrapping target, then the description.
            default: {
                String description = (String) this.tabs;
                ClickTarget target = (ClickTarget) this.navigation;
                SemanticsReceiver receiver = (SemanticsReceiver) value;
                if (this.tab) {
                    SemanticsProps.setRole(receiver, 0);
                }
                ActionLambda action = new ActionLambda(1, target);
                receiver.set(SemanticsActions.CLICK, new SemanticsAction(null, action));
                SemanticsProps.setDescription(receiver, description);
                return unit;
            }
        }
    }
}
