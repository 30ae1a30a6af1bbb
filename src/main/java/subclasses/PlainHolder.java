/*
 * Final subclass of PlainHolderBase that adds no members.
 */
package subclasses;

public final class PlainHolder extends PlainHolderBase {}
