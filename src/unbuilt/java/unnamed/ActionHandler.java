/*
 * Callback interface whose single method receives an ActionEvent.
 */
package unnamed;

public interface ActionHandler {
    void handle(ActionEvent event);
}
