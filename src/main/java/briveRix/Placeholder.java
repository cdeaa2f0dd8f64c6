/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package briveRix;

public class Placeholder {}
