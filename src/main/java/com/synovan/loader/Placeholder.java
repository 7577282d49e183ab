/*
 * Empty final class with no members or behaviour.
 */
package com.synovan.loader;

public final class Placeholder {
}
