/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.navigation2;

public final class NavActionsHolder {
}
