package subclasses;

import kotlin.Metadata;

/**
 * Adds nothing of its own; every member comes from PlainHolderBase.
 */
@Metadata(bv = {}, d1 = {"n6/p", "n6/q"}, d2 = {}, k = 4, mv = {1, 6, 0})
public final class PlainHolder extends PlainHolderBase {}
