/*
 * Declares an empty final class with no members.
 */
package com.pelretia.common;

public final class ReservedHolder { }
