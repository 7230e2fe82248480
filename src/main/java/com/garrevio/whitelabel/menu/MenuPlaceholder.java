/*
 * A final class with no fields, constructors or methods.
 */
package com.garrevio.whitelabel.menu;

public final class MenuPlaceholder {
}
