package subclasses;

/**
 * The base of PlainHolder, which adds nothing; nothing calls a member of either.
 */
public class PlainHolderBase {
}
