/*
 * Event names passed to page script through mraid.onEvent by their name().
 */
package kk.octopusx.mraid;

public enum MraidEvent {
    error,
    ready,
    sizeChange,
    stateChange,
    viewableChange
}
