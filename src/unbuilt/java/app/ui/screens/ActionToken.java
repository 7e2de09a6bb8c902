/*
 * Memberless marker type; IntActionInvoker stores one and hands it to tokenContent.
 */
package app.ui.screens;

public interface ActionToken {
}
